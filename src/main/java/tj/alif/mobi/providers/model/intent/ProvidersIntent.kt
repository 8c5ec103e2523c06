/*
 * User actions for the providers screen: choosing a category, setting the default category id,
 * searching providers by a term, and cancelling that search.
 */
package tj.alif.mobi.providers.model.intent

import tj.alif.mobi.core.model.provider.CategoriesPayload

sealed class ProvidersIntent {
    data class OnCategoryClicked(val cat: CategoriesPayload) : ProvidersIntent()
    data class SetDefaultCategoryID(val catId: Int) : ProvidersIntent()
    data class SearchProviderByTerm(val searchTerm: String) : ProvidersIntent()
    object CancelSearch : ProvidersIntent()
}
