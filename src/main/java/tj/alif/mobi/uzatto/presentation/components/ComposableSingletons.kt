/*
 * Defines fixed composable lambdas for lazy-list items. These are the section headers for frequent
 * and pinned stations, each a title between two spacers, plus an empty-state card. They read only
 * string resources and capture no outside values, so one shared instance can serve every
 * composition.
 */
package tj.alif.mobi.uzatto.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.transfer.TopCardsEmptyItem
import tj.alif.mobi.uzatto.R

object ComposableSingletons {
    /**
     * Same layout as the header that frequentStationsSection emits inline: 16 dp above the title
     * and 4 dp below.
     */
    object FrequentStaionsSectionKt {
        internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(16.dp))
            SubwayHeaderSection(
                title = stringResource(R.string.atto_subway_frequent_stations_title),
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }

    object PinnedStationsSectionKt {
        /**
         * The pinned header uses 20 dp of top spacing instead of 16 dp, with the same 4 dp below.
         */
        internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(20.dp))
            SubwayHeaderSection(
                title = stringResource(R.string.atto_subway_pinned_stations_title),
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        /**
         * Empty-state row: a full-width box keeps the card in the top-start corner.
         */
        internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
            Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth()) {
                TopCardsEmptyItem(
                    title = stringResource(R.string.atto_subway_empty_frequent_stations)
                )
            }
        }
    }

}
