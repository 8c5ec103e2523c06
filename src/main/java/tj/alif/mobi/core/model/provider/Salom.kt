/*
 * Holds a provider's store, condition and limit settings, read from JSON under the names in its
 * Json annotations and passed between Android components as a Parcelable. Each nullable Boolean or
 * Double is written as an int flag, 1 when present and 0 when null, followed by the value only
 * when present. The Parcel constructor reads back in exactly that order, so both sides must change
 * together.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class Salom(
    @Json(name = "store_id") val storeId: String?,
    @Json(name = "all_conditions") val allConditions: Boolean?,
    val limit: Boolean?,
    @Json(name = "limit_sum") val limitSum: Double?,
    @Json(name = "type_salom") val typeSalom: String?
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel wrote them; for example, allConditions = false
     * was written as ints 1 then 0 and reads back as false, while a lone 0 reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        if (allConditions != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (allConditions) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (limit != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (limit) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (limitSum != null) {
            parcel.writeInt(1)
            parcel.writeDouble(limitSum)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(typeSalom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Salom> {
        override fun createFromParcel(parcel: Parcel): Salom {
            return Salom(parcel)
        }

        override fun newArray(size: Int): Array<Salom?> {
            return arrayOfNulls(size)
        }
    }
}
