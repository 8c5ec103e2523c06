/*
 * SwipeRefreshLayout variant that lets horizontal drags reach its children and can turn off
 * pull-to-refresh with a flag. onInterceptTouchEvent compares each move with the x position
 * recorded on the down event, and canChildScrollUp reports the flag set by setRefreshSwipe.
 */
package tj.alif.mobi.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class SwipeRefreshLayoutCustom(context: Context, attributes: AttributeSet) :
    SwipeRefreshLayout(context, attributes) {

    /**
     * Distance in pixels a touch must travel before it counts as a drag on this device.
     */
    private val mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var mPrevX = 0f
    private var disableSwipeToRefresh = false

    /**
     * The layout starts a refresh pull only when the child cannot scroll up, so returning true
     * here disables pull-to-refresh.
     */
    override fun canChildScrollUp(): Boolean {
        return disableSwipeToRefresh
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> mPrevX = MotionEvent.obtain(event).x
            MotionEvent.ACTION_MOVE -> {
                val eventX = event.x
                val xDiff = abs(eventX - mPrevX)

                // For example, with a slop of 8 a horizontal move of 10 px is not intercepted, so
                // a child such as a pager keeps the gesture.
                if (xDiff > mTouchSlop) {
                    return false
                }
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    /**
     * Passing true disables pull-to-refresh, and passing false enables it again.
     */
    fun setRefreshSwipe(disableSwipeToRefresh: Boolean) {
        this.disableSwipeToRefresh = disableSwipeToRefresh
    }
}
