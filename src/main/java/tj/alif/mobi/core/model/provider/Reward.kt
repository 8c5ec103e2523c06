/*
 * Holds four optional reward amounts (percent, fixed, min and max) and parcels them. Each one is
 * written as a presence int, followed by the double only when the value is non-null, always in the
 * order percent, fixed, min, max.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Reward(
    val percent: Double?,
    val fixed: Double?,
    val min: Double?,
    val max: Double?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (percent == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(percent)
        }
        if (fixed == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(fixed)
        }
        if (min == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(min)
        }
        if (max == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(max)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            // The named arguments are still evaluated in this text order, which must match the
            // write order. For example, percent 1.5 with the rest null is stored as 1, 1.5, 0, 0,
            // 0.
            return Reward(
                percent = if (parcel.readInt() == 0) null else parcel.readDouble(),
                fixed = if (parcel.readInt() == 0) null else parcel.readDouble(),
                min = if (parcel.readInt() == 0) null else parcel.readDouble(),
                max = if (parcel.readInt() == 0) null else parcel.readDouble(),)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
