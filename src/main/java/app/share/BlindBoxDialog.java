/*
 * Shows one of three blind box dialogs chosen by type, records a show event for it, and sends the
 * action buttons through LoginRouter before NoteActivity opens. Type 0 uses the bottom sex chooser
 * and returns early. Any other type builds the centered default dialog, with 1 as the note-placed
 * notice and every other value as the open-box prompt.
 */
package app.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.ads.EventTracker;
import app.ads.LoginRouter;
import app.navigation.ActivityNavigator;
import app.track.ClickTracker;
import app.ui.binding.DialogDefaultBinding;
import app.ui.dialog.DialogHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.activity.NoteActivity;

import kotlin.Unit;

/**
 * 交友盲盒的弹框. type 0: 放入纸条前选择自己的性别; 1: 纸条已放入 (value 为性别);
 * 2: 打开一个盲盒 (value 为要抽的纸条的性别, 1 男生 2 女生). 放入与打开都要先登录,
 * 之后打开纸条页 NoteActivity (sex 性别, put 1 放入 2 抽取).
 */
public final class BlindBoxDialog {
    public final DialogHelper popup;

    public BlindBoxDialog(Activity activity, int type, Integer value) {
        if (type == 0) {
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_choose_sex, null, false);
            popup = new DialogHelper(activity, view, Gravity.BOTTOM).apply();
            // Choosing a sex here starts a put (put 1) with that sex: boy is 1, girl is 2.
            view.findViewById(R.id.tv_boy).setOnClickListener(v -> openNote(activity, v, 1, 1));
            view.findViewById(R.id.tv_girl).setOnClickListener(v -> openNote(activity, v, 2, 1));
            view.findViewById(R.id.tv_sex_cancel).setOnClickListener(v -> popup.dismiss());
            EventTracker.trackShow("createNoteSexDialogShow", "0");
            popup.show();
            return;
        }
        DialogDefaultBinding dialog = DialogDefaultBinding.bind(activity.getLayoutInflater().inflate(R.layout.include_dialog_default, null, false));
        popup = new DialogHelper(activity, dialog.getRoot(), Gravity.CENTER).apply();
        // Any type other than 0 or 1 falls to the else branch, so type 5 behaves like type 2.
        if (type == 1) {
            dialog.tvContent.setText("纸条已放入盲盒，等待有缘人发现");
            dialog.bCancel.setVisibility(View.GONE);
            dialog.bConfirm.setOnClickListener(v -> popup.dismiss());
            EventTracker.trackShow("createNoteSuccessDialogShow", String.valueOf(value));
        } else {
            // Only value 2 shows the girl text; any other value shows the boy text but is still
            // passed on as sex. value is unboxed to int below, so it must be non-null for this
            // type.
            dialog.tvContent.setText(value == 2 ? "打开一个女生纸条盲盒" : "打开一个男生纸条盲盒");
            dialog.bCancel.setOnClickListener(v -> popup.dismiss());
            dialog.bConfirm.setText("打开");
            dialog.bConfirm.setOnClickListener(v -> openNote(activity, v, value, 2));
            EventTracker.trackShow("openBoxDialogShow", String.valueOf(value));
        }
        popup.show();
    }

    private void openNote(Activity activity, View view, int sex, int put) {
        ClickTracker.trackViewOnClick(view);
        // The popup closes before LoginRouter runs; the note page opens only from the success
        // listener.
        popup.dismiss();
        new LoginRouter(activity).setLoginSuccessListener(() -> {
            Bundle bundle = new Bundle();
            bundle.putInt("sex", sex);
            bundle.putInt("put", put);
            ActivityNavigator.startActivity(NoteActivity.class, bundle);
            return Unit.INSTANCE;
        });
    }
}
