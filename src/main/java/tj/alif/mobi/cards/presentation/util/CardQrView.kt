/*
 * Hosts the ShareQrScreen composable inside a classic Android view, so the masked text and QR
 * bitmap can be handled as an ordinary View.
 */
package tj.alif.mobi.cards.presentation.util

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import tj.alif.mobi.cards.presentation.screens.ShareQrScreen

/**
 * Content reads these plain properties when it composes; they are not Compose state, so assigning
 * them does not by itself cause recomposition.
 */
class CardQrView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var masked: String,
    var imageGenerator: Bitmap?,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    @Composable
    override fun Content() {
        ShareQrScreen(masked, imageGenerator)
    }
}
