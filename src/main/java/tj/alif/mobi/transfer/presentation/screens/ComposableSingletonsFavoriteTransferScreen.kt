/*
 * Holds the lambdas that a favourite-transfers screen places into its snackbar host and lazy list:
 * a snackbar renderer, section headings, shimmer placeholders, a loading spinner and an
 * empty-state item. Each function is composable and returns a lambda, so it is called during
 * composition and the result handed to the matching slot. pinnedItem and pinnedTextItem build the
 * same full-width heading, as do shimmerItem and shimmerItemsList the same placeholder.
 */
package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent
import tj.alif.mobi.core.ui.components.transfer.FavoriteEmptyItem
import tj.alif.mobi.core.ui.components.transfer.RecentTransferShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R

/**
 * Passes the host's SnackbarData unchanged to the shared SnackbarContent, so message and action
 * come from whoever showed the snackbar.
 */
@Composable
internal fun snackbarContent(): @Composable (SnackbarData) -> Unit = {
    SnackbarContent(snackbarData = it)
}

/**
 * Full-width pinned heading followed by an 8 dp gap before the first row.
 */
@Composable
internal fun pinnedItem(): @Composable (LazyItemScope.() -> Unit) = {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.transfer_uz_pinned),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle1
    )
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * The Int index is ignored, so every placeholder is identical.
 */
@Composable
private fun shimmerItem(): @Composable (LazyItemScope.(Int) -> Unit) = {
    RecentTransferShimmer()
}

/**
 * Builds the same heading as pinnedItem, with the same padding, style and spacer.
 */
@Composable
internal fun pinnedTextItem(): @Composable (LazyItemScope.() -> Unit) = {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.transfer_uz_pinned),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle1
    )
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * A 24 dp gap above separates this heading from the pinned section; 8 dp follows.
 */
@Composable
internal fun frequentTitleItem(): @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.size(24.dp))
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        text = stringResource(R.string.p2p_frequent_transfer),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle1
    )
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * Same single-shimmer row as shimmerItem, but visible inside the module.
 */
@Composable
internal fun shimmerItemsList(): @Composable (LazyItemScope.(Int) -> Unit) = {
    RecentTransferShimmer()
}

/**
 * Bottom spinner: 24 dp size, 3 dp stroke, 12 dp above and 32 dp below.
 */
@Composable
private fun progressItem(): @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(12.dp))
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        color = AlifTheme.colors.primary500,
        strokeWidth = 3.dp
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * The empty state takes its texts from string resources and its icon as a drawable id; false is
 * passed by position as FavoriteEmptyItem's fourth argument, and onClick is a no-op, so a tap does
 * nothing.
 */
@Composable
internal fun emptyItem(): @Composable (LazyItemScope.() -> Unit) = {
    FavoriteEmptyItem(
        title = stringResource(R.string.favorites_not_found),
        subtitle = stringResource(R.string.favorites_not_found_title),
        icon = R.drawable.ic_history_empty,
        false,
        onClick = {}
    )
}
