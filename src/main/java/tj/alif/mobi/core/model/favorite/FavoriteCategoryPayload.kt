/*
 * A favorite category with an id, a title and an order, made Parcelable by hand. writeToParcel and
 * the Parcel constructor must handle the same three fields in the same order.
 */
package tj.alif.mobi.core.model.favorite

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FavoriteCategoryPayload(
    val categoryId: Int,
    val title: String, // Название категории
    val order: Int
) : Parcelable {
    /**
     * Reads an int, a string and an int, in that order; a null title in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(title)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteCategoryPayload> {
        override fun createFromParcel(parcel: Parcel): FavoriteCategoryPayload {
            return FavoriteCategoryPayload(parcel)
        }

        override fun newArray(size: Int): Array<FavoriteCategoryPayload?> {
            return arrayOfNulls(size)
        }
    }
}
