/*
 * Maps an action string to work on the owning history details fragment: copying the source account
 * name, or opening the top-up screen with account and amount.
 */
package tj.alif.mobi.history

import androidx.core.os.bundleOf
import tj.alif.mobi.R.ViewIds

internal class InitBindingDialogAction(
    private val owner: HistoryDetailsFragment
) : (String) -> Unit {

    override fun invoke(type: String) {
        // Unmatched types do nothing.
        when (type) {
            "copy" -> owner.copyText(owner.historyDetails.sourceAccountName)
            "transfer" -> owner.goToOtherScreen(ViewIds.action_global_topUpToAlifMobiSecondFragment, bundleOf().apply {
                putString("account", owner.historyDetails.sourceAccountName)
                putString("amount", owner.historyDetails.amount)
            })
        }
    }
}
