package tj.alif.mobi.core.model.requisite.common

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Universal model for mapping application parameters.
 */
@Keep
@Parcelize
data class RequisiteData(
    val mfo: String = "",
    val account: String = "",
    val receiverName: String = "",
    val recipientID: String = "",
    val paymentDescription: String = "",
    val senderName: String = "",
    val title: String = "",
    val amount: Int = 0
) : Parcelable
