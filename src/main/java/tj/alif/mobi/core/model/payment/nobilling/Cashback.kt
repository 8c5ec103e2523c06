/*
 * Holds a cashback rate and limit as nullable strings and passes them between Android components
 * as a Parcelable. writeToParcel writes rate and then limit, and the nested Creator reads them
 * back in that same order.
 */
package tj.alif.mobi.core.model.payment.nobilling

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Cashback(
    val rate: String?,
    val limit: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rate)
        parcel.writeString(limit)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Cashback> {
        override fun createFromParcel(parcel: Parcel): Cashback {
            return Cashback(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Cashback?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cashback> = Creator()
    }
}
