/*
 * Callback for passing a story fragment's touch events, which may be null.
 */
package tj.alif.mobi.stories

import android.view.MotionEvent

interface StoryFragmentTouchListener {
    fun onStoryFragmentTouch(event: MotionEvent?)
}
