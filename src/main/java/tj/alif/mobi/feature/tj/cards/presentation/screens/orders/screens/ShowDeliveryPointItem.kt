/*
 * Renders a delivery point's display name as themed secondary text inside a row.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.card.Cities
import tj.alif.mobi.core.ui.theme.AlifTheme

class ShowDeliveryPointItem(private val label: Cities.DeliveryPoint)  {

    /**
     * As a RowScope extension, it is callable only within a Row's content.
     */
    @Composable
    operator fun RowScope.invoke() = Text(
        text = label.displayName,
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.body2
    )
}
