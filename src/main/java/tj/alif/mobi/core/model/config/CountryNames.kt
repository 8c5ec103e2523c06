/*
 * Carries a country name under the language codes ru, en, uz and tg. It parcels the four strings
 * in that order, and the Parcel constructor must read them back identically.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CountryNames(
    var ru: String,
    var en: String,
    var uz: String,
    var tg: String
) : Parcelable {
    /**
     * A null string in the parcel fails the non-null assertion and throws instead of producing a
     * partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ru)
        parcel.writeString(en)
        parcel.writeString(uz)
        parcel.writeString(tg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryNames> {
        override fun createFromParcel(parcel: Parcel): CountryNames {
            return CountryNames(parcel)
        }

        override fun newArray(size: Int): Array<CountryNames?> {
            return arrayOfNulls(size)
        }
    }
}
