/*
 * Renders a full-width card block: the card name as a padded header, a thick divider, then an
 * unblock row. Tapping the row sends CardsDetailIntent.OpenUnBlockCard to the caller's dispatcher.
 * The component keeps no state of its own.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent

@Composable
fun CardBlockComponent(cardName: String?, navigationDispatcher: (CardsDetailIntent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null cardName shows as an empty string, so the header keeps its padding even with no
        // name.
        Text(
            text = cardName ?: "", modifier = Modifier.padding(16.dp),
            color = AlifTheme.colors.basic500, style = AlifTheme.typography.subtitle1
        )
        Divider(color = AlifTheme.colors.surface400, thickness = 10.dp)
        // The click lambda is passed by position as the fourth argument after the named ones, so
        // it relies on CardContentItem keeping that parameter order.
        CardContentItem(
            icon = painterResource(id = R.drawable.ic_un_lock),
            title = stringResource(id = R.string.cards_unblock),
            tint = AlifTheme.colors.icon,
            {
                navigationDispatcher.invoke(
                    CardsDetailIntent.OpenUnBlockCard
                )
            }
        )
    }
}
