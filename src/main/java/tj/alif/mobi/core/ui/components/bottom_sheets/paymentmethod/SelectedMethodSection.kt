/*
 * Renders a clickable summary row for the selected payment card: a logo, a title line, a one-line
 * subtitle and a down arrow. The title text and its color depend on the card's gate, the caller's
 * profileID and the card type. The subtitle is built from the masked number and the card name. A
 * null cardData still renders: the logo uses the UZCARD name, the title comes from formatting an
 * empty balance, and the subtitle is empty. A tap anywhere on the row calls onItemClick.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun SelectedMethodSection(
    backgroundColor: Color = AlifTheme.colors.special400,
    profileID: Int,
    cardData: CardData?,
    padding: Dp = 16.dp,
    onItemClick: () -> Unit,
) {
    // The UNISOFT gate shows a fixed remittance label instead of the balance. Other gates pass the
    // balance, or an empty string when it is null, to Utils.removeDiram together with the currency
    // label.
    val title = if (cardData?.gate == Gate.UNISOFT.type) {
        stringResource(R.string.remittance_russian_banks)
    } else {
        Utils.removeDiram(cardData?.balance.orEmpty(), stringResource(R.string.currency_uzs))
    }

    // The type is uppercased before the logo lookup, and a missing type falls back to the UZCARD
    // name.
    val cardTypeName = cardData?.cardType?.uppercase() ?: CardType.UZCARD.name
    val cardIcon = Utils.findLogoCard(cardTypeName)

    // For example, "8600***1234" with the name "Main" gives "1234 • Main", and without a name it
    // gives "1234". A null or empty masked number falls back to the card name alone, which may be
    // null.
    val cardSubtitle = cardData?.maskedNumber?.takeIf { it.isNotEmpty() }?.let {
        it.substringAfter("***") + cardData.cardName?.let { name -> " • $name" }.orEmpty()
    } ?: cardData?.cardName


    // The "nasia" gate replaces the number-based subtitle with the nasiya label.
    val otherTitle = if (cardData?.gate == "nasia") {
        stringResource(R.string.alif_nasiya)
    } else {
        cardSubtitle
    }

    // For the "nasia" gate with profileID 5, a special title is shown in the primary color. With
    // profileID 6 or higher, or any other gate, the computed title is shown in the basic color.
    val titleColor = if (cardData?.gate == "nasia" && profileID < 6) {
        Pair(
            stringResource(R.string.nasia_bor_title),
            AlifTheme.colors.primary500
        )
    } else {
        Pair(title, AlifTheme.colors.basic500)
    }

    // Clipping comes before clickable so the ripple stays inside the rounded corners. Padding
    // comes last, so it sits inside the background.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onItemClick)
            .background(backgroundColor)
            .fillMaxWidth()
            .padding(padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(cardIcon),
            contentDescription = "paymentMethod"
        )

        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the text column all the width left between the icon and the arrow,
        // which is what lets the subtitle ellipsize.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = titleColor.first,
                color = if (cardData?.cardType == "installments")
                    AlifTheme.colors.primary500 else
                    titleColor.second,
                style = AlifTheme.typography.subtitle2
            )

            Text(
                text = otherTitle.orEmpty(),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Spacer(Modifier.width(12.dp))

        Image(
            painter = painterResource(tj.alif.mobi.core.ui.R.drawable.ic_arrow_down),
            contentDescription = "arrowDown",
            colorFilter = ColorFilter.tint(AlifTheme.colors.basic200)
        )
    }
}
