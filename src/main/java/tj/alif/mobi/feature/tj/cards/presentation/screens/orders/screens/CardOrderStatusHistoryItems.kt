/*
 * Renders a card order's status history as lazy list items, one per history entry. Each item shows
 * an icon with a title, then an optional subtitle and optional extra info indented under the
 * title. A short vertical connector follows every entry except the last. The class is itself a
 * function of LazyListScope, so an instance can be passed or invoked wherever list content is
 * built.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color

/**
 * Implementing (LazyListScope) -> Unit lets the caller hand this object straight to a lazy list's
 * content block instead of wrapping it in a lambda.
 */
internal class CardOrderStatusHistoryItems(
    private val history: List<OrderStatusPayload.CorrectedInfo>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {

        // An empty history adds no items, so the last() call further down never runs on an empty
        // list.
        scope.items(history) { item ->
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // The 20dp icon plus the title's 8dp start padding give the 28dp indent that lines
                // the lower texts up under the title.
                Image(
                    painter = painterResource(id = item.icon),
                    contentDescription = "receipt",
                    modifier = Modifier
                        .width(20.dp)
                        .height(20.dp)
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = item.title,
                    style = AlifTheme.typography.subtitle1,
                    color = AlifTheme.colors.basic500,
                )
            }

            // An empty subtitle produces no row at all, so no space is left for it.
            if (item.subtitle.isNotEmpty()) {
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    Text(
                        modifier = Modifier.padding(start = 28.dp, top = 4.dp),
                        text = item.subtitle,
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic300,
                    )
                }
            }

            // The 20dp top padding sets the extra info further apart from the lines above than the
            // 4dp used for the subtitle.
            if (item.extraInfo.isNotEmpty()) {
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                    Text(
                        modifier = Modifier.padding(start = 28.dp, top = 20.dp),
                        text = item.extraInfo,
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic500,
                    )
                }
            }

            // Vertical connector line between consecutive history entries
            if (item != history.last()) {
                // The 10dp start padding puts this 2dp line at half the icon's 20dp width, so it
                // runs down below the icon.
                Divider(
                    modifier = Modifier
                        .padding(start = 10.dp, top = 4.dp, bottom = 4.dp)
                        .height(20.dp)
                        .width(2.dp)
                        .background(
                            color = Color(170, 183, 196, 1f),
                            shape = RoundedCornerShape(1.dp),
                        )
                )
            }
        }
    }
}
