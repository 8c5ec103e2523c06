/*
 * Stores a merchant's hours for each weekday, an all-day flag and a ready-made text, and builds
 * display text from them. Because it is Parcelable, the parcel constructor and writeToParcel must
 * use the same nine-field order.
 */
package tj.alif.mobi.repositories.config

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.doOnTrue
import tj.alif.mobi.common.extensions.isNotNullOrEmpty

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
     * Reads fields in the order writeToParcel writes them, so reordering either side would shift
     * values between fields.
     */
    constructor(parcel: Parcel) : this(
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


    fun inString(ctx: Context): String {
        // A non-empty simpleSting overrides everything else and is returned unchanged.
        if (simpleSting.isNullOrEmpty().not()) return simpleSting!!
        // Only the exact value "all" gives the 24-hour text.
        if (allDay == "all") return ctx.getString(R.string.merchant_24_hour)
        val times = StringBuilder()
        // Each non-empty day appends its label, its hours and a newline, in monday, saturday,
        // sunday order. For example, monday "9-18" alone gives the label plus "9-18\n", and with
        // no days set the result is an empty string.
        doOnTrue(monday.isNotNullOrEmpty()) {
            times.append("${ctx.getString(R.string.merchant_monday)}${monday}\n")
        }
        doOnTrue(saturday.isNotNullOrEmpty()) {
            times.append("${ctx.getString(R.string.merchant_saturday)}${saturday}\n")
        }
        doOnTrue(sunday.isNotNullOrEmpty()) {
            times.append("${ctx.getString(R.string.merchant_sunday)}${sunday}\n")
        }
        return times.toString()
    }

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

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WorkingHours> {
        override fun createFromParcel(parcel: Parcel): WorkingHours {
            return WorkingHours(parcel)
        }

        override fun newArray(size: Int): Array<WorkingHours?> {
            return arrayOfNulls(size)
        }
    }


}
