/*
 * Holds fixed composable content for items of the search screen's lazy list: a loading row of
 * banner placeholders, a per-index provider placeholder, section headers built from string
 * resources, and a 2 dp spacer. Each lambda is stored once in an object, so callers reuse the same
 * instance on every use instead of building a new lambda.
 */
package tj.alif.mobi.search.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.search.presentation.components.HeaderItem
import tj.alif.mobi.search.presentation.components.loading.BannerLoading
import tj.alif.mobi.search.presentation.components.loading.ProviderSearchLoading

internal object SearchScreenComposableSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp
                )
        ) {
            // Draws three banner placeholders, each followed by a 10 dp gap, so the last one also
            // leaves a trailing gap.
            repeat(3) {
                BannerLoading()
                Spacer(Modifier.width(10.dp))
            }
        }
    }

    /**
     * Takes the item index but ignores it, so every position in an indexed items block shows the
     * same provider placeholder.
     */
    val lambda2: @Composable LazyItemScope.(Int) -> Unit = {
        ProviderSearchLoading()
    }

    val lambda3: @Composable LazyItemScope.() -> Unit = {
        HeaderItem(stringResource(R.string.payments))
    }

    val lambda4: @Composable LazyItemScope.() -> Unit = {
        HeaderItem(stringResource(R.string.history))
    }

    val lambda5: @Composable LazyItemScope.() -> Unit = {
        HeaderItem(stringResource(R.string.alifshop_uz_marketplace))
    }

    val lambda6: @Composable LazyItemScope.() -> Unit = {
        HeaderItem(stringResource(R.string.category))
    }

    /**
     * Fills an item slot only to add 2 dp of vertical space.
     */
    val lambda7: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(2.dp))
    }

    val lambda8: @Composable LazyItemScope.() -> Unit = {
        HeaderItem(stringResource(R.string.smart_search_recent_history))
    }
}
