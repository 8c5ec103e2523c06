/*
 * Holds a store's integer active value, id, name and region id, and implements Parcelable by hand
 * so it can pass between Android components.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

import android.os.Parcel
import android.os.Parcelable

data class StoreData(
    val active: Int,
    val id: Int,
    val name: String,
    val regionId: Int
) : Parcelable {
    /**
     * Reads active, id, name, regionId in exactly writeToParcel's order. Reordering either side
     * alone scrambles the fields, and a null name makes the cast throw.
     */
    constructor(parcel: Parcel) : this(
        active = parcel.readInt(), id = parcel.readInt(), name = parcel.readString() as String,
        regionId = parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(active)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(regionId)

    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<StoreData> {
        override fun createFromParcel(parcel: Parcel): StoreData {
            return StoreData(parcel)
        }

        override fun newArray(size: Int): Array<StoreData?> {
            return arrayOfNulls(size)
        }
    }
}
