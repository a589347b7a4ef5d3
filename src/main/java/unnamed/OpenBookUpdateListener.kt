/*
 * Drives an OpenBookView from a ValueAnimator: on each frame the animated float sets the cover
 * rotation and scale, then redraws the view.
 */
package unnamed

import android.animation.ValueAnimator
import com.fendedex.comic.mvvm.view.widget.OpenBookView

class OpenBookUpdateListener(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val value = animation.animatedValue as Float
                (target as OpenBookView).apply {
                    // A value of 0.5 gives -67.5; a value of 1 gives -135.
                    coverRotation = -135 * value
                    // Scale runs from 1 at value 0 up to 1 + maxScaleDelta at value 1.
                    scale = value * maxScaleDelta + 1
                    invalidate()
                }
            }

            // Kind 1 applies the same update as kind 0.
            1 -> {
                val value = animation.animatedValue as Float
                (target as OpenBookView).apply {
                    coverRotation = -135 * value
                    scale = value * maxScaleDelta + 1
                    invalidate()
                }
            }

            else -> throw NullPointerException()
        }
    }
}
