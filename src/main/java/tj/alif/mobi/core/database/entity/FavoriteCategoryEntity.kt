/*
 * Room row in the houses table for a favourite category keyed by categoryId. It is Parcelable by
 * writing its three fields in order and reading them back in that same order.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

@Entity(tableName = "houses")
data class FavoriteCategoryEntity(
    @PrimaryKey
    val categoryId: Int,
    val title: String,
    val order: Int,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categoryId)
        parcel.writeString(title)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteCategoryEntity> {
        override fun createFromParcel(parcel: Parcel): FavoriteCategoryEntity {
            // title is read with !!, so a null written in its place would throw.
            return FavoriteCategoryEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FavoriteCategoryEntity?> {
            return arrayOfNulls(size)
        }
    }


}
