/*
 * Shows the full MyID dialog for the card type. When the dialog's action fires, it navigates to
 * the MyID screen and dismisses the dialog shortly afterwards.
 */
package tj.alif.mobi.home.ui.home

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType

internal class AppDataFragmentShowMyIdDialog(
    private val fragment: AppDataFragment
) : Function0<Unit> {

    override fun invoke() {
        Popups.showMyIdFullDialog(
            fragment.requireContext(),
            MyIDType.CARD
        ) { dialog ->
            fragment.goToScreenById(R.id.action_global_MyIdFragment)
            // Dismissal waits 300 ms inside the fragment's lifecycle scope, so it is cancelled if
            // that scope ends first.
            fragment.lifecycleScope.launch {
                delay(300L)
                dialog.dismiss()
            }
        }
    }
}
