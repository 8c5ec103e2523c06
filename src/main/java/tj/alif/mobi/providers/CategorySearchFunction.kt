/*
 * Function object that hands each category payload to the fragment's searchProviders method with
 * no other processing.
 */
package tj.alif.mobi.providers

import tj.alif.mobi.core.model.provider.CategoryPayload

private class CategorySearchFunction(
    private val fragment: ProvidersFragment
) : (CategoryPayload) -> Unit {
    override fun invoke(category: CategoryPayload) {
        fragment.searchProviders(category)
    }
}
