/*
 * Lets the user edit their profile's nickname, signature, sex and avatar. initView fills the
 * fields from the first session value that arrives, reloads the avatar on every later value, and
 * sets up the uploader and the image picker; initData attaches the click and text listeners.
 * Editing the nickname or signature reveals the save button, and a save click checks the input and
 * passes nickname, sex and signature to the view model. A picked image comes back through
 * onActivityResult into the picker, whose callback uploads the file to OSS under a per-user key; a
 * successful upload URL goes to the view model, and results come back through onUserInfoEdited and
 * onAvatarUploaded.
 */
package com.fendedex.comic.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.ads.AdInitializer;
import app.ads.StringCodec;
import app.ads.ToastUtils;
import app.ads.UploadCallback;
import app.adapter.BaseActivity;
import app.adapter.ViewModelHelper;
import app.ui.download.DismissListener;
import app.contract.MultiResultCallback;
import app.contract.StringActionCallback;
import app.ui.binding.ActivitySetUpEditBinding;
import app.event.EventMessage;
import com.bumptech.glide.RequestManager;
import app.image.GlideImageLoader;
import app.presenter.ProfilePresenter;
import app.state2.UserSession;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ImageSelectorDialog;
import app.util.StatisticsHelper;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fendedex.comic.app.App;
import com.fendedex.comic.mvvm.model.bean.UserInfo;
import com.shulin.tools.bean.Bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.EventBus;

import unnamed.DialogClickListener;
import com.fendedex.comic.R;

public final class SetUpEditActivity extends BaseActivity implements MultiResultCallback {
    /**
     * Set in initView from ViewModelHelper with ProfilePresenter; it receives the save request
     * through editUserInfo and the uploaded avatar URL through onUrl, and is null before initView
     * runs.
     */
    public StringActionCallback viewModel;
    //保存按钮是否已显示
    public boolean changed;
    /**
     * Created in initView; onActivityResult reads and writes its fields and the avatar click shows
     * its dialog, so both need initView to have run first.
     */
    public ImageSelectorDialog photoPicker;
    /**
     * Set by the first value the session observer receives; while it is null, the text watchers,
     * the save click and the upload callback all return without doing anything.
     */
    public UserInfo userInfo;
    /**
     * Its callback, set in initView, passes a non-null URL to the view model; each avatar upload
     * builds an UploadCallback around this instance.
     */
    public AdInitializer uploader;      //上传资源工具

    /**
     * The cast holds only because createBinding returns an ActivitySetUpEditBinding.
     */
    private ActivitySetUpEditBinding binding() {
        return (ActivitySetUpEditBinding) getBinding();
    }

    @Override
    public void initData() {
        // The activity is the listener for all four views; onClick tells save, sex and back apart
        // by view id and the avatar by comparing the view itself.
        binding().tvSave.setOnClickListener(this);
        binding().ivBack.setOnClickListener(this);
        binding().tvSex.setOnClickListener(this);
        binding().ivAvatar.setOnClickListener(this);
        binding().etNickName.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text is ignored, so clearing the field never reveals save; when
                        // the observer fills the field with the stored username the text equals
                        // it, so loading alone leaves the button hidden.
                        if (!Objects.equals(s.toString(), "")) {
                            if (userInfo != null) {
                                final UserInfo userInfo = SetUpEditActivity.this.userInfo;
                                if (!Objects.equals(userInfo.getUsername(), s.toString())) {
                                    changed();
                                }
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                }
        );
        binding().etSign.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same rule for the signature: it must be non-empty and differ from the
                        // stored sign before changed() runs.
                        if (!Objects.equals(s.toString(), "")) {
                            if (userInfo != null) {
                                final UserInfo userInfo = SetUpEditActivity.this.userInfo;
                                if (!Objects.equals(userInfo.getSign(), s.toString())) {
                                    changed();
                                }
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                }
        );
    }


