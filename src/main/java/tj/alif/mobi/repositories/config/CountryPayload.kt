/*
 * Holds a country's identifiers, localized names and regions, and passes it between Android
 * components through a Parcel. writeToParcel and Creator.createFromParcel must keep the same field
 * order: id, isoId, iso2, names, then a region count followed by each region. Changing one side
 * without the other misreads every later field.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.core.model.config.Country
import tj.alif.mobi.core.model.config.CountryNames

@Keep
data class CountryPayload(
    var id: Int,
    var isoId: Int,
    var iso2: String,
    var name: CountryNames,
    var regions: List<Country>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryPayload> = Creator()
    }

    class Creator : Parcelable.Creator<CountryPayload> {
        override fun createFromParcel(parcel: Parcel): CountryPayload {
            return CountryPayload(
                id = parcel.readInt(),
                isoId = parcel.readInt(),
                iso2 = parcel.readString()!!,
                name = CountryNames.CREATOR.createFromParcel(parcel),
                regions = mutableListOf<Country>().apply {
                    // The count written by writeToParcel sets how many Country entries are read;
                    // for example, a count of 3 reads three regions, and 0 leaves the list empty.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Country.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CountryPayload?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isoId)
        parcel.writeString(iso2)
        name.writeToParcel(parcel, 0)
        // The size goes before the entries so the reader knows where the region list ends.
        parcel.writeInt(regions.size)
        regions.forEach { it.writeToParcel(parcel, 0) }
    }
}
