/*
 * Immutable screen state for the providers list; a new instance starts with the default loader, no
 * active category, offset 0, limit 30, page 1, an empty title and an empty category payload.
 */
package tj.alif.mobi.providers.model.uiState

import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.ui.models.loaderState.LoaderState

data class ProvidersState(
    val loader: LoaderState = LoaderState.DEFAULT,
    val activeCategoryID: Int? = null,
    val offset: Int = 0,
   val limit: Int = 30,
    val page: Int = 1,
    val title: String = "",
    val categories: CategoryPayload = CategoryPayload()
)
