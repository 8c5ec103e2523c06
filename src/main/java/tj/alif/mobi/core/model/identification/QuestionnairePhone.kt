/*
 * Phone record with optional id and note, Parcelable by hand so it can be written to and rebuilt
 * from an Android Parcel.
 */
package tj.alif.mobi.core.model.identification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QuestionnairePhone(
    val id: Int?,
    val body: String,
    val name: String,
    val note: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the id so that null can be restored
        if (id == null) {
            // With id 7 the parcel holds 1 then 7; with null it holds only 0, and the reader then
            // skips the second int.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(body)
        out.writeString(name)
        out.writeString(note)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionnairePhone> {
        override fun createFromParcel(parcel: Parcel): QuestionnairePhone {
            // Reads mirror the write order; body and name take !! because they are written from
            // non-null fields.
            return QuestionnairePhone(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuestionnairePhone?> {
            return arrayOfNulls(size)
        }
    }
}
