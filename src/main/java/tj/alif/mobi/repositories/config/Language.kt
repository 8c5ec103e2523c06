/*
 * Holds a language code pair as two strings and lets Android pass it between components as a
 * Parcelable, writing and reading the fields in the same order.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Language(
    var lang: String,
    var value: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        /**
         * Reads lang then value, matching writeToParcel; a null string in the parcel makes the
         * non-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): Language = Language(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
