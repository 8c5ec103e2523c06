/*
 * Holds one questionnaire contact (optional id, phone body, name and two optional notes) and lets
 * it be passed through a Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, so any field change must be made in both places.
 */
package tj.alif.mobi.core.model.installment.questionnaires

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ContactData(
    val id: Int?,
    val body: String,
    val name: String,
    val note: String?,
    val noteData: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading flag tells whether an id value follows
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as the flag 0 with no value after it, so the reader does not
        // consume an extra int; for example, id 5 is written as 1 and then 5.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(body)
        parcel.writeString(name)
        parcel.writeString(note)
        parcel.writeString(noteData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactData> {
        override fun createFromParcel(parcel: Parcel): ContactData {
            return ContactData(parcel)
        }

        override fun newArray(size: Int): Array<ContactData?> {
            return arrayOfNulls(size)
        }
    }
}
