/*
 * Holds a store id, condition and limit flags and an optional limit sum, mapped from JSON keys
 * such as store_id by Moshi. It parcels these fields in a fixed order that its Parcel constructor
 * mirrors.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class Salom(
    @Json(name = "store_id") val storeId: String,
    @Json(name = "all_conditions") val allConditions: Boolean,
    val limit: Boolean,
    @Json(name = "limit_sum") val limitSum: Double?)  : Parcelable {

    /**
     * readString()!! throws if a null string was written. writeToParcel always writes a non-null
     * storeId, so this holds for Parcels it produced.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt() != 0,
        source.readInt() != 0,
        if (source.readInt() == 0) null else source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(storeId)
        writeInt((if (allConditions) 1 else 0))
        writeInt((if (limit) 1 else 0))

        // The 1 or 0 flag lets the reader tell a null limitSum apart from a written value such as
        // 0.0.
        if (limitSum != null) {
            writeInt(1)
            writeDouble(limitSum)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Salom> = object : Parcelable.Creator<Salom> {
            override fun createFromParcel(source: Parcel): Salom = Salom(source)
            override fun newArray(size: Int): Array<Salom?> = arrayOfNulls(size)
        }
    }

}
