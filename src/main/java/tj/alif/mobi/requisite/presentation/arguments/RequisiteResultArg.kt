/*
 * Carries the outcome of a requisite payment to the result screen through a hand-written Parcel.
 * writeToParcel writes three strings, the result type's name and two Parcelables, and
 * Creator.createFromParcel reads them back in that order.
 */
package tj.alif.mobi.requisite.presentation.arguments

import android.os.Parcel
import android.os.Parcelable

import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.requisite.common.RequisiteData

data class RequisiteResultArg(
    val description: String,
    val amount: String,
    val date: String,
    val type: PaymentResultType,
    val requisiteData: RequisiteData,
    val destPaymentMethod: PaymentMethodData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(amount)
        parcel.writeString(date)
        // The enum is stored by name, so reading it back needs a constant with exactly that name,
        // or valueOf throws IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeParcelable(requisiteData, flags)
        // destPaymentMethod may be null; writeParcelable records the null and readParcelable
        // returns null for it.
        parcel.writeParcelable(destPaymentMethod, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequisiteResultArg> {
        override fun createFromParcel(parcel: Parcel): RequisiteResultArg {
            return RequisiteResultArg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PaymentResultType.valueOf(parcel.readString()!!),
                parcel.readParcelable(RequisiteResultArg::class.java.classLoader)!!,
                parcel.readParcelable(RequisiteResultArg::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RequisiteResultArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequisiteResultArg> = Creator()
    }

}
