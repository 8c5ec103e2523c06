/*
 * Embeds a CardQrView in the composition and passes the created view back through eventDispatcher
 * as an UpdateCardQrView intent, so the view model gets a reference to it.
 */
package tj.alif.mobi.cards.presentation.util

import android.graphics.Bitmap
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardDetailsIntent

@Composable
fun CardUI(
    eventDispatcher: (CardDetailsIntent) -> Unit,
    masked: String,
    bitmap: Bitmap?,
) {
    // The factory runs once for this AndroidView, and no update block is given, so later masked or
    // bitmap values do not reach the view already built.
    AndroidView(
        factory = { context ->
            CardQrView(context, masked = masked, imageGenerator = bitmap).also { cardQr ->
                // Hand the created view to the view model from the view's message queue
                cardQr.post { eventDispatcher(CardDetailsIntent.UpdateCardQrView(cardQr)) }
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
