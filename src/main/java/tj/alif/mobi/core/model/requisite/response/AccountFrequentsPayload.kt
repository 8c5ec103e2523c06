/*
 * Holds five optional string lists and copies them into an Android Parcel and back. writeToParcel
 * and the CREATOR companion must handle the fields in the same order, because a Parcel is read by
 * position and carries no field names.
 */
package tj.alif.mobi.core.model.requisite.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AccountFrequentsPayload(
    val accounts: List<String>? = null,
    val mfos: List<String>? = null,
    val receiversNames: List<String>? = null,
    val sendersNames: List<String>? = null,
    val tins: List<String>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as a length marker that createStringArrayList turns back into
        // null, so null survives the round trip instead of becoming an empty list.
        out.writeStringList(accounts)
        out.writeStringList(mfos)
        out.writeStringList(receiversNames)
        out.writeStringList(sendersNames)
        out.writeStringList(tins)
    }

    companion object CREATOR : Parcelable.Creator<AccountFrequentsPayload> {
        override fun createFromParcel(parcel: Parcel): AccountFrequentsPayload {
            return AccountFrequentsPayload(
                accounts = parcel.createStringArrayList(),
                mfos = parcel.createStringArrayList(),
                receiversNames = parcel.createStringArrayList(),
                sendersNames = parcel.createStringArrayList(),
                tins = parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<AccountFrequentsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
