/*
 * Restarts the phone number search on every text change, cancelling the earlier one so that only
 * the latest text finishes.
 */
package tj.alif.mobi.transfer

import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

private fun TransferToCardInitialPhase.onSearchTextChanged(
    searchJob: Ref.ObjectRef<Job?>,
    cat: UiTransferCategoryModel?,
    s: String
) {
    // A cancel that arrives during the 250 ms delay stops the older search before it acts.
    searchJob.element?.cancel()
    searchJob.element = lifecycleScope.launch(Dispatchers.Main) {
        runPhoneNumberSearch(s, cat)
    }
}
