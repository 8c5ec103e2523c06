/*
 * Contact entry with an id, body, note and name that can be passed in a Parcel. writeToParcel and
 * createFromParcel must keep the same field order.
 */
package tj.alif.mobi.core.model.identification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PhoneContact(
    var id: Int,

    var body: String? = "",

    var note: String? = "",

    var name: String? = "",

    // not written to the parcel
    var key: String? = "",

    var refreshKey: Int = 0

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(body)
        parcel.writeString(note)
        parcel.writeString(name)
        parcel.writeInt(refreshKey)
    }

    companion object CREATOR : Parcelable.Creator<PhoneContact> {
        /**
         * Reads the fields in write order: id, body, note, name, then refreshKey. Key always comes
         * back as an empty string, whatever it held before writing.
         */
        override fun createFromParcel(parcel: Parcel): PhoneContact = PhoneContact(
            parcel.readInt(), parcel.readString(), parcel.readString(),
            parcel.readString(), "", parcel.readInt()
        )

        override fun newArray(size: Int): Array<PhoneContact?> = arrayOfNulls(size)
    }
}
