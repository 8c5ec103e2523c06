/*
 * Renders a city's display name as plain default-styled text inside a row.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import tj.alif.mobi.core.model.card.Cities

class ShowDeliveryInfoCityLabel(private val label: Cities) {

    @Composable
    operator fun RowScope.invoke() = Text(text = label.displayName)
}
