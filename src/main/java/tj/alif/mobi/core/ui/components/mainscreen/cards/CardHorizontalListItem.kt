/*
 * Renders fixed-size, clickable payment-card tiles for a horizontal list. Each tile shows a
 * balance line, the card name, an icon and, for non-virtual cards, the tail of the masked number.
 * Both public composables build the card the same way: selection sets the border and container
 * colour, and a `when` block picks what the balance line shows. That line can be a shimmer
 * placeholder, hidden stars, a blocked-reason text or the formatted balance drawn by
 * `BalanceItem`. They differ in how the balance text is derived and in which condition shows the
 * shimmer.
 */
package tj.alif.mobi.core.ui.components.mainscreen.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.common.extensions.setTag
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.BalanceMainScreenShimmer
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.BalanceShowItemShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils

/**
 * Single line with no soft wrap and an ellipsis, so a long amount cannot push the name and icon
 * rows out of the 120 dp tile.
 */
@Composable
private fun BalanceItem(text: String, textColor: Color) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        color = textColor,
        maxLines = 1,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        style = AlifTheme.typography.title2Medium
    )
}

@Composable
fun CardHorizontalListItem(
    backgroundColor: Color = AlifTheme.colors.surface500,
    balance: String,
    cardStatus: String,
    cardName: String,
    isVirtual: Boolean,
    maskedNumber: String,
    cardType: String = "",
    gate: String = "",
    iconCard: Int,
    titleColor: Color = AlifTheme.colors.basic500,
    isEnabled: Boolean = true,
    isLoadingBalance: Boolean = false,
    isHiddenBalance: Boolean = false,
    isSelection: Boolean = false,
    itemClick: () -> Unit = {},
) {
    val shape = RoundedCornerShape(16.dp)
    // A selected tile gets a 3 dp primary500 border. An unselected tile still receives a
    // `BorderStroke`, but with zero width.
    val borderWidth = if (isSelection) 3.dp else 0.dp
    val borderColor = if (isSelection) AlifTheme.colors.primary500 else AlifTheme.colors.surface500
    val border = BorderStroke(borderWidth, borderColor)
    // Every tile is 184 x 120 dp. `cardType`, empty by default, is handed to `setTag`.
    val modifier = Modifier.height(120.dp).width(184.dp).setTag(cardType)
    val containerColor = if (isSelection) AlifTheme.colors.primary400 else backgroundColor

    Card(
        onClick = itemClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        backgroundColor = containerColor,
        border = border,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // For any gate other than UNISOFT, the raw balance goes through `Utils.removeDiram`
            // with the UZS currency string. For UNISOFT a fixed remittance string is used,
            // whatever `balance` holds.
            val balanceText = if (gate != Gate.UNISOFT.type) {
                Utils.removeDiram(balance, stringResource(R.string.currency_uzs))
            } else stringResource(R.string.remittance_russian_banks)

            // The first matching branch wins, so order decides precedence. An empty `balanceText`
            // shows the shimmer even when the balance is hidden or the card is disabled. A hidden
            // balance beats the blocked state, so a disabled card with `isHiddenBalance` shows
            // "*** ***", not its block reason.
            when {
                balanceText.isEmpty() -> {
                    BalanceMainScreenShimmer()
                }

                isHiddenBalance -> BalanceItem("*** ***", titleColor)

                !isEnabled -> {
                    // `cardStatus` is mapped to a string resource id by `UiUtils.getBlockedReason`
                    // and resolved here.
                    val blockedText = stringResource(UiUtils.getBlockedReason(cardStatus))
                    CardBlockedStatus(blockedText)
                }

                // `isEnabled` is always true at this point because the previous branch caught the
                // disabled case. UNISOFT tiles show their fixed text even with an empty `balance`.
                isEnabled && (balance.isNotEmpty() || gate == Gate.UNISOFT.type) -> {
                    BalanceItem(balanceText, titleColor)
                }

                // Reached only for an enabled, non-hidden, non-UNISOFT card whose raw `balance` is
                // empty while `balanceText` is not, so the shimmer stands in for the missing
                // amount.
                balance.isEmpty() -> {
                    BalanceMainScreenShimmer()
                }

                else -> {}
            }

            Spacer(Modifier.height(4.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = cardName,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )

            // `fillMaxSize` with bottom alignment pushes the icon and number to the bottom of the
            // tile, below the name.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                Image(
                    painter = painterResource(iconCard),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(28.dp)
                )
                // Virtual cards show only the icon. For others the last six characters are
                // right-aligned, e.g. "8600 **** **** 1234" becomes "* 1234".
                if (!isVirtual) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = maskedNumber.takeLast(6),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }

}

/**
 * Same tile layout and selection styling as `CardHorizontalListItem`, but without a gate:
 * `profileStatus` and the loading flag decide the balance line, which is always drawn in
 * primary500.
 */
@Composable
fun InstallmentPaymentMethodItem(
    backgroundColor: Color = AlifTheme.colors.surface500,
    balance: String,
    cardStatus: String,
    profileStatus: Int,
    cardName: String,
    isVirtual: Boolean,
    maskedNumber: String,
    cardType: String = "",
    iconCard: Int,
    titleColor: Color = AlifTheme.colors.basic500,
    isEnabled: Boolean = true,
    isLoadingBalance: Boolean = false,
    isHiddenBalance: Boolean = false,
    isSelection: Boolean = false,
    itemClick: () -> Unit = {},
) {

    val shape = RoundedCornerShape(16.dp)
    val borderWidth = if (isSelection) 3.dp else 0.dp
    val borderColor = if (isSelection) AlifTheme.colors.primary500 else AlifTheme.colors.surface500
    val border = BorderStroke(borderWidth, borderColor)
    val modifier = Modifier.height(120.dp).width(184.dp).setTag(cardType)
    val containerColor = if (isSelection) AlifTheme.colors.primary400 else backgroundColor

    Card(
        onClick = itemClick,
        modifier = modifier,
        enabled = isEnabled,
        shape = shape,
        backgroundColor = containerColor,
        border = border,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The formatted balance is used only when `balance` is non-empty and `profileStatus`
            // exceeds 5. Otherwise the fixed title string is used, e.g. `profileStatus` 5 with
            // balance "1000" still shows the title.
            val balanceText = if (balance.isNotEmpty() && profileStatus > 5)
                Utils.removeDiram(balance, stringResource(R.string.currency_uzs))
            else stringResource(R.string.nasia_bor_title)

            // The shimmer needs both `isLoadingBalance` and an empty `balance`. When not loading,
            // an empty balance falls through to the enabled branch and shows the title string.
            // Hidden still beats blocked. Because the last two branches cover both values of
            // `isEnabled`, the block always draws something, unlike the block in
            // `CardHorizontalListItem`, whose `else` branch draws nothing.
            when {
                isLoadingBalance && balance.isEmpty() -> {
                    BalanceShowItemShimmer()
                }

                isHiddenBalance -> BalanceItem("*** ***", titleColor)

                !isEnabled -> {
                    val blockedText = stringResource(UiUtils.getBlockedReason(cardStatus))
                    CardBlockedStatus(blockedText)
                }

                isEnabled -> {
                    // The colour is fixed to primary500 here, so `titleColor` only affects the
                    // hidden-balance stars.
                    BalanceItem(balanceText, AlifTheme.colors.primary500)
                }
            }

            Spacer(Modifier.height(4.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = cardName,
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.body3
            )

            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                Image(
                    painter = painterResource(iconCard),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(28.dp)
                )
                if (!isVirtual) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = maskedNumber.takeLast(6),
                        style = AlifTheme.typography.body3,
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }

}
