/*
 * Request body that carries a passport id, which Moshi serializes under the key passport_id; it is
 * Parcelable so it can be passed through a Parcel.
 */
package tj.alif.mobi.core.model.installment.request

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class AuthorizeRequest(
    @Json(name = "passport_id")
    val passportId: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * The single nullable string is written and read at the same position, so a null passportId
     * survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passportId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorizeRequest> {
        override fun createFromParcel(parcel: Parcel): AuthorizeRequest {
            return AuthorizeRequest(parcel)
        }

        override fun newArray(size: Int): Array<AuthorizeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
