/*
 * Reports whether the top app bar is fully collapsed: true only when the collapsed fraction is
 * exactly 1.0, false during any partial collapse.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import kotlin.jvm.functions.Function0

@OptIn(ExperimentalMaterial3Api::class)
internal class CardDetailsVisibilityCheck(private val scrollBehavior: TopAppBarScrollBehavior) : Function0<Boolean> {
    override fun invoke(): Boolean = scrollBehavior.state.collapsedFraction == 1.0f
}
