/*
 * Renders a search field for the favorite transfers screen between two fixed spacers, and turns
 * each text edit, search press and close press into a SearchChange intent for the dispatcher. The
 * field shows only searchState's value, so typed text appears only once the intent's handler
 * updates that state.
 */
package tj.alif.mobi.transfer.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.search.Search
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.viewmodels.favoritetransfer.FavoriteTransferIntent

@Composable
fun FavoriteSearchSection(
    eventDispatcher: (FavoriteTransferIntent) -> Unit,
    searchState: State<String>,
) {
    Spacer(modifier = Modifier.size(12.dp))
    // Padding comes before clip, so the 8dp rounded corners are cut on the inset area, not on the
    // full width.
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .fillMaxWidth()
    ) {
        Search(
            text = searchState.value,
            placeholder = stringResource(id = R.string.action_search),
            onTextChange = { input ->
                eventDispatcher.invoke(FavoriteTransferIntent.SearchChange(input))
            },
            onCloseClicked = {
                eventDispatcher.invoke(FavoriteTransferIntent.SearchChange(""))
            },
            onSearchClicked = { input ->
                eventDispatcher.invoke(FavoriteTransferIntent.SearchChange(input))
            }
        )
    }

    Spacer(modifier = Modifier.size(13.dp))
}
