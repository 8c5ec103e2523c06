/*
 * Carries the fields of a payment confirmation and moves them between Android components through a
 * Parcel. writeToParcel writes every field in a fixed order, and createFromParcel in the nested
 * Creator reads them back in that same order, so the two must always be changed together. Enums
 * travel as their names, the data list as a count followed by its items, and each nullable Boolean
 * as a presence flag plus a value. The companion exposes CREATOR, the field Android looks up to
 * rebuild instances.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so a bare constructor call yields empty strings, zero, empty enums
 * and null flags.
 */
@Keep
data class PaymentConfirmModel(
    var account: String = "",
    var sourceAccountId: String = "",
    var amount: String = "",
    var commission: String = "",
    var convertedAmount: String = "",
    var withdrawalAmount: String = "",
    var currency: String = "",
    var paymentMethod: String = "",
    var sample: String = "",
    var title: String = "",
    var serviceId: Int = 0,
    var operationType: OperationType = OperationType.EMPTY,
    var status: TransactionStatus = TransactionStatus.Empty,
    var data: ArrayList<PaymentConfirmationData> = arrayListOf(),
    var desc: String = "",
    var amountFormatted: String = "",
    var owner: String = "",
    var img: String = "",
    var destAddressMethod: String = "",
    var payeeAccountName: String = "",
    var destCardProfile: String = "",
    var cashBackRate: String = "",
    var providerCurrency: String = "",
    var cashbackAmount: String = "",
    var isOnlyRate: Boolean? = null,
    var isTjCashback: Boolean? = null,
    var receiver: String = "",
    var issuerName: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(sourceAccountId)
        parcel.writeString(amount)
        parcel.writeString(commission)
        parcel.writeString(convertedAmount)
        parcel.writeString(withdrawalAmount)
        parcel.writeString(currency)
        parcel.writeString(paymentMethod)
        parcel.writeString(sample)
        parcel.writeString(title)
        parcel.writeInt(serviceId)
        // Written by name and restored with valueOf, so renaming or removing a constant makes
        // reading an older parcel throw IllegalArgumentException.
        parcel.writeString(operationType.name)
        parcel.writeString(status.name)
        // The size comes first so the reader knows how many items to read back.
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(desc)
        parcel.writeString(amountFormatted)
        parcel.writeString(owner)
        parcel.writeString(img)
        parcel.writeString(destAddressMethod)
        parcel.writeString(payeeAccountName)
        parcel.writeString(destCardProfile)
        parcel.writeString(cashBackRate)
        parcel.writeString(providerCurrency)
        parcel.writeString(cashbackAmount)
        // A nullable Boolean takes one or two ints: null writes 0; true writes 1 then 1; false
        // writes 1 then 0.
        parcel.writeInt(isOnlyRate?.let { 1 } ?: 0)
        if (isOnlyRate != null) parcel.writeInt(if (isOnlyRate == true) 1 else 0)
        parcel.writeInt(isTjCashback?.let { 1 } ?: 0)
        if (isTjCashback != null) parcel.writeInt(if (isTjCashback == true) 1 else 0)
        parcel.writeString(receiver)
        parcel.writeString(issuerName)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentConfirmModel> {
        override fun createFromParcel(parcel: Parcel): PaymentConfirmModel {
            // The first eleven arguments are positional and map to the constructor's leading
            // parameters, account through serviceId, in write order.
            return PaymentConfirmModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                operationType = OperationType.valueOf(parcel.readString()!!),
                status = TransactionStatus.valueOf(parcel.readString()!!),
                data = arrayListOf<PaymentConfirmationData>().apply {
                    val count = parcel.readInt()
                    // Each item is read with the creator from parcelableCreator, which must
                    // consume exactly what the item's writeToParcel wrote or every later field
                    // shifts.
                    repeat(count) { add(parcelableCreator<PaymentConfirmationData>().createFromParcel(parcel)) }
                },
                desc = parcel.readString()!!,
                amountFormatted = parcel.readString()!!,
                owner = parcel.readString()!!,
                img = parcel.readString()!!,
                destAddressMethod = parcel.readString()!!,
                payeeAccountName = parcel.readString()!!,
                destCardProfile = parcel.readString()!!,
                cashBackRate = parcel.readString()!!,
                providerCurrency = parcel.readString()!!,
                cashbackAmount = parcel.readString()!!,
                isOnlyRate = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                isTjCashback = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                receiver = parcel.readString()!!,
                issuerName = parcel.readString()!!
            )
        }

        /**
         * Android uses this to build typed arrays; slots start as null.
         */
        override fun newArray(size: Int): Array<PaymentConfirmModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a real static field, which the Parcelable mechanism finds by
         * reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentConfirmModel> = Creator()
    }
}
