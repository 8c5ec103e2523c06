/*
 * Carries eight nullable integer fields and makes them Parcelable by hand. writeToParcel writes
 * each field as a 0/1 presence int, followed by the value when present. CREATOR.createFromParcel
 * reads the same pairs back in declaration order, so both methods must be changed together
 * whenever a field is added, removed or reordered.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Condition(
    val id: Int?,
    val merchantConditionId: Int?,
    val duration: Int?,
    val commission: Int?,
    val prepayment: Int?,
    val isActive: Int?,
    val partnerId: Int?,
    val eventId: Int?,
):Parcelable {

    // Each nullable field is written as a presence flag (0/1) followed by its value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: id = 12 writes 1 then 12, while id = null writes only 0, so the reader must not
        // consume a value slot for it.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (merchantConditionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(merchantConditionId)
        }

        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }

        if (commission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commission)
        }

        if (prepayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prepayment)
        }

        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isActive)
        }

        if (partnerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partnerId)
        }

        if (eventId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eventId)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Condition> {
        override fun createFromParcel(parcel: Parcel): Condition {
            // Kotlin evaluates arguments left to right, so each flag/value pair lands on the
            // constructor parameter in the position writeToParcel wrote it. A flag of 0 skips the
            // value read.
            return Condition(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Condition?> {
            return arrayOfNulls(size)
        }
    }

}
