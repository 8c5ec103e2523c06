/*
 * Pairs a balance with a completion value and passes them through Parcels. Both fields are
 * non-null primitives, so no presence flags are written: a Long, then an Int, read back in the
 * same order.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Meta(
    val balance: Long,
    val completion: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(balance)
        parcel.writeInt(completion)
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
