/*
 * Function object that forwards each clicked category payload, unchanged, to the fragment's
 * categoryClicked handler.
 */
package tj.alif.mobi.providers

import tj.alif.mobi.core.model.provider.CategoriesPayload

private class CategoryClickFunction(
    private val fragment: ProvidersFragment
) : (CategoriesPayload) -> Unit {
    override fun invoke(category: CategoriesPayload) {
        fragment.categoryClicked(category)
    }
}
