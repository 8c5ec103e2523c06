/*
 * Region record of nullable id, body and key, Parcelable by hand so it can pass through Android
 * Parcels.
 */
package tj.alif.mobi.core.model.identification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Region(
    val id: Int?,
    val body: String?,
    val key: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A presence flag precedes the id so that null can be restored
        if (id == null) {
            // Only the 0 flag is written here, so createFromParcel reads no id and yields null.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(body)
        out.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            // Reading order must mirror writeToParcel; both strings stay nullable, so no !! is
            // needed.
            return Region(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }
}
