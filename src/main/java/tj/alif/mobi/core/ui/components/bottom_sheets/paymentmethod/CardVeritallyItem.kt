/*
 * Draws one tappable payment-card row for a bottom sheet. The row holds an icon, a two-line text
 * block, an optional star, and, for installment cards, a badge and an info icon, with a divider
 * underneath. The caller passes in every string and callback. The top line is chosen from the gate
 * and currency flags, and the bottom line from the masked number and name. A tap on the row calls
 * onCardSelected, while the info icon calls installInfoDialogClick instead. The only state kept is
 * one remembered interaction source.
 */
package tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.Pair
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.theme.AlifTheme

@Composable
fun CardVerticallyItem(
    balance: String = "",
    name: String = "",
    type: String = "",
    gate: String = "",
    isDefault: Boolean = false,
    withOutCurrency: Boolean = false,
    maskedNumberColor: Color = AlifTheme.colors.basic300,
    maskedNumber: String? = "",
    isShowInstallmentBalance: Boolean = false,
    @DrawableRes cardIcon: Int,
    onCardSelected: () -> Unit,
    installInfoDialogClick: () -> Unit
) {

    // Remembered so the info icon's clickable keeps the same source across recompositions;
    // together with indication = null it draws no ripple on that icon.
    val interactionSource = remember { MutableInteractionSource() }
    // The whole 72 dp row is clickable, but the nested info icon has its own clickable, so taps on
    // that icon go to it and not to onCardSelected.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(AlifTheme.colors.surface500)
            .clickable { onCardSelected() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A 40 dp image plus 16 dp of padding above and below fills exactly the 72 dp row height;
        // FillBounds stretches the drawable to 40 by 40 before the 12 dp rounded clip.
        Image(
            painter = painterResource(id = cardIcon),
            contentDescription = "cardIcon",
            modifier = Modifier
                .padding(start = 16.dp, end = 10.dp, top = 16.dp, bottom = 16.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.FillBounds
        )


        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            /* Balance & Name of Card */
            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

            ) {
                // This column is the only weighted child in its row, so it takes all the width
                // left after the star and installment images are measured, whatever the weight
                // value.
                Column(
                    modifier = Modifier.weight(0.5f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Branch order decides the case: a gate other than Gate.UNISOFT.type with
                    // currency shown goes through Utils.removeDiram, withOutCurrency shows the raw
                    // balance for any gate, and only Gate.UNISOFT.type with currency shown gets
                    // the remittance_russian_banks string.
                    val balanceText: String = if (gate != Gate.UNISOFT.type && !withOutCurrency) {
                        Utils.removeDiram(
                            balance, stringResource(id = R.string.currency_uzs)
                        )
                    } else if (withOutCurrency) {
                        balance
                    } else {
                        stringResource(R.string.remittance_russian_banks)
                    }
                    // For the "nasia" gate, the top line shows nasia_bor_title unless
                    // isShowInstallmentBalance is true, in which case the computed balanceText is
                    // shown as for other gates.
                    val pairInfo: Pair<String, Color> =
                        if (gate == "nasia" && !isShowInstallmentBalance) {
                            Pair(
                                stringResource(id = R.string.nasia_bor_title),
                                AlifTheme.colors.primary500
                            )
                        } else Pair(
                            balanceText,
                            AlifTheme.colors.basic500
                        )
                    // Example with maskedNumber "4444 *** 1234" and name "Main": with
                    // withOutCurrency it gives " 1234", otherwise " 1234 • Main", where
                    // substringAfter keeps the leading space. A null or empty value, or one
                    // without "***", gives just the name.
                    val cardMaskedNumber = when {
                        withOutCurrency && !maskedNumber.isNullOrEmpty() && maskedNumber.contains("***") -> maskedNumber.substringAfter(
                            "***"
                        )
                        !maskedNumber.isNullOrEmpty() && maskedNumber.contains("***") -> "${
                            maskedNumber.substringAfter("***")
                        } • $name"
                        else -> name
                    }
                    // The color comes from the gate alone, so every "nasia" card gets the primary
                    // color on this line whether or not its balance is shown.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 18.dp),
                        text = pairInfo.first,
                        color = if (gate == "nasia") AlifTheme.colors.primary500 else AlifTheme.colors.basic500,
                        style = AlifTheme.typography.subtitle2,
                    )
                    // For the "nasia" gate the bottom line is always the alif_nasiya string, so
                    // cardMaskedNumber is computed but not shown there.
                    Text(
                        text = if (gate == "nasia") stringResource(id = R.string.alif_nasiya) else cardMaskedNumber,
                        color = maskedNumberColor,
                        style = AlifTheme.typography.body3
                    )
                }

                /* DEFAULT CARD */
                if (isDefault) {
                    // Drawn only for the default card, taking 24 dp plus 16 dp on each side from
                    // the weighted text column.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_star_filled),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .size(24.dp),
                        tint = AlifTheme.colors.primary500
                    )
                }

                /* INSTALLMENTS TYPE */
                if (type == "installments") {

                    // Shown only when type is exactly "installments"; the badge and the info icon
                    // share the 18 dp top padding used by the first text line, so they line up
                    // with it.
                    Image(
                        painter = painterResource(id = R.drawable.zero_percent_btn),
                        contentDescription = "zero_btn",
                        modifier = Modifier.padding(top = 18.dp)
                    )

                    /* INFO BUTTON WITH DIALOG */
                    Image(
                        painter = painterResource(id = R.drawable.ic_info_last),
                        contentDescription = "info",
                        modifier = Modifier
                            .padding(top = 18.dp, start = 8.dp, end = 16.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    installInfoDialogClick()
                                }
                            )
                    )
                }
            }
            // The divider sits inside the text column, so it starts after the card icon rather
            // than spanning the full row; its 16 dp top padding separates it from the texts above.
            Spacer(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AlifTheme.colors.special450)
            )
        }
    }


}
