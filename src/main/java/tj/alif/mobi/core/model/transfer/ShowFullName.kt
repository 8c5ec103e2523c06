/*
 * Carries two flags, whether to show a full name and whether the patronymic is required. It
 * parcels them as ints, and writing and reading must keep the same order.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ShowFullName(
    val show: Boolean,
    val isPatronymicRequired: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is stored as 1 for true or 0 for false, with show first, which is the order
        // the constructor reads them back.
        parcel.writeInt(if (show) 1 else 0)
        parcel.writeInt(if (isPatronymicRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShowFullName> {
        override fun createFromParcel(parcel: Parcel): ShowFullName {
            return ShowFullName(parcel)
        }

        override fun newArray(size: Int): Array<ShowFullName?> {
            return arrayOfNulls(size)
        }
    }
}
