/*
 * Describes a merchant that a Moshi-generated adapter builds from JSON and that Android components
 * pass around as a Parcelable. writeToParcel and the Parcel constructor must keep the same field
 * order. Each nullable Int is written as a 0/1 presence flag, and the value follows only when the
 * flag is 1. Strings are written directly. The tag list is written as a flag, then a count, then
 * each element.
 */
package tj.alif.mobi.core.model.installment.merchants

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Merchant(
    val id: Int?,
    val integration: Int?,
    @Json(name = "logo_path")
    val logoPath: String?,
    val name: String?,
    val recommend: Int?,
    val tags: List<Tags>?
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel wrote them. For example, id=5 and
     * integration=null are written as ints 1, 5, 0, so id reads back as 5 and integration as null
     * without reading a value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<Tags>().apply {
            repeat(parcel.readInt()) {
                add(Tags.CREATOR.createFromParcel(parcel))
            }
        }.toList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (integration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(integration)
        }
        parcel.writeString(logoPath)
        parcel.writeString(name)
        if (recommend == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recommend)
        }
        // A null list writes only 0, while an empty list writes 1 then 0, so the two stay distinct
        // after reading.
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach {
                    it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Merchant> {
        override fun createFromParcel(parcel: Parcel): Merchant {
            return Merchant(parcel)
        }

        override fun newArray(size: Int): Array<Merchant?> {
            return arrayOfNulls(size)
        }
    }
}
