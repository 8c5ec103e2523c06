package uz.myid.android.sdk

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Click listener that ignores multiple clicks coming too quickly (debounce).
 */
class DebouncedClickListener(
    val onClickAction: () -> Unit, // function to run on valid click
    val debounceMillis: Long // time window
) : View.OnClickListener {

    // Keeps when each view was clicked last time, so we do not spam
    val lastClickTimes = WeakHashMap<View, Long>()

    /**
     * uptimeMillis does not jump when the wall clock changes. A second tap exactly debounceMillis
     * later still counts as too fast.
     */
    override fun onClick(clickedView: View) {
        // Get last click time for this view
        val lastClickTime = lastClickTimes[clickedView]
        // Time now
        val currentClickTime = SystemClock.uptimeMillis()

        // The time is stored before the check, so an ignored tap also restarts the window. With
        // taps every 300 ms and debounceMillis 500, only the first tap fires.
        lastClickTimes[clickedView] = currentClickTime

        // If it's the first click or enough time passed since last click
        if (lastClickTime == null || (currentClickTime - lastClickTime) > debounceMillis) {
            // Run the real click action
            onClickAction()
        }
        // Otherwise this is a very fast double tap -> we just ignore it
    }
}
