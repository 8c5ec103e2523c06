/*
 * Adds the frequent-stations part of a lazy list that is fed by paged transfer data. A header
 * appears only when the paging source reports items. After it comes one row per paged slot. Each
 * loaded item is drawn as a PinnedSubwayItem. Its more button and popup send SubwayIntent events
 * through eventDispatcher, and its main click opens the payment screen with SubwayPayArgs. Missing
 * fields fall back to defaults: the colour "#B8BEC3", an empty line name or line id, and station
 * id 0.
 */
package tj.alif.mobi.uzatto.presentation.components

import android.text.TextUtils
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import tj.alif.mobi.core.model.transfer.FrequentTransferData
import tj.alif.mobi.uzatto.R
import tj.alif.mobi.uzatto.presentation.arguments.SubwayPayArgs
import tj.alif.mobi.uzatto.presentation.destinations.PaySubwayScreenDestination
import tj.alif.mobi.uzatto.presentation.viewmodels.intents.SubwayIntent

fun LazyListScope.frequentStationsSection(
    eventDispatcher: (SubwayIntent) -> Unit,
    navigator: DestinationsNavigator,
    pagingState: LazyPagingItems<FrequentTransferData>
) {
    // With a count of 0 there is no header, and the loop below adds no rows, so the section
    // renders nothing.
    if (pagingState.itemCount != 0) {
        item {
            Spacer(modifier = Modifier.height(16.dp))
            SubwayHeaderSection(title = stringResource(R.string.atto_subway_frequent_stations_title))
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
    // One slot is created per counted item, including items whose pages have not loaded yet.
    items(
        pagingState.itemCount
    ) {

        // Indexing the paging items can request further pages and returns null for slots not yet
        // loaded, which then render as empty.
        pagingState[it]?.let { subwayItem ->

            val displayName =
                subwayItem.destAccountDisplayName
            // The line name (destAccountName) is shown as the subtitle, and null shows as blank.
            val lineNumber=
                subwayItem.destAccountName ?: ""
            val color = subwayItem.color ?: "#B8BEC3"
            // A digits-only destAccount is converted to an integer station id for both intents:
            // "123" becomes 123, while anything else, such as "A12", sends 0.
            PinnedSubwayItem(
                title =displayName,
                subtitle = lineNumber,
                isShowPopup = false,
                isShowMoreButton = true,
                isTopStation = false,
                isFrequents = true,
                color = color,
                moreCLick = { isSaved ->
                    eventDispatcher(
                        SubwayIntent.SelectedStation(
                            if (TextUtils.isDigitsOnly(subwayItem.destAccount)) subwayItem.destAccount.toInt() else 0,
                            subwayItem.destAccountDisplayName,
                            subwayItem.destAccountName
                        )
                    )
                },
                popupItemClick = { popUp ->
                    eventDispatcher(
                        SubwayIntent.SetAsPinnedStation(
                            if (TextUtils.isDigitsOnly(subwayItem.destAccount)) subwayItem.destAccount.toInt() else 0,
                            subwayItem.color ?: "#B8BEC3"
                        )
                    )
                }) {
                // Navigation passes destAccount unchanged as a string stationId, and a null lineID
                // becomes "".
                navigator.navigate(
                    PaySubwayScreenDestination(
                        SubwayPayArgs(
                            subwayLineName = subwayItem.destAccountName,
                            stationName = subwayItem.destAccountDisplayName,
                            stationId = subwayItem.destAccount,
                            color = subwayItem.color ?: "#B8BEC3",
                            lineId = subwayItem.lineID ?: ""
                        )
                    )
                )
            }
        }
    }
}
