/*
 * Animator listener that keeps the recycler view's isAnimating flag true from the start of an
 * animation until it ends or is cancelled, so the view can tell whether an animation is running.
 */
package app.view.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fendedex.comic.mvvm.view.widget.ComicReadRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReadAnimatorListener extends AnimatorListenerAdapter {
    public final ComicReadRecyclerView recyclerView;

    public ComicReadAnimatorListener(ComicReadRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well. Both callbacks only clear the
     * flag, so clearing it twice changes nothing.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ComicReadRecyclerView comicReadRecyclerView = this.recyclerView;
        comicReadRecyclerView.isAnimating = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ComicReadRecyclerView comicReadRecyclerView = this.recyclerView;
        comicReadRecyclerView.isAnimating = false;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ComicReadRecyclerView comicReadRecyclerView = this.recyclerView;
        comicReadRecyclerView.isAnimating = true;
    }
}
