/*
 * Draws a card detail tile in Compose. While loading, it shows only a shimmer placeholder.
 * Otherwise it lays out the card icon and brand logo, then the balance, then the card name, all on
 * a rounded background. The status string controls what is visible: only "active" shows the real
 * amount, the currency label and the theme background, while every other status masks the amount
 * and tints the tile grey.
 */
package tj.alif.mobi.cards.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import tj.alif.mobi.cards.R
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.theme.Color

/**
 * iconCard is a drawable resource id given to painterResource, and it is the only parameter
 * without a default.
 */
@Composable
fun DetailCardItem(
    isLoading: Boolean = false,
    cardName: String = "",
    iconCard: Int,
    brandLogo: String = "",
    cardBalance: String = "",
    cardStatus: String = ""
) {
    // The context is read during composition because ImageRequest.Builder needs it to build the
    // logo request.
    val context = LocalContext.current

    // The match is exact and case-sensitive, so any other value, including the empty default,
    // counts as inactive.
    val isActive = cardStatus == "active"

    // This is computed for every status, but its result is used only when the card is active.
    val balanceRemain = Utils.getBalanceRemain(cardBalance)

    // An inactive card gets an empty string here, so the small label next to the amount renders no
    // text.
    val textBalance = if (isActive) "$balanceRemain ${
        stringResource(R.string.currency_uzs)
    }" else ""

    // An inactive card shows the fixed mask instead of its amount, and the Text trims whichever
    // value is chosen.
    val amountBalance = if (isActive) Utils.removeDiram(cardBalance, "") else "*** ***"
    val backgroundColor = if (isActive) {
        AlifTheme.colors.background
    } else {
        // This half-transparent grey applies to blocked, serviceUnavailable and any unrecognised
        // status alike.
        Color(125, 125, 125, 0.5f)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // While loading, the content is replaced by a 178dp shimmer and none of the card data is
        // shown.
        if (isLoading) {
            ShimmerEffectItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(178.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(androidx.compose.ui.graphics.Color.LightGray)
            )
        } else {
            // The blocked section is emitted before the Column in the same Box, so the card
            // content is drawn over it.
            if (cardStatus == "blocked" || cardStatus == "serviceUnavailable") {
                BlockedCardSection()
            }
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = iconCard),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .size(32.dp)
                    )
                    // An empty brandLogo still builds and sends a request here.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(brandLogo)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                        alignment = Alignment.Center
                    )
                }

                Spacer(modifier = Modifier.height(40.dp))

                // Bottom alignment lines up the small currency label with the base of the larger
                // amount text, and its 3dp padding lifts it slightly.
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = amountBalance.trim(),
                        color = AlifTheme.colors.basic500,
                        textAlign = TextAlign.Center,
                        style = AlifTheme.typography.display2Medium
                    )

                    Text(
                        text = textBalance,
                        modifier = Modifier.padding(bottom = 3.dp),
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.display4
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = cardName,
                        color = AlifTheme.colors.basic200,
                        style = AlifTheme.typography.subtitle3
                    )
                }

                // This bottom spacer matches the 20dp top spacer, so the content sits with equal
                // margins above and below.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
