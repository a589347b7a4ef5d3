/*
 * Animator listener that, when the open animation ends, sets the OpenBookView's isOpened flag and
 * then calls its openListener's onOpenEnd if one is set. The other callbacks do nothing.
 */
package app.view.helper;

import android.animation.Animator;

import com.fendedex.comic.mvvm.view.widget.OpenBookView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Marks the OpenBookView as opened when its animation ends and notifies its listener.
 *
 * */
public final class OpenBookEndListener implements Animator.AnimatorListener {
    public final OpenBookView openBookView;

    public OpenBookEndListener(OpenBookView openBookView) {
        this.openBookView = openBookView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        OpenBookView openBookView = this.openBookView;
        // The flag is set before the listener runs, so code in onOpenEnd already sees the book as
        // opened.
        openBookView.isOpened = true;
        OpenBookView.OpenListener listener = openBookView.openListener;
        if (listener != null) {
            Intrinsics.checkNotNull(listener);
            listener.onOpenEnd();
        }
    }

    /**
     * Android calls onAnimationEnd after a cancel too, so a cancelled open still marks the book
     * opened and notifies the listener.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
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
