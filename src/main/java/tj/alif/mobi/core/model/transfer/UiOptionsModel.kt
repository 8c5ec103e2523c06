/*
 * Lets option entries travel between Android components as Parcels: writeToParcel writes all nine
 * fields as strings and CREATOR reads them back by position into a new instance.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UiOptionsModel(
    var title: String,
    val action: String,
    var fullTitle: String,
    val gate: String = "",
    val type: String,
    var img: String,
    var homeImg: String,
    val style: String,
    val regex: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UiOptionsModel> {
        override fun createFromParcel(parcel: Parcel): UiOptionsModel {
            // Named arguments only label the reads; the order of the readString calls must still
            // match writeToParcel, and any non-null field read as null throws.
            return UiOptionsModel(
                title = parcel.readString()!!,
                action = parcel.readString()!!,
                fullTitle = parcel.readString()!!,
                gate = parcel.readString()!!,
                type = parcel.readString()!!,
                img = parcel.readString()!!,
                homeImg = parcel.readString()!!,
                style = parcel.readString()!!,
                regex = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UiOptionsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(action)
        dest.writeString(fullTitle)
        // gate is always written, even at its empty default, so the reader can consume a fixed
        // sequence of nine strings.
        dest.writeString(gate)
        dest.writeString(type)
        dest.writeString(img)
        dest.writeString(homeImg)
        dest.writeString(style)
        dest.writeString(regex)
    }
}
