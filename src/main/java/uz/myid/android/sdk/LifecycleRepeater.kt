/*
 * Runs a suspend block each time the activity reaches STARTED and cancels it when the activity
 * stops. start suspends until the activity is destroyed.
 */
package uz.myid.android.sdk

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleRepeater(
    private val activity: AppCompatActivity,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    suspend fun start() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
