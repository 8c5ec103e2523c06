/*
 * Pairs an id with a token and parcels them as two strings in that order. Both are required, so
 * createFromParcel throws if either arrives as null.
 */
package tj.alif.mobi.core.model.superapp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuperAppUserJwtTokenPayload(
    val id: String,
    val token: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperAppUserJwtTokenPayload> {
        override fun createFromParcel(parcel: Parcel): SuperAppUserJwtTokenPayload {
            // Named arguments are evaluated top to bottom, so id is read before token, matching
            // writeToParcel.
            return SuperAppUserJwtTokenPayload(
                id = parcel.readString()!!,
                token = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SuperAppUserJwtTokenPayload?> {
            return arrayOfNulls(size)
        }
    }
}
