/*
 * Renders the provider screen for one category: a top bar with back navigation and a search
 * toggle, above a body drawn by ProviderCategory. Search intents from the bar go to the view
 * model's eventDispatcher, and navigation intents go straight to the caller's
 * navigationDispatcher. The bar keeps its own remembered state for whether search is open and for
 * the current query, so the view model only receives query strings and a cancel event. Opening
 * search hides the title. Clearing the field closes search, empties the query and sends
 * CancelSearch, in that order.
 */
package tj.alif.mobi.providers.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.text_fields.SimpleOutlinedTextField
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.providers.model.intent.ProviderNavIntent
import tj.alif.mobi.providers.model.intent.ProvidersIntent

/**
 * The view model defaults to the Hilt-provided instance, and the same instance is handed to both
 * the bar callbacks and ProviderCategory, so search results and the body share one state holder.
 */
@Composable
fun Providers(
    title: String,
    catID: Int,
    viewModel: ProvidersViewModel = hiltViewModel(),
    navigationDispatcher: (ProviderNavIntent) -> Unit,
) {
    Surface {
        // The body gets the Scaffold's padding values so its content is laid out below the top bar
        // rather than under it.
        Scaffold(
            modifier = Modifier,
            topBar = {
                TopAppBar(
                    modifier = Modifier,
                    backgroundColor = AlifTheme.colors.surface500,
                    elevation = 1.dp
                ) {
                    // The back callback bypasses the view model and maps directly to
                    // ProviderNavIntent.NavigateUp.
                    ProvidersAppbarContent(
                        title,
                        { intent -> viewModel.eventDispatcher(intent) },
                        { navigationDispatcher(ProviderNavIntent.NavigateUp) }
                    )
                }
            },
            backgroundColor = AlifTheme.colors.surface500
        ) { paddingValues ->
            ProviderCategory(
                Modifier.padding(paddingValues),
                catID,
                viewModel,
                navigationDispatcher
            )
        }
    }
}

@Composable
fun ProvidersAppbarContent(
    title: String,
    eventDispatcher: (ProvidersIntent) -> Unit,
    onBackPressed: () -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While searching, the title is hidden and the search field takes its place
        var onSearch by remember { mutableStateOf(false) }

        Row(
            modifier = Modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The negative offset shifts the button 12dp left, into the outer row's 16dp
            // horizontal padding.
            IconButton(
                modifier = Modifier.offset(x = (-12).dp),
                onClick = { onBackPressed() }) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    contentDescription = null,
                    tint = AlifTheme.colors.basic500
                )
            }
            // While searching, both the 4dp spacer and the title are removed, so this row holds
            // only the back button and the search box can take the remaining width.
            if (!onSearch) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = title,
                    color = AlifTheme.colors.basic500,
                    fontSize = 17.sp,
                    style = AlifTheme.typography.subtitle1
                )
            }
        }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The query is remembered outside the if, so it survives while the field is hidden;
            // only onClearText resets it to empty with the cursor at position 0.
            var text by remember {
                mutableStateOf(
                    TextFieldValue(
                        text = "",
                        selection = TextRange(0, 0)
                    )
                )
            }
            if (onSearch) {
                // Each onTextChange sends SearchProviderByTerm with the whole current text, not
                // the delta, and nothing here debounces it. For example, typing "ab" sends "a" and
                // then "ab".
                SimpleOutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    text = text,
                    onTextChange = { input ->
                        text = input
                        eventDispatcher(ProvidersIntent.SearchProviderByTerm(input.text))
                    },
                    onClearText = {
                        onSearch = !onSearch
                        text = TextFieldValue("", TextRange(0, 0))
                        eventDispatcher(ProvidersIntent.CancelSearch)
                    }
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search_last),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // This branch is only shown while onSearch is false, so the toggle here
                        // always opens search.
                        onSearch = !onSearch
                    },
                    tint = Color.Unspecified
                )
            }

        }
    }


}
