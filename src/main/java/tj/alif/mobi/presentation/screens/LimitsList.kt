/*
 * Draws a limits screen from one LimitsStates snapshot: a list of limit cards, a shimmer
 * placeholder while loading, and an error dialog whose confirm is reported through
 * onDismissClicked. Each part has its own check, so cards, placeholder and dialog can appear
 * together.
 */
package tj.alif.mobi.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialogWithoutTitle
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.limits.R
import tj.alif.mobi.presentation.components.ItemCardLimit
import tj.alif.mobi.presentation.viewmodel.uistates.LimitsStates

@Composable
internal fun LimitsList(
    limitsState: LimitsStates,
    onDismissClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            modifier = Modifier
                .background(AlifTheme.colors.backgroundHome)
                .fillMaxWidth()
        ) {
            // Items are built by index up to result's size, so an empty result draws no cards.
            items(limitsState.result.size) { index ->
                ItemCardLimit(limitsState.result[index])
            }
        }

        // The placeholder follows the list in the outer Column instead of replacing it, so cards
        // already in result stay visible while loading.
        if (limitsState.isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Seven rectangles, each followed by a gap of at least 16 dp, so the last one also
                // ends with a gap.
                repeat(7) {
                    ShimmerAnimation(type = ShimmerEffectType.RECTANGLE)
                    Spacer(modifier = Modifier.heightIn(min = 16.dp))
                }
            }
        }

        // An empty string means no error. The dialog has only a confirm button, and clearing the
        // error is left to the caller of onDismissClicked.
        if (limitsState.error.isNotEmpty()) {
            ConfirmAlertDialogWithoutTitle(
                description = limitsState.error,
                positiveButtonText = stringResource(R.string.got_it),
                enableNegativeButton = false,
                onConfirmClick = { onDismissClicked() }
            )
        }
    }
}
