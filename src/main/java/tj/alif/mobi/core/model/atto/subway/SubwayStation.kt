/*
 * Describes one subway station, mapped by Moshi from the JSON keys line_id and line_name. It is
 * Parcelable so it can travel alone or inside SubwayLinesResponse's station list. Each nullable
 * integer is written as a presence flag followed by its value, while strings are written directly.
 * All fields go out in the order the constructor call reads them back.
 */
package tj.alif.mobi.core.model.atto.subway

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class SubwayStation(
    val id: Int?,
    val name: String?,
    @Json(name = "line_id")
    val lineId: Int?,
    @Json(name = "line_name")
    val lineName: String?,
    val color: String?,
    val pinned: Int? = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable integers are preceded by a presence flag (0 = null, 1 = present)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (lineId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineId)
        }
        parcel.writeString(lineName)
        parcel.writeString(color)
        // A null pinned stays null after the round trip instead of falling back to the default 0.
        if (pinned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pinned)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubwayStation> {
        override fun createFromParcel(parcel: Parcel): SubwayStation {
            // Kotlin evaluates arguments left to right, so the reads follow the exact write order:
            // flag and id, name, flag and lineId, lineName, color, then flag and pinned.
            return SubwayStation(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SubwayStation?> {
            return arrayOfNulls(size)
        }
    }
}
