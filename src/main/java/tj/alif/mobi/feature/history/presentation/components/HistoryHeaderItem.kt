/*
 * Builds the history screen header, which shows either a title bar with a search icon or a search
 * field backed by HistoryListViewModel. HistoryHeaderImpl keeps no state of its own: the caller
 * owns searchState and changes it through searchStateChanged. Tapping the icon enters search. The
 * arrow button or system back leaves search, calls searchStateChanged(false) and calls
 * getHistoryAndResetList to reload the list. Typed text is stored in viewModel.searchDescription,
 * and the field reads it back from there.
 */
package tj.alif.mobi.feature.history.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryListViewModel
import tj.alif.mobi.feature.tj.history.R

/**
 * Picks the view from searchState. Each exit path out of search both closes search mode and
 * reloads the history list through the view model.
 */
@Composable
fun HistoryHeaderImpl(
    searchStateChanged: (Boolean) -> Unit,
    searchState: Boolean,
    viewModel: HistoryListViewModel,
) {
    if (searchState) {
        HistorySearchView(
            backSearchClicked = {
                searchStateChanged(false)
                viewModel.getHistoryAndResetList()
            },
            viewModel = viewModel,
        )
    } else {
        // Tapping the search icon only asks the caller to switch searchState to true. The view
        // model is not touched until the user types.
        HistoryHeaderView(onAnalyticsClicked = {}, onSearchClicked = { searchStateChanged(true) })
    }
    // This handler is enabled only while searchState is true. Outside search, back presses go to
    // other handlers as usual.
    BackHandler(enabled = searchState) {
        searchStateChanged(false)
        viewModel.getHistoryAndResetList()
    }
}

@Composable
fun HistoryHeaderView(
    onAnalyticsClicked: () -> Unit,
    onSearchClicked: () -> Unit
) {
    // The large top padding places the title below the status area. The row holds the title at the
    // start and the search icon at the end.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 70.dp, end = 16.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.history),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.display3,
        )
        // This weighted spacer takes up all free width, which pushes the search icon to the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(verticalAlignment = Alignment.Top) {
            // A zero-size spacer with 30dp start padding measures 30dp wide, so it keeps at least
            // that gap before the icon.
            Spacer(modifier = Modifier.padding(start = 30.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_search_history),
                contentDescription = null,
                modifier = Modifier
                    .clickable { onSearchClicked() }
                    .align(Alignment.CenterVertically),
                tint = AlifTheme.colors.basic500
            )
        }
    }
}

@Composable
fun HistorySearchView(
    backSearchClicked: () -> Unit,
    viewModel: HistoryListViewModel,
) {
    // The selection handle and highlight both use primary500. They reach the TextField through the
    // CompositionLocalProvider below.
    val textSelectionColors = TextSelectionColors(
        handleColor = AlifTheme.colors.primary500,
        backgroundColor = AlifTheme.colors.primary500,
    )

    // System back empties the query before running backSearchClicked.
    BackHandler {
        viewModel.searchDescription = ""
        backSearchClicked()
    }
    val leadingIcon: @Composable () -> Unit = {
        IconButton(onClick = {
            viewModel.searchDescription = ""
            backSearchClicked()
        }) {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
                tint = AlifTheme.colors.basic500
            )
        }
    }
    // The clear button empties the query and reloads the full list, but it stays in search mode,
    // unlike the leading arrow.
    val trailingIcon: @Composable () -> Unit = {
        IconButton(onClick = {
            viewModel.searchDescription = ""
            viewModel.getHistoryAndResetList()
        }) {
            Icon(
                imageVector = Icons.Filled.Clear,
                contentDescription = null,
                tint = AlifTheme.colors.basic500
            )
        }
    }

    CompositionLocalProvider(LocalTextSelectionColors provides textSelectionColors) {
        Box(
            modifier = Modifier
                .background(color = AlifTheme.colors.surface500)
                .padding(top = 33.dp)
        ) {
            // The field always shows the view model's value, so clearing searchDescription
            // anywhere also empties the text shown.
            val searchDescription = viewModel.searchDescription
            // The keyboard Done action runs getHistoryBySearch whatever the query length, so even
            // a one-character query can be searched this way.
            TextField(
                value = searchDescription,
                onValueChange = {
                    viewModel.searchDescription = it
                    // Search only once at least three characters are typed
                    if (it.length >= 3) {
                        // For example, "ca" only stores the text, while "caf" runs a search.
                        // Shorter text leaves the current results as they are.
                        viewModel.getHistoryBySearch()
                    }
                },
                modifier = Modifier
                    .height(80.dp)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
                    .background(
                        color = Color(0xFF767680).copy(alpha = 0.16f),
                        shape = RoundedCornerShape(16.dp)
                    )
                    .fillMaxWidth(),
                textStyle = AlifTheme.typography.body2,
                placeholder = {
                    Text(
                        text = stringResource(R.string.search_my_history),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic300
                    )
                },
                leadingIcon = leadingIcon,
                trailingIcon = {
                    if (viewModel.searchDescription.isNotBlank()) {
                        // The clear button appears only when the query has a non-blank character,
                        // so a query of only spaces hides it.
                        trailingIcon()
                    }
                },
                keyboardActions = KeyboardActions(
                    onDone = {
                        viewModel.getHistoryBySearch()
                    }
                ),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = AlifTheme.colors.basic500,
                    backgroundColor = Color.Transparent,
                    cursorColor = AlifTheme.colors.primary500,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
            )
        }
    }
}
