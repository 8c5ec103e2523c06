/*
 * Holds an optional active flag and a qrType text and parcels them. The active flag is stored as a
 * presence int followed by a 1/0 value, and qrType is a nullable string.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class QR(
    val active: Boolean?,
    val qrType: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (active) 1 else 0)
        }
        out.writeString(qrType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QR> {
        override fun createFromParcel(parcel: Parcel): QR {
            // The second readInt runs only when the presence int is nonzero, which matches the one
            // or two ints writeToParcel wrote.
            return QR(
                if (parcel.readInt() == 0) null else if (parcel.readInt() == 0) false else true,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QR?> {
            return arrayOfNulls(size)
        }
    }
}
