/*
 * Immutable receipt-screen state holding the receipt argument, an optional bitmap, date text and a
 * first-transaction flag, all empty by default.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.uistates

import android.graphics.Bitmap
import tj.alif.mobi.uzatto.presentation.arguments.ReceiptAttoArg

data class ReceiptUIState(
    val atto: ReceiptAttoArg? = null,
    val imageBitmap: Bitmap? = null,
    val date: String = "",
    val isFirstTransaction: Boolean = false
)
