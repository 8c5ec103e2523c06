/*
 * Draws a clickable, rounded row that summarizes the chosen payment source: a logo, a headline, a
 * subtitle and a trailing selection arrow. The headline, subtitle and logo all come from the
 * passed PaymentMethodData. While loading, or when the data is null, shimmer placeholders replace
 * the logo and text, but the arrow stays. The error flag only affects the border, and each click
 * goes straight to onItemClick.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.text.substringAfter

import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.components.backgrounds.border
import tj.alif.mobi.core.ui.components.transfer.BalanceTransferCardShimmer
import tj.alif.mobi.core.ui.components.transfer.IconTransferCardShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun SelectedTransferMethodSection(
    backgroundColor: Color = AlifTheme.colors.special400,
    cardData: PaymentMethodData?,
    isError: Boolean = false,
    isLoading: Boolean,
    padding: Dp = 16.dp,
    profileId: Int = 1,
    onItemClick: () -> Unit,
) {
    // Branches are checked in order. Gate "nasia" with profileId 6 or more skips the first branch,
    // so a nasia card for profile 6 shows its balance, run through Utils.removeDiram with the
    // currency_uzs string. A null balance is passed as "".
    val title = if (cardData?.gate == "nasia" && profileId < 6) stringResource(R.string.nasia_bor_title)
    else if (cardData?.gate == Gate.UNISOFT.type) stringResource(R.string.remittance_russian_banks)
    else Utils.removeDiram(
        cardData?.balance ?: "",
        stringResource(R.string.currency_uzs),
    )
    // With no data or no provider method, the UZCARD name is used, so findLogoCard always receives
    // a value. Otherwise the method is upper-cased, for example "humo" becomes "HUMO".
    val cardType = cardData?.providerMethod?.uppercase() ?: CardType.UZCARD.name
    val logo = Utils.findLogoCard(cardType)
    val cardTitle = if (cardData?.gate == "nasia") {
        stringResource(R.string.alif_nasiya)
    } else {
        // The !! below relies on this non-empty check. substringAfter keeps the text after the
        // first "***", so "4444***1234" becomes "1234 • " plus the account name. Without a "***",
        // the whole masked number is kept.
        if (cardData?.maskedNumber?.isNotEmpty() == true) {
            cardData.maskedNumber!!.substringAfter("***") + " • " + cardData.accountName
        } else {
            cardData?.accountName
        }
    }
    // An error changes only the border, to 1dp in the error colour. The row keeps its size and
    // content.
    val borderColor = if (isError) AlifTheme.colors.error else Color.Transparent
    val borderWidth = if (isError) 1.dp else 0.dp

    // Clipping before clickable keeps the ripple inside the rounded shape. Padding comes last, so
    // the whole padded area is clickable and the content sits inside the border.
    Row(
        modifier = Modifier
            .setTag("selectionCards")
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onItemClick)
            .background(backgroundColor)
            .fillMaxWidth()
            .border(borderWidth, borderColor, RoundedCornerShape(16.dp))
            .padding(padding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This uses the same condition as the text column, so the logo and text switch to shimmer
        // together.
        if (!isLoading && cardData != null) {
            Image(
                painter = painterResource(id = logo),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
            )
        } else {
            IconTransferCardShimmer()
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1f gives the column all leftover width, which pins the arrow to the end. The
        // one-line subtitle then ellipsizes instead of pushing the arrow out.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            if (!isLoading && cardData != null) {
                Text(
                    text = title,
                    modifier = Modifier,
                    color = if (cardData.gate == "nasia") AlifTheme.colors.primary500
                    else AlifTheme.colors.basic500,
                    style = AlifTheme.typography.subtitle2,
                )
                Text(
                    text = cardTitle.toString(),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                BalanceTransferCardShimmer()
            }
        }
        Spacer(modifier = Modifier.width(12.dp))

        // The arrow is drawn in every state, including loading.
        Icon(
            painter = painterResource(id = R.drawable.ic_select),
            contentDescription = "arrowDown",
            modifier = Modifier
                .size(20.dp),
            tint = AlifTheme.colors.basic500
        )
    }
}
