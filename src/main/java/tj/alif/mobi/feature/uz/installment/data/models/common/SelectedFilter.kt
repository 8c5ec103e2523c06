/*
 * Pairs a filter id with its FilterType and implements Parcelable by hand. The enum travels as its
 * name and is rebuilt with valueOf.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

import android.os.Parcel
import android.os.Parcelable

data class SelectedFilter(
    val id: Int,
    val type: FilterType
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. valueOf throws on a name that matches no
     * FilterType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        FilterType.valueOf(parcel.readString() as String)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedFilter> {
        override fun createFromParcel(parcel: Parcel): SelectedFilter {
            return SelectedFilter(parcel)
        }

        override fun newArray(size: Int): Array<SelectedFilter?> {
            return arrayOfNulls(size)
        }
    }
}
