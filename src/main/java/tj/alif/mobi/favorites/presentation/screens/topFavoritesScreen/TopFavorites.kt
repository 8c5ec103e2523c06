/*
 * Shows a horizontally scrolling row of the user's favorites, then auto-payments, then an add
 * button. Both lists are requested from the view model once, and the row is built from its current
 * state. Taps are passed to the caller's callbacks. The add button reuses the favorite callback
 * with null.
 */
package tj.alif.mobi.favorites.presentation.screens.topFavoritesScreen

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData
import tj.alif.mobi.favorites.presentation.components.AddFavoriteItem
import tj.alif.mobi.favorites.presentation.components.TopAutopaymentItem
import tj.alif.mobi.favorites.presentation.components.TopFavoriteItem
import tj.alif.mobi.favorites.presentation.model.uiState.AutoPaymentsState
import tj.alif.mobi.favorites.presentation.model.uiState.FavoritesState

@Composable
fun TopFavorites(
	viewModel: TopFavoritesViewModel = hiltViewModel(),
	favItemClicked: (FavoriteData?) -> Unit = {},
	autoPaymentItemClicked: (AutoPaymentUiData) -> Unit = { _ -> },
) {

	// Keyed on Unit, so the loads start once when the composable enters composition, not on every
	// recomposition; favorites are requested before auto-payments.
	LaunchedEffect(Unit) {
		viewModel.loadFavorites()
		viewModel.loadAutoPayments()
	}
	val autoPayments: AutoPaymentsState = viewModel.autoPaymentsState.value
	val favorites: FavoritesState = viewModel.state.value

	Row(
		modifier = Modifier
			.fillMaxWidth()
			.horizontalScroll(rememberScrollState()),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top,
	) {
		// 16dp edge padding sits inside the scrolling content, so it scrolls away with the items.
		Spacer(modifier = Modifier.width(16.dp))

		favorites.favorites.forEachIndexed { index, item ->
			TopFavoriteItem(
				modifier = Modifier,
				data = item,
				itemClicked = { favItemClicked(it) }
			)
			// Gaps go only between favorites, so three items get two 11dp spacers and none trails
			// the last.
			if (index != favorites.favorites.size - 1) Spacer(modifier = Modifier.width(11.dp))
		}

		// Separates the favorites group from the auto-payments group.
		if (autoPayments.autoPayments.isNotEmpty()) Spacer(modifier = Modifier.width(11.dp))

		autoPayments.autoPayments.forEachIndexed { index, it ->
			TopAutopaymentItem(
				modifier = Modifier,
				data = it,
				itemClicked = { autoPaymentItemClicked(it) }
			)
			if (index != autoPayments.autoPayments.size - 1) Spacer(modifier = Modifier.width(11.dp))
		}
		// With both lists empty, the add button follows the 16dp leading spacer directly.
		if (autoPayments.autoPayments.isNotEmpty() || favorites.favorites.isNotEmpty()) Spacer(modifier = Modifier.width(8.dp))
		// Passing null tells the caller the add button was tapped rather than an existing
		// favorite.
		AddFavoriteItem {
			favItemClicked(null)
		}
		Spacer(modifier = Modifier.width(16.dp))
	}
}
