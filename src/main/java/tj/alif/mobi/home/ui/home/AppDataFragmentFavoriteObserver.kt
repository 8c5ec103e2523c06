/*
 * Observes a provider payload and copies a saved favorite's field values into the provider's
 * fields with the same id. It then opens a payment screen with a bundle that holds the favorite
 * under "favorite" and the provider under "service".
 */
package tj.alif.mobi.home.ui.home

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProviderPayloadModel

internal class AppDataFragmentFavoriteObserver(
    private val favorite: FavoritePayLoad,
    private val fragment: AppDataFragment
) : Observer<ProviderPayloadModel> {

    override fun onChanged(t: ProviderPayloadModel) {
        // If the provider or its field list is null, no values are copied, but the navigation
        // below still runs.
        t.provider?.let { serviceModel ->
            serviceModel.fields?.forEach { fieldModel ->
                favorite.providerFields?.forEach { field ->
                    if (field.id == fieldModel.id) {
                        // An empty saved account falls back to the payee account
                        if (!(field.value.isNotEmpty() || field.id != "account")) {
                            // This branch is reached only for the field with id "account" whose
                            // saved value is empty. For example, an empty "account" takes
                            // payeeAccount, while an empty "phone" stays empty.
                            fieldModel.value = favorite.payeeAccount
                        } else {
                            fieldModel.value = field.value
                        }
                    }
                }
            }
        }
        val bundle = bundleOf()
        bundle.putParcelable("favorite", favorite)
        bundle.putParcelable("service", t.provider)
        // Service id 10 opens the top-up accounts screen, and every other id opens the general
        // payment screen.
        if (favorite.serviceId == 10L) {
            fragment.goToScreenById(
                R.id.action_homeFragment_to_topUpAccountsContainerFragment,
                bundle
            )
        } else {
            fragment.goToScreenById(
                R.id.action_homeFragment_to_paymentFragment,
                bundle
            )
        }
    }
}
