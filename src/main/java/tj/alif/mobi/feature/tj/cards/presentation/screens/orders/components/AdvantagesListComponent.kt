/*
 * Builds the scrollable body of a card order screen in Compose: a header about the card, then one
 * row per advantage, then a documents list. AdvantagesListComponent lays these out in a single
 * LazyColumn, calling the private header and advantage-row composables. Document clicks pass their
 * type and URL straight to docListClick. No state is kept here, so everything shown is redrawn
 * from the arguments on each recomposition.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.theme.AlifTheme

/**
 * Draws one advantage as a tinted icon beside its title and, underneath, its desk text in a
 * lighter colour.
 */
@Composable
private fun AdvantageItem(advantage: Advantage) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon overrides the Row's top alignment and is centred vertically against the
            // text column. A null contentDescription leaves it out of accessibility announcements.
            Icon(
                painter = painterResource(advantage.icon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = AlifTheme.colors.primary500
            )
            Column(
                modifier = Modifier.padding(start = 12.dp)
            ) {
                Text(
                    text = advantage.title,
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body1
                )
                Text(
                    text = advantage.desk,
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body2
                )
            }
        }
    }
}

/**
 * The order of the three item blocks fixes the screen order: header first, advantages in list
 * order, and documents last.
 */
@Composable
fun AdvantagesListComponent(
    cardOrderInfo: CardOrderInfo,
    advantages:List<Advantage>,
    docsList: List<Pair<String, String>>,
    docListClick: (String, String) -> Unit
) {
     LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {

         item {
             CardOrderInfo(cardOrderInfo)
         }

         // Each advantage is a separate lazy item, so rows are composed only as they scroll into
         // view. With no key given, rows are matched by position.
         items(advantages){
             AdvantageItem(it)
         }

         // The whole documents list is a single lazy item, composed as one block once the user
         // scrolls past the advantages.
         item {
             CardDocsListComponent(docsList) { typeDoc, docUrl ->
                 docListClick(typeDoc, docUrl)
             }
         }
    }
}

/**
 * Draws the centred header. Card name and term are always shown, while price and benefits appear
 * only when they contain visible text.
 */
@Composable
private fun CardOrderInfo(info: CardOrderInfo) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            info.cardName,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.title1,
            textAlign = TextAlign.Center
        )
        Text(
            info.cardTerm,
            modifier = Modifier.padding(top = 8.dp),
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3,
            textAlign = TextAlign.Center
        )
        // isNotBlank hides the price for empty or whitespace-only strings, such as "  ".
        if (info.priceInfo.isNotBlank())
            Text(
                info.priceInfo,
                modifier = Modifier.padding(top = 4.dp),
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.body1,
                textAlign = TextAlign.Center
            )
        // CircleShape on a wide Box gives the benefits text fully rounded ends, like a pill.
        if (info.benefits.isNotBlank())
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(
                        color = AlifTheme.colors.primary400,
                        shape = CircleShape
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    info.benefits,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    color = AlifTheme.colors.primary500,
                    style = AlifTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }
    }
}
