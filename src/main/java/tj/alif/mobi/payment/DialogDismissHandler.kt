/*
 * Handles a dialog's action by sending the payment fragment to the MyId screen, then dismissing
 * the dialog.
 */
package tj.alif.mobi.payment

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById

internal class DialogDismissHandler(
    private val f: PaymentFragment
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        f.run {
            goToScreenById(R.id.action_global_MyIdFragment)
            // Close the dialog shortly after the navigation has started
            lifecycleScope.launch {
                // The 300 ms wait runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed first.
                delay(300)
                dialog.dismiss()
            }
        }
    }
}
