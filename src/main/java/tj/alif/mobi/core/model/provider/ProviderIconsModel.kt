/*
 * Wraps the list of icon image strings for a provider so the list can be passed as a Parcelable.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProviderIconsModel(
        val img: List<String>
) : Parcelable {
    /**
     * writeToParcel writes img from a non-null list, so createStringArrayList returns non-null
     * here and the assertion holds.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(img)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProviderIconsModel> {
            override fun createFromParcel(parcel: Parcel): ProviderIconsModel {
                return ProviderIconsModel(parcel)
            }

            override fun newArray(size: Int): Array<ProviderIconsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
