/*
 * Listens for MaterialTapTargetPrompt state changes and passes the prompt and new state, with its
 * stored view, geometry and index counter, to HomeFragment.onTapTargetPromptStateChanged.
 */
package uz.myid.android.sdk

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import kotlin.jvm.internal.Ref
import tj.alif.mobi.home.ui.home.HomeFragment
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

class TapPromptStateListener(
    val indexRef: Ref.IntRef,
    val targetView: View,
    val location: IntArray,
    val point: Point,
    val bounds: Rect,
    val homeFragment: HomeFragment,
) : MaterialTapTargetPrompt.PromptStateChangeListener {
    override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
        // The IntRef, array, Point and Rect are shared by reference, so any change the handler
        // makes reaches the listener's creator.
        HomeFragment.onTapTargetPromptStateChanged(
            indexRef,
            targetView,
            location,
            point,
            bounds,
            homeFragment,
            prompt,
            state
        )
    }
}
