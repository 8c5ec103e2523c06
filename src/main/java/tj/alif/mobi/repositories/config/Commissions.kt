/*
 * Groups the fees for one fee type and payment method and makes them parcelable. Each Fee writes
 * and reads itself inline within the same Parcel.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.Fee

@Keep
data class Commissions(var feetype: String,
                          var paymentMethod : String,
                          var fee : List<Fee>) : Parcelable {
    /**
     * Reads feetype, paymentMethod, a count, then that many Fee records, mirroring writeToParcel.
     * A null string read for either field throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<Fee>().apply {
            for (i in 0 until parcel.readInt()) {
                val fee = Fee.CREATOR.createFromParcel(parcel)
                add(fee)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feetype)
        parcel.writeString(paymentMethod)
        // The count comes before the fees so the reader knows how many times to call Fee.CREATOR;
        // an empty list writes only 0.
        parcel.writeInt(fee.size)
        fee.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Commissions> {
        override fun createFromParcel(parcel: Parcel): Commissions {
            return Commissions(parcel)
        }

        override fun newArray(size: Int): Array<Commissions?> {
            return arrayOfNulls(size)
        }
    }
}
