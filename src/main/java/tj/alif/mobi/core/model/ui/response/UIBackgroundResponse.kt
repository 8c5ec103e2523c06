/*
 * Holds a pair of URLs, one for dark and one for light appearance, and makes them Parcelable.
 * writeToParcel writes darkUrl then lightUrl, and the Parcel constructor reads them in that same
 * order, so changing the order on one side only would swap the two values.
 */
package tj.alif.mobi.core.model.ui.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UIBackgroundResponse(
    val darkUrl: String?,
    val lightUrl: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(darkUrl)
        parcel.writeString(lightUrl)
    }

    companion object CREATOR : Parcelable.Creator<UIBackgroundResponse> {
        override fun createFromParcel(parcel: Parcel): UIBackgroundResponse {
            return UIBackgroundResponse(parcel)
        }

        override fun newArray(size: Int): Array<UIBackgroundResponse?> {
            return arrayOfNulls(size)
        }
    }
}
