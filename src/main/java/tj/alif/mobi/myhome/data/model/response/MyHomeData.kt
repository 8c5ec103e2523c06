/*
 * Holds a home's category id, title and order, and makes it a Parcelable so it can be passed
 * between Android components.
 */
package tj.alif.mobi.myhome.data.model.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MyHomeData(
    val categoryId: Int,
    val title: String,
    val order: Int,
) : Parcelable {

    /**
     * The write order here (int, string, int) must match the read order in createFromParcel, or
     * fields come back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(title)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyHomeData> {
        override fun createFromParcel(parcel: Parcel): MyHomeData {
            // A null title read back throws here, because the constructor needs a non-null String.
            return MyHomeData(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MyHomeData?> {
            return arrayOfNulls(size)
        }
    }
}
