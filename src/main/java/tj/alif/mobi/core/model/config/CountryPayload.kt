/*
 * Describes a country with its ids, ISO-2 code, localized names and regions, and parcels it. The
 * scalar fields come first, then the names inline, then the regions, and the constructor reads
 * them back in the same sequence.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CountryPayload(
    var id: Int,
    var isoId: Int,
    var iso2: String,
    var name: CountryNames,
    var regions: List<Country>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        CountryNames.CREATOR.createFromParcel(parcel),
        // regions are written as a count followed by each entry
        List(parcel.readInt()) { Country.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isoId)
        parcel.writeString(iso2)
        name.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many entries follow; an empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(regions.size)
        regions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryPayload> {
        override fun createFromParcel(parcel: Parcel): CountryPayload {
            return CountryPayload(parcel)
        }

        override fun newArray(size: Int): Array<CountryPayload?> {
            return arrayOfNulls(size)
        }
    }

}
