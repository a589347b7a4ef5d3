/*
 * Builds a looping pulse animator that scales a view to a given factor and back.
 */
package app.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * 缩放动画工具
 */
public final class ScaleAnimUtil {

    /** 创建围绕中心缩放的呼吸动画（scaleX/scaleY 1f -> 终值 -> 1f 循环） */
    @SuppressLint("WrongConstant")
    public static final AnimatorSet createPulseAnimator(View view, float finalScale) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each axis runs 1 → finalScale → 1 over 3000 ms, so every cycle ends at the original
        // size. A repeat count of -1 repeats without end, and the caller still has to start the
        // returned set.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, finalScale, 1f).setDuration(3000);
        Intrinsics.checkNotNullExpressionValue(scaleX, "scaleX");
        scaleX.setRepeatCount(-1);
        scaleX.setRepeatMode(-1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, finalScale, 1f).setDuration(3000);
        Intrinsics.checkNotNullExpressionValue(scaleY, "scaleY");
        scaleY.setRepeatCount(-1);
        scaleY.setRepeatMode(-1);
        animatorSet.playTogether(scaleX, scaleY);
        return animatorSet;
    }
}
