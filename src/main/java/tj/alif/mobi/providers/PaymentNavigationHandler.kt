/*
 * Builds the payment screen arguments from the provider, account and amount given at construction
 * plus the chosen category, then navigates to that screen.
 */
package tj.alif.mobi.providers

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import tj.alif.mobi.R
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.ui.helpers.navigateSafe

private class PaymentNavigationHandler(
    private val provider: ProviderPayloadModel,
    private val account: String,
    private val amount: String,
    private val fragment: ProvidersFragment
) : (CategoriesPayload) -> Unit {
    override fun invoke(category: CategoriesPayload) {
        val bundle = bundleOf("service" to provider.provider).apply {
            // A missing info block or a null mobile flag becomes false, so the "mobile" key is
            // always set.
            putBoolean("mobile", category.info?.mobile ?: false)
            putString("title", category.title)
            putString("account", account)
            putString("amount", amount)
        }
        // The controller comes from requireView, which throws if the fragment has no view, so this
        // must run while the view exists.
        Navigation.findNavController(fragment.requireView())
            .navigateSafe(R.id.action_global_paymentFragment, bundle)
    }
}
