/*
 * Shows a horizontally scrolling strip of six card-network logos and highlights the one matching
 * cardType. The caller passes the type as a string, which is compared with each CardType
 * constant's name, so the match must be exact, including case. An empty string leaves every logo
 * fully opaque, while a non-empty string that matches no type dims all six.
 */
package tj.alif.mobi.core.ui.components.cards.add_card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.card.CardIconsModel
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.ui.R

@Suppress("FunctionNaming")
@Composable
fun BankLogoSelectSection(cardType: String) {
    // The list is rebuilt on every recomposition. Its order sets the left-to-right order of the
    // logos, and each model's first argument runs from 0 to 5.
    val list = listOf(
        CardIconsModel(
            0,
            R.drawable.ic_uz_card_logo,
            CardType.UZCARD
        ),
        CardIconsModel(
            1,
            R.drawable.ic_humo_logo,
            CardType.HUMO
        ),
        CardIconsModel(
            2,
            R.drawable.ic_master_card_logo,
            CardType.MASTERCARD
        ),
        CardIconsModel(
            3,
            R.drawable.ic_visa_logo,
            CardType.VISA
        ),
        CardIconsModel(
            4,
            R.drawable.ic_mir_logo,
            CardType.MIR
        ),
        CardIconsModel(
            5,
            R.drawable.ic_union_pay_logo,
            CardType.UNIONPAY
        )
    )
    // The 18dp content padding at each end keeps the first and last logos off the edges while
    // scrolling. Logos are spaced 20dp apart.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // For example, cardType "VISA" gives alpha 1f only to the Visa logo and 0.15f to the other
        // five.
        items(list) { item ->
            Image(
                painter = painterResource(item.icon),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .clip(RoundedCornerShape(10.dp)),
                // Logos of other card types are dimmed once a type is known
                alpha = if (cardType.isEmpty() || item.cardType.name == cardType) 1f else 0.15f
            )
        }
    }
}
