/*
 * Writes the picked sex into the owning edit page's user info and label only when it differs,
 * marks the page changed, and always closes the dialog.
 */
package unnamed;

import android.view.View;

import app.track.ClickTracker;
import app.ui.binding.ActivitySetUpEditBinding;
import app.ui.dialog.DialogHelper;

import com.fendedex.comic.mvvm.view.activity.SetUpEditActivity;

/**
 * 资料编辑页的性别弹窗:option 0 选男(sex 1),1 选女(sex 2);记下并显示所选,出现"保存",关闭弹窗
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int option;
    public final Object owner;
    public final DialogHelper dialog;

    public DialogClickListener(int option, Object owner, DialogHelper dialog) {
        this.option = option;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        // owner must be a SetUpEditActivity; any other object fails this cast before the dialog is
        // dismissed.
        SetUpEditActivity activity = (SetUpEditActivity) owner;
        int sex = option == 0 ? 1 : 2;
        // Without loaded user info, or when the same sex is picked again, only the dialog closes.
        if (activity.userInfo != null && activity.userInfo.getSex() != sex) {
            activity.userInfo.setSex(sex);
            ((ActivitySetUpEditBinding) activity.getBinding()).tvSex.setText(SetUpEditActivity.sexText(activity, sex));
            activity.changed();
        }
        dialog.dismiss();
    }
}
