/*
 * Forwards each category payload to the fragment's searchProviders method, exactly as
 * CategorySearchFunction does.
 */
package tj.alif.mobi.providers

import tj.alif.mobi.core.model.provider.CategoryPayload

private class SearchCategoryFunction(
    private val fragment: ProvidersFragment
) : (CategoryPayload) -> Unit {
    override fun invoke(category: CategoryPayload) {
        fragment.searchProviders(category)
    }
}
