/*
 * Animator listener that decides what follows a spring animation: a positive direction always
 * springs the layout back, and otherwise the layout starts refreshing when refresh is enabled and
 * springs back when it is not.
 */
package app.ui.refresh;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;

public final class SpringEndListener implements Animator.AnimatorListener {
    public final int direction;
    public final SpringLayout layout;

    public SpringEndListener(SpringLayout layout, int direction) {
        this.layout = layout;
        this.direction = direction;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        // For example, direction 1 springs back whatever refreshEnabled is, while 0 or -1 with
        // refresh enabled calls startRefresh.
        if (this.direction > 0) {
            SpringLayout.springBack(this.layout);
        } else if (this.layout.refreshEnabled) {
            this.layout.startRefresh();
        } else {
            SpringLayout.springBack(this.layout);
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
    }
}
