/*
 * Renders the search bar from the search UI state. The bar's text and keyboard visibility come
 * from the state, each text edit is sent to the view model as SearchIntent.Search, and the back
 * action icon navigates up.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.components.search.SearchBar
import tj.alif.mobi.search.presentation.intent.SearchIntent
import tj.alif.mobi.search.presentation.state.SearchUiState
import tj.alif.mobi.search.presentation.viewmodel.SearchViewModel

/**
 * State.value is read during composition, so a change to searchText or showKeyboard recomposes
 * this bar; the lambdas are not remembered and are rebuilt on each recomposition.
 */
@Composable
internal fun SearchMainBarContent(
    state: State<SearchUiState>,
    navigator: DestinationsNavigator,
    viewModel: SearchViewModel
) = SearchBar(
    searchText = state.value.searchText,
    modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .wrapContentHeight(),
    onTextChange = { viewModel.eventDispatcher(SearchIntent.Search(it)) },
    actionIcon = R.drawable.ic_back_search,
    onActionClick = { navigator.navigateUp() },
    showKeyboard = state.value.showKeyboard
)
