/*
 * Renders a city's display name as themed secondary text inside a row, such as a dropdown entry.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.card.Cities
import tj.alif.mobi.core.ui.theme.AlifTheme

class ShowDeliveryInfoCityItem(private val label: Cities)  {

    /**
     * Declared as a RowScope extension, so it can only be invoked from within a Row's content
     * lambda.
     */
    @Composable
    operator fun RowScope.invoke() = Text(
        text = label.displayName,
        color = AlifTheme.colors.basic500,
        style = AlifTheme.typography.body2
    )
}
