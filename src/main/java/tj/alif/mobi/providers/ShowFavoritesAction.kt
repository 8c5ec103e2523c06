/*
 * Switches the providers screen to the frequent payments list. It sets the toolbar title and hides
 * the home and favorites layouts. It saves the current list on the back stack, then builds a list
 * from the given top payments. That list becomes the view model's current list and the adapter's
 * data.
 */
package tj.alif.mobi.providers

import tj.alif.mobi.R
import tj.alif.mobi.core.model.provider.ProviderBackStackList
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.model.provider.getCategoriesAndProviders
import tj.alif.mobi.utils.viewGone

private class ShowFavoritesAction(
    private val fragment: ProvidersFragment,
    private val topPayment: List<ProvidersPayload>
) : () -> Unit {
    override fun invoke() {
        fragment.binding.collapseToolbar.title = fragment.getString(R.string.frequent_payments)
        fragment.binding.myHomeLayout.viewGone()
        fragment.binding.favLayout.viewGone()
        // The current list is pushed before it is replaced. Its providers are copied into a new
        // ArrayList, so later in-place changes to the current list leave the saved entry as it
        // was.
        fragment.viewModel.backStackList.add(
            ProviderBackStackList(
                fragment.viewModel.currentList.title,
                ArrayList(fragment.viewModel.currentList.providerList)
            )
        )
        // Unlike the category load path, this passes an empty image string and null categories.
        val categoriesAndProviders = fragment.checkAndFillTopUpMyPhone(topPayment, "")
            .getCategoriesAndProviders(null, false)
        fragment.viewModel.addCurrentList(
            fragment.getString(R.string.frequent_payments),
            categoriesAndProviders
        )
        fragment.providerAdapter.dataChanged(categoriesAndProviders)
    }
}
