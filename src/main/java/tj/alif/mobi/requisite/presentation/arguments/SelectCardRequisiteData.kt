/*
 * Carries a selected payment method and its index through a hand-written Parcel. writeToParcel
 * writes the method and then the index, and Creator.createFromParcel reads them back in that
 * order.
 */
package tj.alif.mobi.requisite.presentation.arguments

import android.os.Parcel
import android.os.Parcelable

import tj.alif.mobi.core.model.payment.PaymentMethodData

data class SelectCardRequisiteData(
    val method: PaymentMethodData? = null,
    val index: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null method is written as null and read back as null.
        parcel.writeParcelable(method, flags)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SelectCardRequisiteData> {
        override fun createFromParcel(parcel: Parcel): SelectCardRequisiteData {
            return SelectCardRequisiteData(
                parcel.readParcelable(SelectCardRequisiteData::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectCardRequisiteData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectCardRequisiteData> = Creator()
    }
}
