/*
 * Supplies the activity's default view-model creation extras, read from the activity on every
 * call.
 */
package uz.myid.android.sdk

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
