/*
 * Animator update callback that reports the content view's current horizontal translation to the
 * layout's translation listener on every frame, and does nothing when no listener is set.
 */
package app.ui.refresh;

import android.animation.ValueAnimator;

import com.shulin.tools.widget.nestedscrolling.HorizontalSpringLayout;

public final class LayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HorizontalSpringLayout layout;

    public LayoutUpdateListener(HorizontalSpringLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        HorizontalSpringLayout.OnTranslationListener listener = this.layout.translationListener;
        if (listener != null) {
            listener.onTranslation(this.layout.contentView.getTranslationX());
        }
    }
}
