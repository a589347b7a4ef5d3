/*
 * Animator listener that, once its animation ends, springs the given view back to zero horizontal
 * translation over 300 ms with deceleration; its other callbacks are empty.
 */
package app.ui.refresh;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.shulin.tools.widget.nestedscrolling.HorizontalSpringLayout;

public final class SpringBackListener implements Animator.AnimatorListener {
    public final View view;
    public final HorizontalSpringLayout layout;

    public SpringBackListener(HorizontalSpringLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        // Attaches the layout's update listener so each frame of the return animation is reported.
        view.animate().setUpdateListener(this.layout.updateListener);
        // setListener(null) removes this listener from the view's animator, so the end of the
        // return animation does not start another one.
        view.animate().translationX(0.0F).setDuration(300L)
                .setInterpolator(new DecelerateInterpolator()).setListener(null).start();
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
    }
}
