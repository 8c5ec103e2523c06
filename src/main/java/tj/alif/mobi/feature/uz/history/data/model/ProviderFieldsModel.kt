/*
 * Parcelable id and value pair for a provider field, where Moshi maps the JSON key "val" to value.
 */
package tj.alif.mobi.feature.uz.history.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class ProviderFieldsModel(
    val id: String = "",
    @param:Json(name = "val") val value: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProviderFieldsModel> {
        override fun createFromParcel(parcel: Parcel): ProviderFieldsModel {
            // Both strings are read with !!, which holds because writeToParcel writes the two
            // non-null fields in this same order.
            return ProviderFieldsModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProviderFieldsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(value)
    }
}
