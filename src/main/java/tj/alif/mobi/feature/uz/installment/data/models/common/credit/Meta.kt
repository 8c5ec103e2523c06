/*
 * Carries a credit's balance, completion value and id across Android components through a Parcel.
 * createFromParcel must read a Long and then two Ints in the order writeToParcel writes them, or
 * completion and creditId would silently swap.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.credit

import android.os.Parcel
import android.os.Parcelable

data class Meta(
    val balance: Long,
    val completion: Int,
    val creditId: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(balance)
        out.writeInt(completion)
        out.writeInt(creditId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
