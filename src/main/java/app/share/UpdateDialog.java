/*
 * Constructing an instance shows the dialog at once: it builds an UpdateFragment for the given
 * version and shows it through the activity's support fragment manager under the tag "update",
 * keeping the fragment in a field.
 */
package app.share;

import androidx.fragment.app.FragmentActivity;

import app.comic.ui.UpdateFragment;

import com.fendedex.comic.mvvm.model.bean.Version;

/**
 * 新版本提示(我的页的检查更新):在 activity 上打开更新框 UpdateFragment,显示新版本并下载它
 */
public final class UpdateDialog {
    public final UpdateFragment fragment;

    public UpdateDialog(FragmentActivity activity, Version version) {
        fragment = UpdateFragment.newInstance(version);
        fragment.show(activity.getSupportFragmentManager(), "update");
    }
}
