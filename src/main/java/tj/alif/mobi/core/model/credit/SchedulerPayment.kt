/*
 * Holds one scheduled credit payment and sends it between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package tj.alif.mobi.core.model.credit

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import androidx.annotation.Keep

@Keep
data class SchedulerPayment(
    val paymentDate: String?,
    val paid: Boolean,
    val paymentID: Int?,
    val unpaidAmount: Long?,
    var header: String?="",
    var viewType: Int = 2,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.paymentDate)
        // true is written as 1, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (this.paid) 1 else 0)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (this.paymentID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.paymentID!!)
        }
        if (this.unpaidAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.unpaidAmount!!)
        }

        parcel.writeString(this.header)
        parcel.writeInt(this.viewType)

    }
    companion object CREATOR : Creator<SchedulerPayment> {
        /**
         * For paymentID and unpaidAmount the flag is read first; a flag of 0 gives null and no
         * value is read.
         */
        override fun createFromParcel(source: Parcel) = SchedulerPayment(
            paymentDate = source.readString(),
            paid = source.readInt() != 0,
            paymentID = if (source.readInt() != 0) source.readInt() else null,
            unpaidAmount = if (source.readInt() != 0) source.readLong() else null,
            header = source.readString(),
            viewType = source.readInt(),
        )

        override fun newArray(size: Int): Array<SchedulerPayment?> {
            return arrayOfNulls(size)
        }
    }
}
