package tj.alif.mobi.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setCurrantItem(item: Int, duration: Long) {
    // Signed distance for a whole-page drag. With a width of 1080, going from item 0 to 2 gives
    // 2160; going back gives a negative value.
    val pxToDrag: Int = this.width * (item - this.currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    var previousValue = 0
    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        // fakeDragBy takes the offset since the previous frame, so only the delta is passed. It is
        // negated because a leftward drag moves to later pages.
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        this.fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }


    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Must run before the first update, since fakeDragBy only works during a fake drag.
            this@setCurrantItem.beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            this@setCurrantItem.endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) { /* Ignored */
        }

        override fun onAnimationRepeat(animation: Animator) { /* Ignored */
        }
    })


    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration = duration
    animator.start()
}
