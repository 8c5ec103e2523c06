/*
 * Carries a city list response (a status code, a message and a payload of cities) in a form that
 * can pass through an Android Parcel. Each level writes its fields in a fixed order, and its
 * Parcel constructor reads them back in that same order. CityModel hands off to Payload, and
 * Payload hands off to each City, so the three readers and the three writers must change together.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CityModel(
    val code: Int,
    val message: String,
    val payload: Payload
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: code, message, then the nested payload. The !!
     * throws if a null string was stored for message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        Payload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        // Payload is written inline rather than through writeParcelable, so no class name is
        // stored, and the reader calls Payload.CREATOR directly.
        payload.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CityModel> {
        override fun createFromParcel(parcel: Parcel): CityModel {
            return CityModel(parcel)
        }

        override fun newArray(size: Int): Array<CityModel?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    data class Payload(
        val cities: List<City>
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            arrayListOf<City>().apply {
                // The count is read once as the range end, then that many City records follow; a
                // count of 2 reads two int and string pairs.
                for (i in 0 until parcel.readInt()) {
                    add(City(parcel))
                }
            }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Size goes first so the reading constructor knows how many cities follow; an empty
            // list writes only 0.
            parcel.writeInt(cities.size)
            cities.forEach {
                it.writeToParcel(parcel, 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                return Payload(parcel)
            }

            override fun newArray(size: Int): Array<Payload?> {
                return arrayOfNulls(size)
            }
        }

    }

    @Keep
    data class City(
        val cityId: Int,
        val cityName: String
    ) : Parcelable {
        /**
         * Reads cityId then cityName, matching the order in writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(cityId)
            parcel.writeString(cityName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel): City {
                return City(parcel)
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }

}
