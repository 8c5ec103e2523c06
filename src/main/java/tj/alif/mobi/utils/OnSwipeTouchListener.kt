/*
 * Touch listener that passes every event to a GestureDetector and turns flings into four swipe
 * callbacks. onTouch feeds the detector, whose inner listener compares the fling's start and end
 * points and its velocity, then calls onSwipeLeft, onSwipeRight, onSwipeTop or onSwipeBottom.
 * Subclasses override only the directions they need, since the defaults do nothing.
 */
package tj.alif.mobi.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {
    private var gestureDetector: GestureDetector = GestureDetector(context, GestureListener())

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    open fun onSwipeTop() {}

    open fun onSwipeBottom() {}

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * Claiming the down event makes onTouch return true, so the view keeps receiving the move
         * and up events that a fling needs.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // e1 must be present, since a null start event throws here. diffY is start minus end,
            // so it is positive when the finger moves up: going from y 500 to y 300 gives 200 and
            // a top swipe.
            val diffX = e2.x - e1?.x!!
            val diffY = e1.y - e2.y
            // The axis with the larger distance wins, and equal distances go to the vertical
            // branch.
            if (abs(diffX) > abs(diffY)) {
                // Both limits must be strictly exceeded: distance in pixels and velocity in pixels
                // per second.
                if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight()
                    } else {
                        onSwipeLeft()
                    }
                    return true
                }
            } else {
                if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY < 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    return true
                }
            }
            // Flings that are too short or too slow are not consumed.
            return false
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event!!)
    }

}
