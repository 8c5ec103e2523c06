/*
 * Parcelable holder of four nullable strings and a nullable flag. writeToParcel and the Parcel
 * constructor use the same field order. The strings go through writeString and readString, which
 * carry null themselves, while isStopped needs its own two-int encoding.
 */
package tj.alif.mobi.core.model.appdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VisaOrder(
    val applicationId: String?,
    val visaCardType: String?,
    val orderType: String?,
    val applicationStatus: String?,
    val isStopped : Boolean?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag first, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationId)
        parcel.writeString(visaCardType)
        parcel.writeString(orderType)
        parcel.writeString(applicationStatus)
        // Writes a 1 followed by 0 or 1 for a value, or a single 0 for null; for example, false
        // gives 1,0 and null gives 0.
        isStopped?.let { parcel.writeInt(1); parcel.writeInt(if(it) 1 else  0) } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the CREATOR name to rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<VisaOrder> {
        override fun createFromParcel(parcel: Parcel): VisaOrder {
            return VisaOrder(parcel)
        }

        override fun newArray(size: Int): Array<VisaOrder?> {
            return arrayOfNulls(size)
        }
    }
}
