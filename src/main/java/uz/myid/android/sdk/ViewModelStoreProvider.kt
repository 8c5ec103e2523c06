/*
 * Supplies the activity's ViewModelStore, reading it from the activity on every call instead of
 * capturing it once.
 */
package uz.myid.android.sdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
