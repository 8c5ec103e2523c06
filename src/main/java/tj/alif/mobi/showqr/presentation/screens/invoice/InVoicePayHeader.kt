/*
 * Renders the invoice pay header inside a Box: a shimmer placeholder while loading, otherwise the
 * merchant's legal name.
 */
package tj.alif.mobi.showqr.presentation.screens.invoice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.showqr.presentation.uiState.InVoiceUiState

@Composable
private fun BoxScope.InVoicePayHeader(
    uiState: State<InVoiceUiState>
) {
    // Reading uiState.value here ties this composable to the state, so it recomposes when loading
    // or the merchant info changes.
    if (uiState.value.loading) {
        // matchParentSize sizes the shimmer to the Box without adding to the Box's own
        // measurement, so the placeholder follows the other children's size.
        ShimmerEffectItem(
            modifier = Modifier
                .matchParentSize()
                .background(
                    color = AlifTheme.colors.search,
                    shape = RoundedCornerShape(12),
                )
        )
    } else {
        // A null merchantInfo or legalName becomes an empty string, so the text is blank; the
        // width is fixed at 300 dp.
        Text(
            text = uiState.value.merchantInfo?.legalName.orEmpty(),
            modifier = Modifier.width(300.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
        )
    }
}
