/*
 * Handles a loaded provider payload by copying values from the original transaction's fields into
 * provider fields with the same id, storing the provider in the bundle, then navigating onward.
 * With duplicate ids, the last matching original field wins.
 */
package tj.alif.mobi.history

import android.os.Bundle
import androidx.lifecycle.Observer
import tj.alif.mobi.R.ViewIds
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.provider.ProviderPayloadModel

internal class RepeatTransactionObserver(
    private val bundle: Bundle,
    private val owner: HistoryDetailsFragment
) : Observer<ProviderPayloadModel> {

    override fun onChanged(it: ProviderPayloadModel) {
        AlifAlert.setDialog(null)
        val service = it.provider
        // Prefill the provider's fields with the values of the original transaction
        service?.fields?.forEach { field ->
            owner.historyDetails.providerFields?.forEach { orig ->

                if (orig.id == field.id) field.value = orig.value
            }
        }

        bundle.apply {
            putParcelable("service", service)
        }

        // Navigation runs only while the fragment still has a view and a provider came back; a
        // null provider is still put into the bundle first.
        owner.view?.run {
            if (service == null) return@run
            if (service.id == 10) {
                owner.goToOtherScreen(ViewIds.action_global_topUpAccountsContainerFragment, bundle)
            } else {
                owner.goToOtherScreen(ViewIds.action_global_paymentFragment, bundle)
            }
        }
    }
}
