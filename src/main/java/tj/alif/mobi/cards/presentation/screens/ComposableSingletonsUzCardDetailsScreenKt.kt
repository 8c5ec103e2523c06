/*
 * Holds five fixed composable lambdas as object fields, so each one is built once and the same
 * instance is reused. The first draws a SnackbarData through the shared SnackbarContent. The other
 * four take LazyItemScope as receiver, so each serves as a single lazy-list item: a history
 * header, a loading block, an empty section and a blank gap.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.cards.presentation.components.HistoryEmptySection
import tj.alif.mobi.cards.presentation.components.HistoryHeader
import tj.alif.mobi.core.ui.components.snackbar.SnackbarContent
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Композируемые лямбды экрана [UzCardDetailsScreen].
 */
object ComposableSingletonsUzCardDetailsScreenKt {

    /**
     * Adds no layout or styling of its own; the snackbar's whole look comes from SnackbarContent.
     */
    internal val lambda_1: @Composable (SnackbarData) -> Unit =
        { snackbarData ->
            SnackbarContent(snackbarData)
        }

    internal val lambda_2: @Composable (LazyItemScope.() -> Unit) =
        {
            HistoryHeader()
        }

    /**
     * The loading block is a full-width column on the theme background, with only its bottom
     * corners rounded by 16 dp, padded 16 dp sideways and 8 dp vertically.
     */
    internal val lambda_3: @Composable (LazyItemScope.() -> Unit) =
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            bottomStart = 16.dp,
                            bottomEnd = 16.dp,
                        ),
                    )
                    .background(AlifTheme.colors.background)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The equal 45 dp spacers above and below the 48 dp spinner give 45 + 48 + 45 =
                // 138 dp of content, or 154 dp once the 8 dp top and bottom padding is added.
                Spacer(modifier = Modifier.height(45.dp))
                // No progress value is passed, so the spinner is indeterminate and keeps turning
                // while it is shown.
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = AlifTheme.colors.primary500,
                    strokeWidth = 3.dp,
                )
                Spacer(modifier = Modifier.height(45.dp))
            }
        }

    internal val lambda_4: @Composable (LazyItemScope.() -> Unit) =
        {
            HistoryEmptySection()
        }

    /**
     * Adds a blank 16 dp gap as a list item of its own, with no content.
     */
    internal val lambda_5: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(modifier = Modifier.height(16.dp))
        }
}
