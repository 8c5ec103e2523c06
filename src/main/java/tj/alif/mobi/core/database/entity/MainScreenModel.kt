/*
 * Holds the main screen's optional top item and optional list of body items, and carries them
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must stay in step: first a
 * presence flag, then the body count and its items, then the top item.
 */
package tj.alif.mobi.core.database.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tj.alif.mobi.core.model.appdata.MainScreenItem

@Keep
data class MainScreenModel(
    val body: List<MainScreenItem>?,
    val top: MainScreenItem?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MainScreenModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MainScreenModel {
            // A flag of 0 restores a null body. Any other value means a count and that many items
            // follow, so an empty list comes back as empty, not null.
            val ml = parcel.readInt()
            val list = if (ml == 0) null else List(parcel.readInt()) {
                parcel.readParcelable<MainScreenItem>(MainScreenModel::class.java.classLoader)
            } as List<MainScreenItem>
            return MainScreenModel(
                body = list,
                top = parcel.readParcelable<MainScreenItem>(MainScreenModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MainScreenModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        body?.let {
            parcel.writeInt(1)
            parcel.writeInt(body.size)
            for (item in body) {
                parcel.writeParcelable(item, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeParcelable(top, flags)
    }
}
