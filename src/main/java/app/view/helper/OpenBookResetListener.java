/*
 * Animator listener that, when an animation ends, clears the OpenBookView's animationSource and
 * animationTarget and sets isOpened to false. Its start, repeat and cancel callbacks do nothing.
 */
package app.view.helper;

import android.animation.Animator;

import com.fendedex.comic.mvvm.view.widget.OpenBookView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resets the OpenBookView's animation state when its animation ends.
 *
 * */
public final class OpenBookResetListener implements Animator.AnimatorListener {
    public final OpenBookView openBookView;

    public OpenBookResetListener(OpenBookView openBookView) {
        this.openBookView = openBookView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        OpenBookView openBookView = this.openBookView;
        // Android calls onAnimationEnd after a cancel as well, so a cancelled animation also
        // resets this state.
        openBookView.animationSource = null;
        openBookView.animationTarget = null;
        openBookView.isOpened = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
