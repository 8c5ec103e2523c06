/*
 * Carries three Boolean flags plus phone and email strings, and makes them Parcelable by hand.
 * writeToParcel writes the flags as ints and then the two strings, and CREATOR reads them back in
 * that same order.
 */
package tj.alif.mobi.core.model.auth

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ResetPinPayload(
    val isDevice: Boolean = false,
    val isEmail: Boolean = false,
    val isPassportId: Boolean = false,
    var phone: String = "",
    val email: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isDevice) 1 else 0)
        parcel.writeInt(if (isEmail) 1 else 0)
        parcel.writeInt(if (isPassportId) 1 else 0)
        parcel.writeString(phone)
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetPinPayload> = object : Parcelable.Creator<ResetPinPayload> {

            override fun createFromParcel(source: Parcel): ResetPinPayload {
                // Reads must follow the write order exactly, because reordering either side shifts
                // every later field.
                return ResetPinPayload(
                    isDevice = source.readInt() != 0,
                    isEmail = source.readInt() != 0,
                    isPassportId = source.readInt() != 0,
                    phone = source.readString()!!,
                    email = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ResetPinPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
