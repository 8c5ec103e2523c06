/*
 * Supplies the activity's ViewModelStore on demand, so ViewModels created through it live there.
 */
package tj.alif.mobi.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
