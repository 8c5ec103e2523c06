/*
 * Holds the order status of a card application and turns it into a PaymentInfo for payment.
 * PickupPoint and WorkingHours are Parcelable, so they can be passed on their own, while Info and
 * CorrectedInfo are not. toPaymentInfo reads only applicationId, invoiceId, amount and providerId.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
data class OrderStatusPayload(
    val applicationId: String,
    val cardType: String,
    val visaCardType: String,
    val action: String?,
    val invoiceId: String?,
    val amount: Int?,
    val providerId: String?,
    val amountCurrency: String?,
    val transactionId: String?,
    val transactionAmount: Double?,
    val destinationAccountName: String?,
    val transactionDate: String?,
    val sourceAccountName: String?,
    val pickupPoint: PickupPoint?,
    val info: List<Info>?
) {
    @Parcelize
    @Keep
    data class PickupPoint(
        val address: String?,
        val latitude: String?,
        val longitude: String?,
        val name: String?,
        val workingHours: WorkingHours?
    ) : Parcelable

    @Keep
    data class Info(
        val icon: String?,
        val title: String,
        val subtitle: String?,
        val extraInfo: String?
    )

    @Parcelize
    @Keep
    data class WorkingHours(
        val monday: String?,
        val tuesday: String?,
        val wednesday: String?,
        val thursday: String?,
        val friday: String?,
        val saturday: String?,
        val sunday: String?
    ) : Parcelable

    /**
     * Unlike Info, this holds a drawable resource id as its icon and requires every string.
     */
    @Keep
    data class CorrectedInfo(
        @DrawableRes val icon: Int,
        val title: String,
        val subtitle: String,
        val extraInfo: String
    )

    fun toPaymentInfo(): PaymentInfo {
        // Falls back to commission id 17 when providerId is missing or not numeric
        val commissionId = providerId?.toIntOrNull() ?: 17
        /**
         * A null amount becomes "0", and 150 becomes "150", with no decimal formatting.
         */
        val formattedAmount = (amount ?: 0).toString()
        /**
         * A null or non-numeric invoiceId or applicationId becomes 0, so "A12" gives 0.
         */
        return PaymentInfo(
            providerId = commissionId,
            invoiceId = invoiceId?.toIntOrNull() ?: 0,
            price = formattedAmount,
            visaOrderID = applicationId.toIntOrNull() ?: 0
        )
    }
}
