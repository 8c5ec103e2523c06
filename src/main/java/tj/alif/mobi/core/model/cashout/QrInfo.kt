/*
 * Parcelable holder of a QR code's merchant, amount and bill details.
 */
package tj.alif.mobi.core.model.cashout

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class QrInfo(
    var merchantName: String = "",
    var transactionAmount: Int = 0,
    var billNumber: String = "",
    var pointOfInitiationMethod: String = "",
    var terminalLabel: String? = ""
) : Parcelable
