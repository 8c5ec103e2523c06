/*
 * Parcelable pair of an int title resource and a destination account type, written and read as an
 * int and then a string.
 */
package tj.alif.mobi.feature.uz.history.data.model

import android.os.Parcel
import android.os.Parcelable

data class FilterOperationType(
    val title: Int,
    val destAccountType: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeString(destAccountType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterOperationType> {
        override fun createFromParcel(parcel: Parcel): FilterOperationType {
            // The !! would throw on a null string, but writeToParcel never writes one because
            // destAccountType is non-null.
            return FilterOperationType(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FilterOperationType?> {
            return arrayOfNulls(size)
        }
    }
}
