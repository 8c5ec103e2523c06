/*
 * Holds a product's optional id, name, title image and videos string, decoded from JSON and passed
 * through Parcels. Fields are written in declaration order. The nullable id and TitleImage each
 * get a leading 0/1 presence flag, while the strings are written directly.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

@Keep
data class ItemProduct(
    val id: Int?,
    val name: String?,
    @Json(name = "title_image")
    val titleImage: TitleImage?,
    val videos: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (titleImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            titleImage.writeToParcel(parcel, flags)
        }
        parcel.writeString(videos)
    }

    companion object CREATOR : Parcelable.Creator<ItemProduct> {
        override fun createFromParcel(parcel: Parcel): ItemProduct {
            // Reading mirrors the write: flag then id, name, flag then TitleImage from its
            // creator, then videos.
            return ItemProduct(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<TitleImage>().createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemProduct?> {
            return arrayOfNulls(size)
        }
    }
}
