/*
 * Describes a good as an optional name and quantity that can pass through a Parcel, as
 * CreditPayload does for its goods list. writeToParcel writes the name, then an int flag (0 for
 * null, 1 for present) followed by the quantity when present. createFromParcel reads in that same
 * order, so both must change together.
 */
package tj.alif.mobi.core.model.credit

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Good(
    val name: String?,
    val quantity: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Good> = Creator()
    }

    class Creator : Parcelable.Creator<Good> {
        override fun createFromParcel(parcel: Parcel): Good {
            return Good(
                name = parcel.readString(),
                quantity = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<Good?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
