/*
 * Provides ready-made composable lambdas for the history list screen: one shows a snackbar, and
 * three fill a box with an empty state for filtered history, deposits history or an empty search.
 * Each lambda is a val on an object, so one instance is created and then shared by every caller.
 */
package tj.alif.history.presentation.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tj.alif.mobi.core.ui.components.empty_screens.SearchEmptyScreen
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent
import tj.alif.mobi.feature.history.presentation.screens.HistoryEmptyScreen
import tj.alif.mobi.feature.tj.history.R

@Suppress("ktlint")
internal object ComposableSingletons {
    /**
     * The three BoxScope lambdas take no arguments and read strings through stringResource, so
     * they can only run inside composition with a BoxScope receiver. lambda_1 passes each
     * SnackbarData straight to SnackbarContent.
     */
    object HistoryListScreenKt {
        // Lambda expression for snackbar
        internal val lambda_1: @Composable (SnackbarData) -> Unit =
            { it -> SnackbarContent(it) }
        // Empty history message
        internal val lambda_2: @Composable BoxScope.() -> Unit =
            { HistoryEmptyScreen(stringResource(R.string.history_filter_empty_txt)) }
        // Empty deposits message
        internal val lambda_3: @Composable BoxScope.() -> Unit =
            {
                HistoryEmptyScreen(
                    emptyHistoryText = stringResource(R.string.deposits_history_empty_title),
                    emptyDescriptionText = stringResource(R.string.deposits_history_empty_description)
                )
            }
        // Empty search result message
        internal val lambda_4: @Composable BoxScope.() -> Unit =
            { SearchEmptyScreen() }
    }
}
