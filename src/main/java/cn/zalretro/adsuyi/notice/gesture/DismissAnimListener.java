/*
 * Runs at the end of a notice dismiss animation: it marks the view dismissed and tells the view's
 * notice listener whether the close was automatic or made by the user.
 */
package cn.zalretro.adsuyi.notice.gesture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DismissAnimListener extends AnimatorListenerAdapter {
    public final NoticeView noticeView;
    public final boolean autoDismiss;

    public DismissAnimListener(NoticeView noticeView, boolean autoDismiss) {
        this.noticeView = noticeView;
        this.autoDismiss = autoDismiss;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set even when no listener is attached.
        noticeView.dismissed = true;
        if (noticeView.getNotificationListener() != null) {
            if (autoDismiss) {
                noticeView.getNotificationListener().onAutoDismiss();
            } else {
                noticeView.getNotificationListener().onManuallyDismiss();
            }
        }
    }
}
