/*
 * Switches the merchant screen's top area between a standard app bar and a search bar, chosen by
 * the current search widget state. The standard bar hands its title, back navigation and actions
 * to other composables. The search bar passes typed text to a MerchantSearchTextChange built from
 * the view model and the shared category, query and region states. Closing the search asks the
 * view model to reload merchants with the current filters and page, then clears the search text
 * and requests the CLOSED state.
 */
package tj.alif.mobi.installment.presentation.screens.merchant

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import tj.alif.mobi.core.model.identification.Region
import tj.alif.mobi.core.model.installment.merchants.MerchantCategory
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.data.paging.PagerState
import tj.alif.mobi.installment.presentation.components.SearchAppBar
import tj.alif.mobi.installment.presentation.viewmodels.MerchantViewModel
import tj.alif.mobi.installment.presentation.viewmodels.uistates.SearchWidgetState

/* Top bar in Merchant Screen */
internal class MerchantTopBarContent(
    private val searchWidgetState: State<SearchWidgetState>,
    private val category: MutableState<MerchantCategory>,
    private val navController: NavController,
    private val merchantViewModel: MerchantViewModel,
    private val searchTextState: State<String>,
    private val query: MutableState<String>,
    private val region: MutableState<Region>,
    private val merchantState: PagerState
) {
    /**
     * Declared as operator invoke, so an instance is called like a composable function.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading the value here subscribes this composition, so any change to it swaps the
            // bars; any value other than CLOSED or OPENED draws nothing.
            when (searchWidgetState.value) {
                SearchWidgetState.CLOSED -> {
                    val isDarkTheme = isSystemInDarkTheme()
                    // The 24dp top inset applies only in the light theme; in the dark theme the
                    // bar gets no extra padding.
                    TopAppBar(
                        title = { MerchantCategoryTitle(category) },
                        modifier = if (!isDarkTheme) Modifier.padding(
                            top = 24.dp
                        ) else Modifier,
                        navigationIcon = { MerchantBackNavigation(navController) },
                        actions = { MerchantActions(merchantViewModel) },
                        backgroundColor = AlifTheme.colors.surface500,
                        elevation = 0.dp
                    )
                }
                SearchWidgetState.OPENED -> {
                    // On close, merchants are reloaded first. Category id 0 is sent as an empty
                    // string, while id 7 becomes "7", and the region key is sent as a string.
                    // Query is not reset here, so the reload uses its last value. Only after that
                    // are the search text cleared and the CLOSED state requested.
                    SearchAppBar(
                        text = searchTextState.value,
                        onTextChange = MerchantSearchTextChange(
                            merchantViewModel,
                            category,
                            query,
                            region
                        ),
                        onCloseClicked = {
                            merchantViewModel.getMerchantsAsync(
                                if (category.value.id == 0) "" else category.value.id.toString(),
                                region.value.key.toString(),
                                search = query.value,
                                merchantState.page,
                                false
                            )
                            merchantViewModel.updateSearchTextState("")
                            merchantViewModel.updateSearchWidgetState(SearchWidgetState.CLOSED)
                        },
                        onSearchClicked = {

                        }
                    )
                }
                else -> {
                }
            }
        }
    }
}
