/*
 * Holds values such as cashback rate and limit, account, amount and prefix, and moves them through
 * an Android Parcel by hand. writeToParcel writes each field in a fixed order, and Creator reads
 * them back in that same order. The nullable list of multi-field items is written after a presence
 * flag and a size, so a null list and an empty list stay distinct. CREATOR is the entry point
 * Android uses to rebuild the object.
 */
package tj.alif.mobi.uz.payment.presentation.screens.payment

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem

data class PaymentAmountArgs(
    val cashBackRate: String = "",
    val cashBackLimit: String = "",
    val payload: ProvidersPayload? = null,
    val account: String = "",
    val isSupportMultiField: Boolean = false,
    val multiFieldItems: ArrayList<MultiFieldItem>? = null,
    val paymentFrequents: ArrayList<String> = arrayListOf(),
    val amount: String = "",
    val invoiceAmount: String = "",
    val selectedPrefix: String = "",
    val isSupportMultiPrefix: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cashBackRate)
        parcel.writeString(cashBackLimit)
        parcel.writeParcelable(payload, flags)
        parcel.writeString(account)
        // Booleans are written as 1 or 0, and Creator reads any nonzero value back as true.
        parcel.writeInt(if (isSupportMultiField) 1 else 0)
        // A flag of 0 marks a null list. A flag of 1 is followed by the size and then each item,
        // so a list of 2 items writes 1, 2, item, item.
        if (multiFieldItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(multiFieldItems.size)
            multiFieldItems.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeStringList(paymentFrequents)
        parcel.writeString(amount)
        parcel.writeString(invoiceAmount)
        parcel.writeString(selectedPrefix)
        parcel.writeInt(if (isSupportMultiPrefix) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PaymentAmountArgs> {
        /**
         * Each read must follow the order of writeToParcel exactly, because a mismatch shifts
         * every later field. The !! on string reads throws if a null was written, which the
         * non-null constructor types rule out for parcels this class wrote.
         */
        override fun createFromParcel(parcel: Parcel): PaymentAmountArgs = PaymentAmountArgs(
            parcel.readString()!!, // cashBackRate
            parcel.readString()!!, // cashBackLimit
            parcel.readParcelable(PaymentAmountArgs::class.java.classLoader), // payload
            parcel.readString()!!, // account
            parcel.readInt() != 0, // isSupportMultiField
            if (parcel.readInt() == 0) null else ArrayList<MultiFieldItem>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    // Each item is rebuilt through MultiFieldItem's own creator, matching the
                    // writeToParcel call used for each item above.
                    add(parcelableCreator<MultiFieldItem>().createFromParcel(parcel))
                }
            }, // multiFieldItems
            parcel.createStringArrayList()!!, // paymentFrequents
            parcel.readString()!!, // amount
            parcel.readString()!!, // invoiceAmount
            parcel.readString()!!, // selectedPrefix
            parcel.readInt() != 0 // isSupportMultiPrefix
        )

        /**
         * Returns an array with every slot null, for Parcelable arrays of this type.
         */
        override fun newArray(size: Int): Array<PaymentAmountArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAmountArgs> = Creator()
    }
}
