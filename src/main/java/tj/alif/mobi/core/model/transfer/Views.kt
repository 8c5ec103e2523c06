/*
 * Carries a type, a step and an optional list of Fields, and flattens them into an Android Parcel;
 * the Parcel constructor reads values back in exactly the order writeToParcel writes them.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Views(
    val type: String,
    val step: String,
    val fields: List<Fields>?
) : Parcelable {
    /**
     * The !! calls throw if either string comes back null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        // A 0 marker means the field list was null; otherwise a count and the items follow
        if (0 != source.readInt()) ArrayList<Fields>().apply {
            repeat(source.readInt()) {
                add(Fields.CREATOR.createFromParcel(source))
            }
        } else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(step)
        if (fields == null) {
            writeInt(0)
        } else {
            // Marker 1 keeps an empty list apart from null: an empty list writes 1 then 0 and
            // reads back as an empty list.
            writeInt(1)
            writeInt(fields.size)
            fields.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Views> = object : Parcelable.Creator<Views> {
            override fun createFromParcel(source: Parcel): Views = Views(source)
            override fun newArray(size: Int): Array<Views?> = arrayOfNulls(size)
        }
    }
}
