/*
 * Wraps a code, a message and a list of cities, and flattens them into a Parcel by hand. Each
 * level writes its fields in a fixed sequence, and its CREATOR reads them back in that same
 * sequence. Payload and City are written inline rather than as separate parcelables, so every read
 * depends purely on position.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class CityModel(val code: Int, val message: String, val payload: Payload) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        // Payload is written inline with no marker, so the reader must consume it directly after
        // message.
        payload.writeToParcel(parcel, flags)
    }

    @Keep
    data class City(val cityId: Int, val cityName: String) : Parcelable {
        override fun describeContents(): Int  = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(cityId)
            parcel.writeString(cityName)
        }

        companion object CREATOR : Parcelable.Creator<City> {
            override fun createFromParcel(parcel: Parcel) = City(
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<City?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class Payload(val cities: List<City>) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count prefix tells createFromParcel how many cities follow; for two cities, 2 is
            // written, then the id and name of each.
            parcel.writeInt(cities.size)
            cities.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Payload> {
            override fun createFromParcel(parcel: Parcel): Payload {
                val size = parcel.readInt()
                val cities = ArrayList<City>(size)
                for (i in 0 until size) {
                    cities.add(City.createFromParcel(parcel))
                }
                return Payload(cities)
            }

            override fun newArray(size: Int): Array<Payload?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<CityModel> {
        override fun createFromParcel(parcel: Parcel) = CityModel(
            parcel.readInt(),
            parcel.readString()!!,
            Payload.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CityModel?> = arrayOfNulls(size)
    }
}
