/*
 * Stands in for one card row while the cards load, as a single full-width rectangular shimmer. The
 * caller's modifier is extended with fillMaxWidth, so a width passed in is overridden.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType

/** A placeholder row shown while the cards load. */
@Composable
fun LoadingCardItem(modifier: Modifier = Modifier) {
    ShimmerAnimation(type = ShimmerEffectType.RECTANGLE, modifier = modifier.fillMaxWidth(), height = 64)
}
