/*
 * Carries three text values and writes them to, and reads them back from, an Android Parcel so the
 * object can be passed between components.
 */
package tj.alif.mobi.favorites.domain.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExtraInfo(
    val additionalProp1: String = "",
    val additionalProp2: String = "",
    val additionalProp3: String = ""
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, because a Parcel stores
        // values only by position.
        parcel.writeString(additionalProp1)
        parcel.writeString(additionalProp2)
        parcel.writeString(additionalProp3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraInfo> {
        override fun createFromParcel(parcel: Parcel): ExtraInfo {
            // Each non-null assertion throws if the parcel yields a null string.
            return ExtraInfo(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
