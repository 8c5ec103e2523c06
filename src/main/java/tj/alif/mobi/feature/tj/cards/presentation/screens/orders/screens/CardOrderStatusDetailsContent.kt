/*
 * Draws the header of the card order status details screen. The header is a full-width,
 * surface-coloured box with a back button pinned top-left and the ordered card's image centred.
 * Tapping back runs NavigateUpAction on the given view. The image comes from the order and the
 * view model's card base URL.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.orders.screens

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.components.CardTypeVertical
import tj.alif.mobi.feature.tj.cards.presentation.screens.common.getCardImage
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.OrderStatusViewModel

internal class CardOrderStatusDetailsContent(
    private val visaOrder: VisaOrder?,
    private val viewModel: OrderStatusViewModel,
    private val view: View
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AlifTheme.colors.surface400),
                contentAlignment = Alignment.Center
            ) {
                // The box stacks its children, so this button aligned to TopStart sits over the
                // centred card image and does not push it aside.
                IconButton(
                    onClick = NavigateUpAction(view),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp)
                        .align(Alignment.TopStart),
                    content = {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                )
                // A null visaOrder gives a null image without calling the view model. A null base
                // URL is replaced by an empty string before the image is built.
                val cardImage =
                    visaOrder?.let { it.getCardImage(viewModel.cardBaseUrl() ?: "") }
                CardTypeVertical(cardImage, false)
            }
        }
    }
}
