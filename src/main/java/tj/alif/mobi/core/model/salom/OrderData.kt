/*
 * Carries a delivery flag, a city id and a delivery point id between Android components as a
 * Parcelable, so writeToParcel and createFromParcel must handle the same three ints in the same
 * order.
 */
package tj.alif.mobi.core.model.salom

import android.os.Parcel
import android.os.Parcelable

data class OrderData(
    val delivery: Boolean,
    val cityId: Int,
    val deliveryPointId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as an int, 1 or 0, and reading treats any non-zero value as true.
        parcel.writeInt(if (delivery) 1 else 0)
        parcel.writeInt(cityId)
        parcel.writeInt(deliveryPointId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderData> {
        override fun createFromParcel(parcel: Parcel): OrderData {
            // Arguments are evaluated left to right, so the reads match the write order.
            return OrderData(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderData> = Creator()
    }
}
