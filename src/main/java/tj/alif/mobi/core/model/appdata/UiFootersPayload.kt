/*
 * Parcelable pair of an action and child strings. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package tj.alif.mobi.core.model.appdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UiFootersPayload(
    var action: String,
    var children: List<String>
): Parcelable {
    /**
     * The !! throws NullPointerException if the parcel holds a null string or list, so both fields
     * are non-null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeStringList(children)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UiFootersPayload> {
        override fun createFromParcel(parcel: Parcel): UiFootersPayload {
            return UiFootersPayload(parcel)
        }

        override fun newArray(size: Int): Array<UiFootersPayload?> {
            return arrayOfNulls(size)
        }
    }
}
