/*
 * Draws one card row in a card list: the card design image, with a lock overlay when the card is
 * not active, then the card's name and masked number, an optional balance line and an optional
 * move icon. The caller supplies the card data, the balance loading state, the image base URL and
 * a nullable vertical offset. That offset both shifts the row and decides whether the move icon
 * appears. Taps go to the caller's listener, and the private shimmer helper stands in for the
 * balance while it loads.
 */
package tj.alif.mobi.feature.tj.cards.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.uistates.BalanceCardUiState

@Composable
fun CardAllTypeComponent(
    cardPayload: CardPayload,
    balanceCardUiState: BalanceCardUiState,
    isShowCardsBalance: Boolean = false,
    cardBaseUrlImg: String?,
    displacementOffset: Float?,
    onClickListener: () -> Unit = { },
) {
    // The context is needed only so Utils.getCurrencySign can resolve the currency sign for the
    // balance text.
    val mContext = LocalContext.current
    // The graphicsLayer translation moves the drawn row without changing its layout, and a null
    // offset means no shift. Because clickable comes after padding, the tap area excludes the
    // outer 16dp.
    Row(
        modifier = Modifier
            .padding(16.dp)
            .graphicsLayer { translationY = displacementOffset ?: 0f }
            .clickable { onClickListener() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The URL is the base URL joined with the card's small design path. The placeholder
            // shows while the image loads, and the default card background shows if loading fails.
            GlideImage(
                imageModel = cardBaseUrlImg + cardPayload.smallCardDesignImg,
                modifier = Modifier
                    .width(92.dp)
                    .height(60.dp),
                contentScale = ContentScale.Fit,
                placeHolder = painterResource(id = R.drawable.loading_img_24),
                error = painterResource(id = R.drawable.ic_default_card_background),
            )

            // The lock overlay appears for any status other than exactly "active", including a
            // null status.
            if (cardPayload.status != "active") {
                Image(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .height(48.dp),
                    painter = painterResource(id = R.drawable.ic_lock_card),
                    contentDescription = ""
                )
            }
        }
        // weight(1f) gives this row all width left after the image, so the text column and move
        // icon share that space.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = cardPayload.cardName ?: "",
                    color = AlifTheme.colors.basic500,
                    style = AlifTheme.typography.body2,
                )
                Text(
                    text = cardPayload.maskedNumber ?: "",
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.body3,
                )
                // The balance area is considered only when isShowCardsBalance is false,
                // isBalanceQueryable is true (null counts as false) and the status is exactly
                // "active".
                if (!isShowCardsBalance &&
                    cardPayload.isBalanceQueryable == true &&
                    cardPayload.status == "active" &&
                    cardPayload.status.isNotNullOrEmpty()
                ) {
                    // && binds tighter than ||, so this reads as (local and not linked) or a
                    // non-blank balance. For example, local=true, linked=false and balance=null
                    // passes, but then it shows only the shimmer while loading and nothing
                    // afterwards.
                    if (cardPayload.local == true && cardPayload.linked == false || cardPayload.balance?.trim().isNotNullOrEmpty()
                    ) {
                        if (balanceCardUiState.loading)
                            BalanceShimmer(Modifier.fillMaxWidth())
                        else if (cardPayload.balance != null)
                            // The text is the raw balance, a space and the currency sign, so
                            // "150.00" with a resolved sign renders as "150.00" followed by that
                            // sign.
                            Text(
                                text = cardPayload.balance + " " + Utils.getCurrencySign(
                                    mContext,
                                    cardPayload.currency
                                ),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body2,
                            )
                    }
                }
            }

            // The move icon appears whenever any offset is passed, including 0f.
            if (displacementOffset != null) {
                Icon(painter = painterResource(id = R.drawable.ic_move), tint = AlifTheme.colors.primary500, contentDescription = null)
            }
        }
    }
}

/**
 * Draws a 20-high rectangle with 4dp rounded corners in the space where the balance text will go.
 */
@Composable
private fun BalanceShimmer(modifier: Modifier) {
    ShimmerAnimation(
        type = ShimmerEffectType.RECTANGLE,
        modifier = modifier,
        height = 20,
        shape = RoundedCornerShape(4.dp)
    )
}
