/*
 * Returns the activity's ViewModelStore each time it is invoked, as a function object.
 */
package uz.myid.android.sdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreGetter(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
