/*
 * Carries a chosen payment method and its index through a parcel, writing the nested parcelable
 * before the int and reading them back in that order.
 */
package tj.alif.mobi.uzatto.presentation.arguments

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.payment.PaymentMethodData

/**
 * With defaults, the object has no method and index 0.
 */
data class SelectCardResultNavigatorData(val method: PaymentMethodData? = null, val index: Int = 0) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(method, flags)
        parcel.writeInt(index)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectCardResultNavigatorData> {
        override fun createFromParcel(parcel: Parcel): SelectCardResultNavigatorData {
            // The parcelable must be read before the int, mirroring writeToParcel.
            return SelectCardResultNavigatorData(
                parcel.readParcelable<PaymentMethodData>(SelectCardResultNavigatorData::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SelectCardResultNavigatorData?> {
            return arrayOfNulls(size)
        }
    }
}
