/*
 * Supplies composable lambdas for LazyItemScope slots: section headings, a shimmer placeholder row
 * and a bottom loading spinner. Each function is itself composable and returns the lambda, so it
 * must be called during composition and its result passed to a lazy list's item or items. The
 * headings share colour, typography and 16 dp side padding, so spacing is set only by the spacers
 * around them.
 */
package tj.alif.mobi.transfer.presentation.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.transfer.RecentTransferShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R

/**
 * The pinned heading has no fillMaxWidth, so the text takes only its own width; an 8 dp spacer
 * follows it before the first pinned row.
 */
@Composable
private fun pinnedTitleItem(): @Composable (LazyItemScope.() -> Unit) = {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = stringResource(R.string.transfer_uz_pinned),
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.subtitle1
    )
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * The 24 dp spacer above the heading separates it from the section before, and 8 dp below matches
 * the pinned heading.
 */
@Composable
private fun frequentTransferItem(): @Composable (LazyItemScope.() -> Unit) = {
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
 * Meant for items(count): the Int index is ignored, so each placeholder row is an identical
 * RecentTransferShimmer.
 */
@Composable
private fun recentTransfersShimmerItem(): @Composable (LazyItemScope.(Int) -> Unit) = {
    RecentTransferShimmer()
}

/**
 * A 24 dp primary-coloured spinner with a 3 dp stroke, padded 12 dp above and 32 dp below.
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
