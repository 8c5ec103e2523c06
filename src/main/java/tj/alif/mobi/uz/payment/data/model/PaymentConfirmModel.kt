/*
 * Holds the details of a payment awaiting confirmation, with empty or zero defaults, and makes
 * them Parcelable so they can be passed between Android components. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order, so the two must be changed together. Enums are written by
 * their names, the data list as a count followed by its items, and each nullable Boolean as a
 * presence flag followed by its value.
 */
package tj.alif.mobi.uz.payment.data.model

import android.os.Parcel
import android.os.Parcelable

import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.payment.PaymentConfirmationData

data class PaymentConfirmModel(
    val account: String = "",
    val sourceAccountId: String = "",
    val amount: String = "",
    val commission: String = "",
    val convertedAmount: String = "",
    val withdrawalAmount: String = "",
    val currency: String = "",
    val paymentMethod: String = "",
    val sample: String = "",
    val title: String = "",
    val serviceId: Int = 0,
    val operationType: OperationType = OperationType.EMPTY,
    val status: TransactionStatus = TransactionStatus.Empty,
    var data: ArrayList<PaymentConfirmationData> = arrayListOf(),
    val desc: String = "",
    val amountFormatted: String = "",
    val owner: String = "",
    val img: String = "",
    val destAddressMethod: String = "",
    val payeeAccountName: String = "",
    val destCardProfile: String = "",
    val cashBackRate: String = "",
    val providerCurrency: String = "",
    val cashbackAmount: String = "",
    val isOnlyRate: Boolean? = null,
    val isTjCashback: Boolean? = null
) : Parcelable {

    /**
     * The first eleven arguments are positional and follow declaration order up to serviceId. The
     * rest are named, but Kotlin evaluates them in the order written, which matches the write
     * order. The readString()!! calls hold for parcels built by writeToParcel, since every String
     * field is non-null.
     */
    constructor(parcel: Parcel) : this(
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
            // The count comes from writeToParcel. An item that reads back as null is dropped, so a
            // count of 3 with one null item yields a list of two elements.
            repeat(parcel.readInt()) {
                parcel.readParcelable<PaymentConfirmationData>(PaymentConfirmModel::class.java.classLoader)
                    ?.let { add(it) }
            }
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
        // a presence flag precedes each nullable Boolean
        isOnlyRate = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        isTjCashback = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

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

        // Enums are written by name, so on read valueOf throws IllegalArgumentException if the
        // reading side's enum has no constant with that name.
        parcel.writeString(operationType.name)
        parcel.writeString(status.name)
        // The size is written before the items so the reader knows how many times to repeat.
        parcel.writeInt(data.size)
        data.forEach {
            parcel.writeParcelable(it, flags)
        }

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

        // isOnlyRate = false writes 1 then 0, while null writes only 0. On a 0 the reader stops
        // after one int, so the reads stay aligned.
        parcel.writeInt(if (isOnlyRate == null) 0 else 1)
        isOnlyRate?.let {
            parcel.writeInt(if (it) 1 else 0)
        }

        parcel.writeInt(if (isTjCashback == null) 0 else 1)
        isTjCashback?.let {
            parcel.writeInt(if (it) 1 else 0)
        }
    }

    /**
     * A return value of 0 means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field, which Android looks up when
     * recreating this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentConfirmModel> {
        override fun createFromParcel(parcel: Parcel): PaymentConfirmModel {
            return PaymentConfirmModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentConfirmModel?> {
            return arrayOfNulls(size)
        }
    }

}
