/*
 * Holds a subway line's id, name and optional station list, and flattens them into a Parcel to
 * pass between Android components. Nested stations are written inline through SubwayStation's own
 * writeToParcel and read back through SubwayStation.CREATOR. Both classes' field orders must
 * therefore stay in step, or every later read shifts.
 */
package tj.alif.mobi.core.model.atto.subway

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SubwayLinesResponse(
    val id: Int?,
    val name: String?,
    val stations: List<SubwayStation>? = null
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (stations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many station records to consume. An empty list writes
            // flag 1 and size 0, so it reads back as an empty list rather than null.
            parcel.writeInt(stations.size)
            for (station in stations) {
                station.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubwayLinesResponse> {
        override fun createFromParcel(parcel: Parcel): SubwayLinesResponse {
            // The value is read only when the flag is nonzero, so a null id consumes one int and a
            // present id consumes two.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val name = parcel.readString()
            var stations: ArrayList<SubwayStation>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                stations = ArrayList(size)
                for (i in 0 until size) {
                    // Each call reads exactly one station's fields, leaving the parcel positioned
                    // at the next station.
                    stations.add(SubwayStation.CREATOR.createFromParcel(parcel))
                }
            }
            return SubwayLinesResponse(id, name, stations)
        }

        override fun newArray(size: Int): Array<SubwayLinesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
