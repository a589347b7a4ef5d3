/*
 * Shows the failure layout inside the update dialog and turns a tap on tv_reload into
 * ReloadAction.invoke(), with ReloadAction built around this fragment.
 */
package app.comic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendedex.comic.R;

/**
 * 更新框里的错误页:下载失败时显示,"重新加载"(ReloadAction)让更新框再下载一次
 */
public final class ErrorFragment extends Fragment {
    /** 它所在的更新框(ReloadAction 由此找到更新框的下载) */
    public final UpdateFragment this$0;

    public ErrorFragment(UpdateFragment updateFragment) {
        this.this$0 = updateFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);
        // One ReloadAction is made for each created view and reused for every tap.
        ReloadAction reload = new ReloadAction(this);
        view.findViewById(R.id.tv_reload).setOnClickListener(v -> reload.invoke());
        return view;
    }
}
