/*
 * Builds the reading page's task-reward popup from the default dialog layout. The inflated root
 * goes into a centered DialogHelper, the cancel button is hidden and the confirm button is
 * relabelled. Its clicks go to a TaskRewardClickHandler that holds the activity and this dialog.
 */
package app.share;

import android.view.Gravity;
import android.view.View;

import app.comic.listener.TaskRewardClickHandler;
import app.ui.binding.DialogDefaultBinding;
import app.ui.dialog.DialogHelper;

import com.fendedex.comic.R;
import com.fendedex.comic.mvvm.view.activity.ComicReadActivityV2;

/**
 * 阅读页的任务奖励框:读完一话后告诉读者阅读任务已完成,点领取(TaskRewardClickHandler)完成任务
 */
public final class TaskRewardDialog {
    public final DialogHelper popup;

    public TaskRewardDialog(ComicReadActivityV2 activity) {
        DialogDefaultBinding dialog = DialogDefaultBinding.bind(activity.getLayoutInflater().inflate(R.layout.include_dialog_default, null, false));
        popup = new DialogHelper(activity, dialog.getRoot(), Gravity.CENTER).apply();
        dialog.tvContent.setText("阅读任务已完成，领取奖励吧");
        dialog.bCancel.setVisibility(View.GONE);
        dialog.bConfirm.setText("领取");
        // Created after popup is assigned, so the handler never receives this dialog with popup
        // still unset.
        TaskRewardClickHandler onReceive = new TaskRewardClickHandler(activity, this);
        dialog.bConfirm.setOnClickListener(onReceive::invoke);
    }
}
