/*
 * Shows a list of transfer categories under a top bar and reports the user's taps to the caller.
 * The composable holds no state of its own: the title and the options come from the passed model.
 * Every action goes out through one navigation callback, which receives either a back-press intent
 * or a category intent carrying the tapped option. Deciding where to go next is left to the
 * caller.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.transferFromRuToTjCategory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

/**
 * Stateless, so it redraws whenever the caller passes a new model.
 */
@Composable
fun TransferFromRuToTjkCategoryScreen(
    uiData : UiTransferCategoryModel,
    navigationClicked : (InternationalTransferNavigationIntent) -> Unit
){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        CustomTopAppBar(
            title = uiData.title,
            0.dp,
            onBackClicked = {
                navigationClicked(InternationalTransferNavigationIntent.OnBackPress)
            }
        )

        // When options is null, only the top bar is drawn. An empty list draws a LazyColumn with
        // no rows.
        uiData.options?.let {
            LazyColumn(
                modifier = Modifier.padding(top = 10.dp)
            ) {
                // Rows are made lazily as they scroll into view, so long option lists do not build
                // every row at once.
                items(it) { model ->
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable {
                                // Passes the option's own model in the intent, so the receiver
                                // gets its full data and not just a position.
                                navigationClicked(InternationalTransferNavigationIntent.CategoryClicked(model))
                            }
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // A null content description makes accessibility services skip the image.
                        // The title text next to it still names the row.
                        AsyncImage(
                            model = model.img,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .size(40.dp)
                                .clip(CircleShape)
                        )
                        Text(
                            text = model.title,
                            modifier = Modifier.padding(horizontal = 12.dp),
                            color = AlifTheme.colors.basic500,
                            style = AlifTheme.typography.subtitle3
                        )
                    }
                }
            }
        }

    }
}
