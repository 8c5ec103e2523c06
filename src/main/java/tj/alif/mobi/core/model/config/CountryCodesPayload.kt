/*
 * Holds one country's dialing data and localized names, and parcels it for Android. The fields are
 * written in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so any added or moved field must change both sides.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CountryCodesPayload(
    var name: CountryNames,
    var dial_code: String,
    var code: String,
    var mcc: String,
    var locationId: Int,
    var format: String,
    var regex: String = ""
) : Parcelable {
    /**
     * Each read string is asserted non-null, so a null string in the parcel throws here; the empty
     * regex default only applies to direct construction.
     */
    constructor(parcel: Parcel) : this(
        CountryNames.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The names go inline with no type header, which is why the constructor reads them
        // straight through CountryNames.CREATOR.
        name.writeToParcel(parcel, flags)
        parcel.writeString(dial_code)
        parcel.writeString(code)
        parcel.writeString(mcc)
        parcel.writeInt(locationId)
        parcel.writeString(format)
        parcel.writeString(regex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryCodesPayload> {
        override fun createFromParcel(parcel: Parcel): CountryCodesPayload {
            return CountryCodesPayload(parcel)
        }

        override fun newArray(size: Int): Array<CountryCodesPayload?> {
            return arrayOfNulls(size)
        }
    }
}
