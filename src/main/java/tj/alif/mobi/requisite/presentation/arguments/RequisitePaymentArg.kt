/*
 * Carries a requisite transfer's recipient and payment details between screens through a
 * hand-written Parcel. writeToParcel writes seven strings and then the amount, and
 * Creator.createFromParcel reads them back in that same order.
 */
package tj.alif.mobi.requisite.presentation.arguments

import android.os.Parcel
import android.os.Parcelable

data class RequisitePaymentArg(
    val mfo: String = "",
    val account: String = "",
    val receiverName: String = "",
    val recipientID: String = "",
    val paymentDescription: String = "",
    val senderName: String = "",
    val title: String = "",
    val amount: Int = 0,
) : Parcelable {

    /**
     * Any field added, removed or reordered here must change in createFromParcel too, or the
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mfo)
        parcel.writeString(account)
        parcel.writeString(receiverName)
        parcel.writeString(recipientID)
        parcel.writeString(paymentDescription)
        parcel.writeString(senderName)
        parcel.writeString(title)
        parcel.writeInt(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequisitePaymentArg> {
        override fun createFromParcel(parcel: Parcel): RequisitePaymentArg {
            // The non-null assertions hold only because every string written is a non-null String.
            return RequisitePaymentArg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<RequisitePaymentArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by that name when it reads
         * the Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequisitePaymentArg> = Creator()
    }
}
