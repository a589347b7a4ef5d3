/*
 * Chains two stages after an animation: a delayed post on a Handler, then a second view animation
 * whose end listener detaches the view. The view therefore stays attached until both the delay and
 * the return animation have finished. Only the end callbacks do work; the others just check their
 * argument.
 */
package app.ads;

import android.animation.Animator;
import android.os.Handler;
import android.view.ViewGroup;

import app.ui.binding.TextFrameBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * SlideOutRemover:滑动退场动画监听器。
 * <p>
 * onAnimationEnd 时延迟 3000ms:
 *     frame.animate().translationY(0f),动画结束后 parent.removeView(holder.rootView)
 */
public final class SlideOutRemover implements Animator.AnimatorListener {

    public final TextFrameBinding holder;
    public final ViewGroup parent;

    public SlideOutRemover(TextFrameBinding holder, ViewGroup parent) {
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

        // 延迟 3000ms 后将 frame 平移回 0 并从父容器移除 rootView
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // translationY(0f) moves the frame back to its layout position, and the removal
                // waits for this animation's end callback so the view is not detached mid-motion.
                holder.frame.animate().translationY(0f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                        parent.removeView(holder.rootView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                    }
                }).start();
            }
        }, 3000L);
    }
}
