/*
 * Draws one row for a payment: a round icon, the merchant name, a date line, the last amount and a
 * switch, with a divider below. Only the first merchant of the payment is shown. A ConstraintSet
 * positions each child through the string layoutIds given to the children. The switch mirrors the
 * merchant's stopped flag and hands every toggle to the caller together with that merchant.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.vsps.Merchant
import tj.alif.mobi.core.model.card.vsps.Payment
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R

@Composable
fun VSPSItem(
    itemData: Payment,
    onCheckedChange: (Boolean, Merchant) -> Unit
) {
    // Requires at least one merchant, since first() throws on an empty list.
    val merchant = itemData.merchants.first()
    // The reference names here must match the layoutId strings on the children below, or a child
    // gets no constraints.
    val constraintSet = ConstraintSet {
        val icon = createRefFor("icon")
        val title = createRefFor("title")
        val message = createRefFor("message")
        val balance = createRefFor("balance")
        val switch = createRefFor("switch")
        val divider = createRefFor("divider")
        val imageSpacer = createRefFor("imageSpacer")
        val dividerSpacer = createRefFor("dividerSpacer")

        // Linking top to the title and bottom to the balance centers the fixed 45dp icon on the
        // three-line text block.
        constrain(icon) {
            start.linkTo(parent.start)
            top.linkTo(title.top)
            bottom.linkTo(balance.bottom)
            width = Dimension.value(45.dp)
            height = Dimension.value(45.dp)
        }

        constrain(imageSpacer) {
            start.linkTo(icon.end)
            width = Dimension.value(12.dp)
        }

        // With fillToConstraints, the title takes all width between the spacer and the switch.
        constrain(title) {
            start.linkTo(imageSpacer.end)
            end.linkTo(switch.start)
            top.linkTo(parent.top)
            width = Dimension.fillToConstraints
        }

        constrain(message) {
            start.linkTo(title.start)
            end.linkTo(switch.start)
            top.linkTo(title.bottom)
            width = Dimension.fillToConstraints
        }

        constrain(balance) {
            start.linkTo(message.start)
            end.linkTo(switch.start)
            top.linkTo(message.bottom)
            width = Dimension.fillToConstraints
        }

        // Like the icon, the switch is centered vertically on the text column and pinned to the
        // right edge.
        constrain(switch) {
            top.linkTo(title.top)
            bottom.linkTo(balance.bottom)
            end.linkTo(parent.end)
        }

        constrain(dividerSpacer) {
            top.linkTo(balance.bottom)
            height = Dimension.value(10.dp)
        }

        // The divider runs from the icon's end to the switch's start, so it does not span the full
        // row width.
        constrain(divider) {
            top.linkTo(dividerSpacer.bottom)
            start.linkTo(icon.end)
            end.linkTo(switch.start)
            width = Dimension.fillToConstraints
        }
    }

    // Bottom padding is zero so the divider sits at the row's lower edge. Background comes after
    // padding, so only the area inside the padding is filled.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .background(AlifTheme.colors.background),
        constraintSet = constraintSet
    ) {
        // Clip comes before background so the primary fill is drawn as a circle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(AlifTheme.colors.primary400)
                .layoutId("icon")
                .wrapContentSize()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_link),
                contentDescription = null
            )
        }

        Text(
            modifier = Modifier.layoutId("title"),
            text = merchant.rawMerchantName,

            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.subtitle3
        )

        // A stopped merchant gets the stop label; an active one gets the last-transaction label.
        val stopTo = stringResource(
            id = if (merchant.stopped) R.string.vsps_stop_to
            else R.string.vsps_last_tran_date
        )

        // Both the source field and the input pattern depend on stopped. A stopped merchant uses
        // stopInstructionEndDate with a 'T'-separated pattern. An active one uses the first
        // transaction detail's lastTranDateTime with a space-separated pattern. A missing value is
        // passed as "". The output is always dd.MM.yyyy.
        val text = "$stopTo ${ 
            Utils.parseDate(
                date = (if (merchant.stopped) merchant.stopInstructionEndDate else merchant.tranTypeDetails?.firstOrNull()?.lastTranDateTime) ?: "", 
                newFormatPattern = "dd.MM.yyyy",
                oldFormatPattern = if (merchant.stopped) "yyyy-MM-dd'T'HH:mm:ss" else "yyy-MM-dd HH:mm:ss"
            )
        }"
        // The error color flags a stopped merchant.
        Text(
            modifier = Modifier.layoutId("message"),
            text = text,
            color = if (merchant.stopped) AlifTheme.colors.error else AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3
        )

        // The amount is prefixed with a minus sign, so an amount of 50 becomes "-50" followed by
        // the currency. The text is empty when there are no transaction details.
        val balanceText = merchant.tranTypeDetails?.firstOrNull()?.let {
            "-${it.lastTranAmt} ${it.lastTranCurrency}"
        } ?: ""

        Text(
            modifier = Modifier.layoutId("balance"),
            text = balanceText,
            color = AlifTheme.colors.basic500,
            style = AlifTheme.typography.body3
        )

        // checked is derived from merchant.stopped and not held locally, so the switch only moves
        // once the caller supplies updated data. The callback gets the new checked value, where
        // true means resume, together with the merchant.
        Switch(
            modifier = Modifier.layoutId("switch"),
            checked = !merchant.stopped,
            onCheckedChange = {
                onCheckedChange(it, merchant)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = AlifTheme.colors.primary500,
                checkedTrackColor = AlifTheme.colors.primary75,
                uncheckedThumbColor = AlifTheme.colors.surface400,
                uncheckedTrackColor = AlifTheme.colors.basic200
            )
        )

        HorizontalDivider(
            modifier = Modifier.layoutId("divider"),
            color = AlifTheme.colors.special400
        )
    }
}
