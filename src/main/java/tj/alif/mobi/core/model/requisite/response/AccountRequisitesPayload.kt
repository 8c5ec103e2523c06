/*
 * Carries three optional strings and copies them to and from an Android Parcel, reading them back
 * in the same mfo, pin, tin order they were written.
 */
package tj.alif.mobi.core.model.requisite.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AccountRequisitesPayload(
    val mfo: String? = "",
    val pin: String? = "",
    val tin: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mfo)
        out.writeString(pin)
        out.writeString(tin)
    }

    companion object CREATOR : Parcelable.Creator<AccountRequisitesPayload> {
        override fun createFromParcel(parcel: Parcel): AccountRequisitesPayload {
            return AccountRequisitesPayload(
                mfo = parcel.readString(),
                pin = parcel.readString(),
                tin = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AccountRequisitesPayload?> {
            return arrayOfNulls(size)
        }
    }
}
