/*
 * Holds optional strings for each weekday, an all-day value and a plain string, and copies them to
 * and from an Android Parcel by hand.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WorkingHours(
    var allDay: String? = null,
    var friday: String? = null,
    var monday: String? = null,
    var sunday: String? = null,
    var tuesday: String? = null,
    var saturday: String? = null,
    var thursday: String? = null,
    var wednesday: String? = null,
    var simpleSting: String? = null
) : Parcelable {

    /**
     * Writes all nine fields in declaration order; createFromParcel reads them back by position,
     * so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allDay)
        parcel.writeString(friday)
        parcel.writeString(monday)
        parcel.writeString(sunday)
        parcel.writeString(tuesday)
        parcel.writeString(saturday)
        parcel.writeString(thursday)
        parcel.writeString(wednesday)
        parcel.writeString(simpleSting)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WorkingHours> {
        override fun createFromParcel(parcel: Parcel): WorkingHours {
            // Each readString fills the constructor parameter at the same position, mirroring
            // writeToParcel; nulls come back as null.
            return WorkingHours(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WorkingHours?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkingHours> = Creator()
    }
}