    @Override
    public ViewBinding createBinding() {
        // binding() casts to this exact type, so the inflated class and the cast must stay in
        // step.
        ActivitySetUpEditBinding binding = ActivitySetUpEditBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Only runs when a picker exists and resultCode is RESULT_OK (-1); each handled request code
     * ends in the same step, compressing photoPath when pending is set or else passing it to the
     * picker's callback, and any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageSelectorDialog imageSelectorDialog = photoPicker;

        if (imageSelectorDialog != null && resultCode == -1) {
            String path = null;
            switch (requestCode) {
                // Reads the URI from the returned intent and copies the resolved file into the
                // app's pictures folder; with no intent data nothing at all happens, not even the
                // compress or callback step.
                case 10000:
                    if (data != null) {
                        imageSelectorDialog.cameraImageUri = data.getData();
                        if ((imageSelectorDialog).cameraImageUri != null) {
                            Uri imageUri = imageSelectorDialog.cameraImageUri;
                            final Context context = imageSelectorDialog.activity;
                            String scheme = imageUri.getScheme();
                            // A URI with no scheme or a file scheme gives its path directly; a
                            // content URI is looked up in the MediaStore DATA column; any other
                            // scheme leaves path null and skips the copy.
                            if (scheme == null) {
                                path = imageUri.getPath();
                            } else if (Objects.equals("file", scheme)) {
                                path = imageUri.getPath();
                            } else if (Objects.equals("content", scheme)) {
                                Cursor cursor = context.getContentResolver().query(imageUri, new String[]{MediaStore.Images.ImageColumns.DATA}, (String) null, (String[]) null, (String) null);
                                if (cursor != null) {
                                    // Only the first row is read; a null cursor, an empty result
                                    // or a missing column leaves path null.
                                    if (cursor.moveToFirst()) {
                                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                                        if (columnIndex > -1) {
                                            path = cursor.getString(columnIndex);
                                        }
                                    }
                                    cursor.close();
                                }
                            }

                            if (path != null) {
                                // 把选中的图片复制到应用自己的图片目录
                                File source = new File(path);
                                String name = source.getName();
                                int dotIndex = name.lastIndexOf(".");
                                // For example "IMG_01.jpg" gives ".jpg" and the copy is named
                                // "avatar.jpg"; a name with no dot has an empty extension and
                                // keeps its own name.
                                String extension = dotIndex >= 0 ? name.substring(dotIndex) : "";
                                String fileName = !StringsKt.isBlank(extension) ? "avatar" + extension : name;
                                File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                                String copyPath = (picturesDir != null ? picturesDir.getAbsolutePath() : null) + "/" + fileName;
                                // photoPath is set before copying and cleared if the copy throws,
                                // so a failed copy stops the compress or callback step below.
                                imageSelectorDialog.photoPath = copyPath;
                                File dest = new File(copyPath);
                                try {
                                    copyFile(source, dest);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    imageSelectorDialog.photoPath = null;
                                }
                                // The picker's URI is replaced by a FileProvider URI for the copy
                                // under the authority package name plus ".fileprovider"; this
                                // happens even when the copy failed.
                                imageSelectorDialog.cameraImageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", dest);
                            }
                        }

                        // initView sets pending to true, so in this activity the compress branch
                        // is taken and the callback branch is not reached.
                        if (imageSelectorDialog.pending) {
                            String photoPath = imageSelectorDialog.photoPath;
                            if (photoPath != null) {
                                imageSelectorDialog.compress(imageSelectorDialog.activity, photoPath);
                            }
                        } else {
                            final ImageSelectorDialog.OnFileSelectedListener result = imageSelectorDialog.callback;
                            if (result != null) {
                                String photoPath = imageSelectorDialog.photoPath;
                                if (photoPath != null) {
                                    result.onFileSelected(new File(photoPath));
                                }
                            }
                        }
                    }
                    break;
                case 10086:
                    // Resolves the URI already stored on the picker, not one from the intent, with
                    // no copy; photoPath is overwritten with the result, which may be null, and if
                    // no URI is stored photoPath keeps its earlier value.
                    if ((imageSelectorDialog).cameraImageUri != null) {
                        Uri imageUri = imageSelectorDialog.cameraImageUri;
                        final Context context = imageSelectorDialog.activity;
                        String scheme = imageUri.getScheme();
                        if (scheme == null) {
                            path = imageUri.getPath();
                        } else if (Objects.equals("file", scheme)) {
                            path = imageUri.getPath();
                        } else if (Objects.equals("content", scheme)) {
                            Cursor cursor = context.getContentResolver().query(imageUri, new String[]{MediaStore.Images.ImageColumns.DATA}, (String) null, (String[]) null, (String) null);
                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                                    if (columnIndex > -1) {
                                        path = cursor.getString(columnIndex);
                                    }
                                }

                                cursor.close();
                            }
                        }
                        imageSelectorDialog.photoPath = path;
                    }

                    if (imageSelectorDialog.pending) {
                        String photoPath = imageSelectorDialog.photoPath;
                        if (photoPath != null) {
                            imageSelectorDialog.compress(imageSelectorDialog.activity, photoPath);
                        }
                    } else {
                        final ImageSelectorDialog.OnFileSelectedListener result = imageSelectorDialog.callback;
                        if (result != null) {
                            String photoPath = imageSelectorDialog.photoPath;
                            if (photoPath != null) {
                                result.onFileSelected(new File(photoPath));
                            }
                        }
                    }
                    break;
                case 10010:
                    // Nothing is resolved here; the path already stored on the picker is used as
                    // it is.
                    if (imageSelectorDialog.pending) {
                        String photoPath = imageSelectorDialog.photoPath;
                        if (photoPath != null) {
                            imageSelectorDialog.compress(imageSelectorDialog.activity, photoPath);
                        }
                    } else {
                        final ImageSelectorDialog.OnFileSelectedListener result = imageSelectorDialog.callback;
                        if (result != null) {
                            String photoPath = imageSelectorDialog.photoPath;
                            if (photoPath != null) {
                                result.onFileSelected(new File(photoPath));
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Copies the whole source through channels from position 0 for the source's size; dest is
     * created or truncated by FileOutputStream, any exception is rethrown as an IOException
     * (wrapped if needed) so the caller's catch sees it, and each channel that was opened is
     * closed.
     */
    private static void copyFile(File source, File dest) throws IOException {
        FileChannel input = null;
        FileChannel output = null;
        try {
            input = new FileInputStream(source).getChannel();
            output = new FileOutputStream(dest).getChannel();
            output.transferFrom(input, 0L, input.size());
        } catch (Exception e) {
            e.printStackTrace();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_save) {
            // Save does nothing until the profile has loaded.
            if (userInfo == null)
                return;
            Editable name = binding().etNickName.getText();
            // Only the space character is removed before the length check, so "a b" becomes "ab"
            // and passes while " a " becomes "a" and is rejected; the spaceless name is the one
            // sent.
            String nickName = StringsKt.replace(name.toString(), " ", "", false);
            if (nickName.length() < 2) {
                ToastUtils.show(StringCodec.decodeWithSalt(getString(R.string.nickname_too_short), "lf"));
                return;
            }
            UserInfo info = userInfo;
            // Sex 0 blocks saving; the value sent is read from userInfo, not from the text shown
            // in tvSex.
            if (info.getSex() == 0) {
                ToastUtils.show(StringCodec.decodeWithSalt(getString(R.string.sex_required), "lf"));
                return;
            }

            Editable sign = binding().etSign.getText();
            String signText = sign.toString();
            StringActionCallback action = viewModel;
            UserInfo currentInfo = userInfo;
            action.editUserInfo(nickName, currentInfo.getSex(), signText);
        } else if (viewId == R.id.tv_sex) {
            // The layout is inflated with no parent; its root must be a FrameLayout for the cast
            // passed to DialogHelper below.
            View popupView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_choose_sex, null, false);
            // missingId follows the lookup in progress, so the exception names the first missing
            // view in the order tv_boy, tv_sex_cancel, tv_girl.
            int missingId = R.id.tv_boy;
            TextView firstOptionView = (TextView) popupView.findViewById(R.id.tv_boy);
            if (firstOptionView != null) {
                missingId = R.id.tv_sex_cancel;
                TextView cancelView = (TextView) popupView.findViewById(R.id.tv_sex_cancel);
                if (cancelView != null) {
                    missingId = R.id.tv_girl;
                    TextView secondOptionView = (TextView) popupView.findViewById(R.id.tv_girl);
                    if (secondOptionView != null) {
                        DialogHelper rootView = new DialogHelper(this, (FrameLayout) popupView, 80);
                        rootView.setSize(true, false);
                        rootView.apply();

                        // The options pass index 0 for tv_boy and 1 for tv_girl, while sexText
                        // reads 1 and 2 as sex codes.
                        firstOptionView.setOnClickListener(new DialogClickListener(0, this, rootView));
                        secondOptionView.setOnClickListener(new DialogClickListener(1, this, rootView));
                        cancelView.setOnClickListener(new DismissListener(rootView));
                        rootView.show();
                        return;
                    }
                }
            }

            String message = "Missing required view with ID: ";
            message = message.concat(popupView.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        } else if (viewId == R.id.iv_back) {
            finish();
        } else if (v == binding().ivAvatar) {
            // The avatar view opens the picker's dialog; the chosen image comes back through
            // onActivityResult.
            photoPicker.dialog.show();
        }
    }

    @Override
    public void initView() {
        View statusBarView = binding().fl;
        // Pads the top of fl by the system status bar height, looked up by resource name.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarView.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setFullScreen(true);
        // Save stays hidden until changed() runs after a real edit.
        binding().tvSave.setVisibility(View.GONE);
        viewModel = ViewModelHelper.getViewModel(this, ProfilePresenter.class);
        // LiveData delivers the current value, if there is one, and every later value while the
        // activity is started; each value is cast to Bean.
        UserSession.userInfoResult.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                Bean<?> bean = (Bean<?>) value;
                final SetUpEditActivity activity = SetUpEditActivity.this;
                if (activity.userInfo == null) {
                    // Fields are filled only on the first value, so later session updates do not
                    // overwrite what the user has typed.
                    activity.userInfo = (UserInfo) StatisticsHelper.convert(bean.getData(), UserInfo.class);
                    //从用户获取用户信息
                    binding().etNickName.setText(userInfo.getUsername());
                    binding().etSign.setText(userInfo.getSign());
                    TextView textView = binding().tvSex;
                    textView.setText(sexText(activity, userInfo.getSex()));
                    textView = binding().tvId;
                    textView.setText(userInfo.getIdnumber());
                }

                // The avatar is reloaded from each value's data, centre-cropped, with the default
                // avatar as placeholder.
                RequestManager requests = GlideImageLoader.with(activity);

                UserInfo data = (UserInfo) bean.getData();
                requests.load(data != null ? data.getThumb() : null).centerCrop().placeholder(R.mipmap.ic_avatar_default).into(binding().ivAvatar);
            }
        });

        uploader = new AdInitializer(this);     //初始化一个上传工具实例

        AdInitializer uploadTool = uploader;
        uploadTool.callback = new AdInitializer.InitCallback() {
            @Override
            public void onSuccess(String url) {
                // Only a non-null URL reaches the view model; failures are dropped.
                if (url != null) {
                    StringActionCallback action = viewModel;
                    action.onUrl(url);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        };

        ImageSelectorDialog picker = new ImageSelectorDialog(this);
        // pending set to true sends picked images through compress instead of straight to the
        // callback.
        picker.pending = true;

        picker.callback = new ImageSelectorDialog.OnFileSelectedListener() {
            @Override
            public void onFileSelected(File file) {
                if (userInfo == null)
                    return;
                try {
                    // The folder is the numeric id divided by 1000, so id "123456" gives the key
                    // "users/headpic/123/123456/<millis>.png"; an id that is not a number throws
                    // NumberFormatException, which is caught, and no upload happens.
                    long folder = Long.parseLong(userInfo.getId()) / 1000L;
                    String avatar = "users/headpic/" + folder + '/' + userInfo.getId() + '/' + System.currentTimeMillis() + ".png";

                    AdInitializer uploadTool = uploader;
                    String path = file.getPath();

                    String bucketName = UserSession.ossBucket;
                    PutObjectRequest request = new PutObjectRequest(bucketName, avatar, path);

                    OSS uploadManager = App.oss;
                    UploadCallback callback = new UploadCallback(uploadTool, avatar);
                    // The upload runs asynchronously on App.oss; UploadCallback gets the uploader
                    // and the object key.
                    uploadManager.asyncPutObject(request, callback);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        };

        photoPicker = picker;
    }

    @Override
    public void onUserInfoEdited(Bean<Object> bean) {
        // Code 200 posts EventMessage 111 and closes the screen; any other code shows the server's
        // message and leaves the form open.
        if (bean.getCode() == 200) {
            EventMessage<?> event = new EventMessage<>(111, null);
            EventBus.getDefault().post(event);
            finish();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void onAvatarUploaded(Bean<Object> bean) {
        // Unlike a profile save, a successful avatar upload shows a toast and posts event 111 but
        // keeps the screen open.
        if (bean.getCode() == 200) {
            ToastUtils.show(this, StringCodec.decodeWithSalt(getString(R.string.save_success), "lf"));
            EventMessage<?> event = new EventMessage<>(111, null);
            EventBus.getDefault().post(event);
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * Shows save only on the first change; later calls do nothing because of the flag.
     */
    public void changed() {
        if (!changed) {
            binding().tvSave.setVisibility(View.VISIBLE);
            changed = true;
        }

    }

    /**
     * Maps 1 to the male string, 2 to the female string and anything else to the unset string,
     * then passes it through StringCodec.decodeWithSalt with "lf"; a null resource string gives
     * "".
     */
    public static String sexText(SetUpEditActivity activity, int sex) {
        String code;
        if (sex == 1) {
            code = activity.getString(R.string.sex_male);
        } else if (sex == 2) {
            code = activity.getString(R.string.sex_female);
        } else {
            code = activity.getString(R.string.sex_unset);
        }
        return code != null ? StringCodec.decodeWithSalt(code, "lf") : "";
    }

    @Override
    public void onError(Throwable e) {
    }
}
