package tj.alif.mobi.core.model.deposits

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * One condition of a deposit or account offer: the detail row (icon, title, description) and the
 * short preview line with its icon shown on the offer card.
 */
@Keep
data class Description(
    val icon: String?,
    val title: String?,
    val description: String?,
    val preview: String?,
    val preview_icon: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Field order here must match createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(preview)
        dest.writeString(preview_icon)
    }

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description = Description(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
    }
}
