/*
 * Defers to the activity's default ViewModel factory, read each time the function is invoked.
 */
package tj.alif.mobi.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProducer(
    private val activity: ComponentActivity,
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
