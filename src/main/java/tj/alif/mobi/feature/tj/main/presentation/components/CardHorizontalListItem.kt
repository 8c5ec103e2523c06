/*
 * Draws one fixed-size, clickable card tile for a horizontal list. The top line shows one of four
 * things: a shimmer, a hidden-balance mask, a blocked-reason notice, or the formatted balance.
 * Below it come the card name and a bottom row with the card icon and, for physical cards, the
 * tail of the masked number. The public composable picks each branch from its flags and hands
 * single-line balance text to the private helper. Selection replaces the background colour and
 * draws a 3dp primary border.
 */
package tj.alif.mobi.feature.tj.main.presentation.components

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.BalanceShowItemShimmer
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils

/**
 * Draws a full-width single line that ends in an ellipsis, so a long balance never wraps and
 * pushes the rows below it down.
 */
@Composable
private fun BalanceItem(
    text: String,
    textColor: Color
){
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        style = AlifTheme.typography.title2Medium,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardHorizontalListItem(
    backgroundColor: Color = AlifTheme.colors.surface500,
    balance: String,
    currency: String,
    cardStatus: String,
    cardName: String,
    isVirtual: Boolean,
    maskedNumber: String,
    iconCard: String,
    titleColor: Color = AlifTheme.colors.basic500,
    isEnabled: Boolean = true,
    isLoadingBalance: Boolean = false,
    isHiddenBalance: Boolean = false,
    isSelection: Boolean = false,
    itemClick: () -> Unit = { }
) {
    // The padding sits inside the fixed 184dp width, so two neighbouring tiles end up 8dp apart.
    val modifier = Modifier
        .height(120.dp)
        .width(184.dp)
        .padding(start = 4.dp, end = 4.dp)
    Card(
        onClick = itemClick,
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = if (isSelection) AlifTheme.colors.primary400 else backgroundColor,
        border = BorderStroke(width = if (isSelection) 3.dp else 0.dp, color = if (isSelection) AlifTheme.colors.primary500 else AlifTheme.colors.surface500),
        elevation = 0.dp
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val balanceText = Utils.currencyFormatter(LocalContext.current, balance, currency)
            // The shimmer appears only while loading and only if the formatted text is empty. If
            // the formatter already returns text during loading, that text is shown instead of the
            // shimmer.
            if(isLoadingBalance && balanceText.isEmpty()){
                BalanceShowItemShimmer()
            }else {
                // Hiding is checked first, so a blocked card with a hidden balance shows the
                // asterisks rather than its blocked reason.
                if (isHiddenBalance) {
                    BalanceItem(
                        text = "*** ***",
                        textColor = titleColor
                    )
                } else if (!isEnabled) {
                    // The card status is mapped through UiUtils.getBlockedReason to a string
                    // resource, which replaces the balance line.
                    CardBlockedItem(stringResource(UiUtils.getBlockedReason(cardStatus)))
                } else if (isEnabled) {
                    // An empty balance is shown as empty text instead of whatever the formatter
                    // produces for empty input.
                    BalanceItem(
                        text = if (balance.isEmpty()) "" else balanceText,
                        textColor = titleColor
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))
            // Disabled cards leave out the name line, since their top line already shows the
            // blocked reason.
            if(isEnabled){
                Text(
                    text = cardName,
                    style = AlifTheme.typography.body3,
                    color = AlifTheme.colors.basic300,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // With fillMaxSize and bottom alignment, this row fills the space left in the column
            // and sits at its bottom edge.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                Card(
                    modifier = Modifier.size(28.dp),
                    shape = RoundedCornerShape(8.dp),
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp
                ) {
                    // Coil loads the icon from iconCard with a crossfade. The image is clipped to
                    // the same 8dp corners as its wrapping card.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(iconCard)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(28.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )
                }
                // Virtual cards show only the icon, with no number text.
                if(!isVirtual){
                    Text(
                        text = maskedNumber.takeLast(6),
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.body3,
                        textAlign = TextAlign.End,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
