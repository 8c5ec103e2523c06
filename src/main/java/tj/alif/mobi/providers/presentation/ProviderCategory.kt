/*
 * Shows the provider list for one category, reading category data and loading state from
 * ProvidersViewModel and drawing a centered progress bar over the list while loading. Each time
 * catID changes, it sends SetDefaultCategoryID to the view model. The list is drawn in every
 * state, and navigation intents are passed straight through to it.
 */
package tj.alif.mobi.providers.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.models.loaderState.LoaderState
import tj.alif.mobi.providers.component.ProviderList
import tj.alif.mobi.providers.model.intent.ProviderNavIntent
import tj.alif.mobi.providers.model.intent.ProvidersIntent
import tj.alif.mobi.providers.model.uiState.ProvidersState

@Composable
fun ProviderCategory(
	modifier: Modifier,
	catID: Int,
	viewModel: ProvidersViewModel = hiltViewModel(),
	navigationDispatcher: (ProviderNavIntent) -> Unit
) {
	val category: CategoryPayload = viewModel.categories.value
	val state: ProvidersState = viewModel.screenState.value
	// Keyed on catID, so the effect runs again only when the category changes, not on every
	// recomposition.
	LaunchedEffect(key1 = catID) {
		viewModel.eventDispatcher(ProvidersIntent.SetDefaultCategoryID(catID))
	}
	
	// Progress overlay drawn above the list while loading
	if (state.loader == LoaderState.LOADING)
		// zIndex(1f) keeps this box above ProviderList, which is emitted after it and would
		// otherwise be drawn on top.
		Box(
			modifier = Modifier.fillMaxSize().zIndex(1f),
			contentAlignment = Alignment.Center
		) {
			AlifBasicProgressBar(Modifier.height(48.dp).width(48.dp))
		}
	
	ProviderList(modifier, category, navigationDispatcher)
}
