/*
 * Carries store, merchant and terminal IDs as strings; Parcelize generates the Parcelable code,
 * and Serializable also allows Java serialization.
 */
package tj.alif.mobi.core.model.installment.invoice

import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class InvoiceListRequest(
    val storeID : String,
    val merchantID : String,
    val terminalID: String,
) : Parcelable, Serializable
