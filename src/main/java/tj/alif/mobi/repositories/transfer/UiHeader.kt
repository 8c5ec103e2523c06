/*
 * Holds a header with an optional action and description and a required title and type. It is
 * parcelled as four strings in declaration order.
 */
package tj.alif.mobi.repositories.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UiHeader(
    val action: String?,
    val description: String?,
    val title: String,
    val type: String
) : Parcelable {

    /**
     * title and type are read with !!, so a Parcel holding null in those slots throws a
     * NullPointerException. action and description may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiHeader> {
        override fun createFromParcel(parcel: Parcel): UiHeader {
            return UiHeader(parcel)
        }

        override fun newArray(size: Int): Array<UiHeader?> {
            return arrayOfNulls(size)
        }
    }
}
