/*
 * Callback that turns a loaded category payload into the fragment's current list and pushes that
 * same list to the provider adapter.
 */
package tj.alif.mobi.providers

import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.getCategoriesAndProviders

private class CategoryLoadedHandler(
    private val fragment: ProvidersFragment,
    private val category: CategoriesPayload
) : (CategoryPayload) -> Unit {
    override fun invoke(data: CategoryPayload) {
        // A null category image is passed as an empty string, and the list this call returns, not
        // the raw providers, feeds the next step.
        val providers = fragment.checkAndFillTopUpMyPhone(data.providers, category.img ?: "")
        val categoriesAndProviders = providers.getCategoriesAndProviders(data.categories)
        // The view model's current list is set before the adapter is refreshed, so both hold the
        // same list; a null title becomes an empty string.
        fragment.viewModel.addCurrentList(category.title ?: "", categoriesAndProviders)
        fragment.providerAdapter.dataChanged(categoriesAndProviders)
    }
}
