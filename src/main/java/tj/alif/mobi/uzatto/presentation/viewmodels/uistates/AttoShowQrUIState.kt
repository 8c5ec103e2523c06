/*
 * Holds one immutable snapshot of what a QR screen shows.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.uistates

import androidx.compose.ui.graphics.Color

/**
 * Defaults: not loading, blank strings, zero duration, green color.
 */
data class AttoShowQrUIState (
    val loading: Boolean = false,
    val station: String = "",
    val orderId: String = "",
    val qr: String = "",
    val expireDuration: Int = 0,
    val time: String = "",
    val color: Color = Color.Green
)
