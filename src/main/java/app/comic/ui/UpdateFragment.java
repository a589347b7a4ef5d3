/*
 * Shows a Version passed as JSON in the arguments and runs its download through a retained
 * UpdateViewModel. onViewCreated rebuilds the Version, points the view model at its URL and a
 * cache file, and observes progress. The confirm button calls reload. showProgress switches
 * between the progress text and the error panel.
 */
package app.comic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.DialogUpdateBinding;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.model.bean.Version;
import com.google.gson.Gson;

import java.io.File;

/**
 * 更新框(UpdateDialog 打开):新版本的标题、版本号与说明;"立即更新"把安装包下载到缓存的 apk/ 下,
 * 下载完交给安装器(ApkInstallCallback);下载失败时显示错误页(ErrorFragment),它的"重新加载"再下载一次
 */
public final class UpdateFragment extends DialogFragment {
    /**
     * Guards the confirm button against starting a second download; this class only reads it.
     */
    public boolean isDownloading;
    public DialogUpdateBinding binding;
    private UpdateViewModel viewModel;

    public static UpdateFragment newInstance(Version version) {
        UpdateFragment fragment = new UpdateFragment();
        Bundle args = new Bundle();
        // Stored as JSON so the Version travels in the arguments bundle and is rebuilt by Gson in
        // onViewCreated.
        args.putString("version", new Gson().toJson(version));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Gives code outside the class the private view model; it is null until onViewCreated runs.
     */
    public static UpdateViewModel accessViewModel(UpdateFragment fragment) {
        return fragment.viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogUpdateBinding.bind(inflater.inflate(R.layout.dialog_update, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Version version = new Gson().fromJson(requireArguments().getString("version"), Version.class);
        binding.tvTitle.setText(version.getTitle());
        binding.tvVersion.setText("V" + version.getVersionName());
        binding.tvContent.setText(version.getContent());
        // The file name is keyed by version name: for 2.1.0 it is apk/comic_2.1.0.apk under the
        // cache directory.
        File file = new File(requireContext().getCacheDir(), "apk/comic_" + version.getVersionName() + ".apk");
        // The view model outlives configuration changes, but its fields are reassigned on each
        // view creation, so installer refers to the current fragment.
        viewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
        viewModel.url = version.getUrl();
        viewModel.file = file;
        viewModel.installer = new ApkInstallCallback(this, file);
        // Observing with the view lifecycle keeps progress from reaching a destroyed binding.
        viewModel.progress.observe(getViewLifecycleOwner(), this::showProgress);
        binding.bCancel.setOnClickListener(v -> dismiss());
        binding.bConfirm.setOnClickListener(v -> {
            if (!isDownloading) {
                viewModel.reload();
            }
        });
    }

    /** 下载进度;失败(-1)时显示错误页 */
    private void showProgress(int progress) {
        boolean failed = progress < 0;
        binding.tvProgress.setVisibility(failed ? View.GONE : View.VISIBLE);
        // Example: 42 shows the downloading text with 42%, and 100 shows the done text. At -1 the
        // text is still set but hidden.
        binding.tvProgress.setText(progress == 100 ? "下载完成" : "正在下载 " + progress + "%");
        binding.flContent.setVisibility(failed ? View.VISIBLE : View.GONE);
        if (failed) {
            // Each failure puts a fresh ErrorFragment in place of the previous one.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_content, new ErrorFragment(this)).commit();
        }
    }
}
