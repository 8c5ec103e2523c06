package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * A region of a country, with its names in each app language.
 */
@Keep
data class Country(
    var id: Int,
    var name: CountryNames
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        name.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Country> {
            // Reads in the order writeToParcel writes: id, then the names inline.
            override fun createFromParcel(parcel: Parcel): Country = Country(
                parcel.readInt(),
                CountryNames.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }
}
