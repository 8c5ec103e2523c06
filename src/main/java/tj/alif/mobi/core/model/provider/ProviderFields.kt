/*
 * Holds one provider input field's settings (title, prefixes, keyboard, regex and mask) plus the
 * mutable entered value and chosen prefix, and passes them between Android components as a
 * Parcelable. The secondary constructor reads the fields back in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProviderFields(
        val id: String?,
        val title: String?,
        val prefix: String?,
        val functionalPrefix: List<String>?,
        val keyboard: String?,
        val regex: String?,
        val mask: String? = "",
        var value: String? = "",
        var selectedPrefix: String = ""
) : Parcelable {
    /**
     * selectedPrefix is non-null, so its read is asserted; this holds because writeToParcel always
     * writes a non-null string in that slot.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(prefix)
        parcel.writeStringList(functionalPrefix)
        parcel.writeString(keyboard)
        parcel.writeString(regex)
        parcel.writeString(mask)
        parcel.writeString(value)
        parcel.writeString(selectedPrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<ProviderFields> {
        override fun createFromParcel(parcel: Parcel): ProviderFields {
            return ProviderFields(parcel)
        }

        override fun newArray(size: Int): Array<ProviderFields?> {
            return arrayOfNulls(size)
        }
    }


}
