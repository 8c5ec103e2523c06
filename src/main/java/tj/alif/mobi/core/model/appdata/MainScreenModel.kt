/*
 * Carries the main screen's balance text, item list, top item and background list across Android
 * Parcels, writing and reading every field by hand. writeToParcel emits the balance string first,
 * then writes each nullable part behind a 0 or 1 presence flag, adding a count and each element's
 * own record for the lists. Creator.createFromParcel consumes the values in exactly that order, so
 * both sides must change together.
 */
package tj.alif.mobi.core.model.appdata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tj.alif.mobi.core.model.ui.response.UIBackgroundResponse

@Keep
data class MainScreenModel(
    val balance: String?,
    val body: List<MainScreenItem>?,
    val top: MainScreenItem?,
    val backgrounds: List<UIBackgroundResponse>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainScreenModel> = Creator()
    }

    class Creator : Parcelable.Creator<MainScreenModel> {
        override fun createFromParcel(parcel: Parcel): MainScreenModel {
            return MainScreenModel(
                parcel.readString(),
                parcel.readInt().let {
                    // A 0 flag means the list was null; otherwise a count follows, so flag 1 and
                    // count 2 mean two item records are read next.
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<MainScreenItem>(size).apply {
                            repeat(size) {
                                add(MainScreenItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                },
                parcel.readInt().let {
                    // The top item's own record follows its flag directly, so it is read from the
                    // current parcel position.
                    if (it == 0) null else MainScreenItem.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<UIBackgroundResponse>(size).apply {
                            repeat(size) {
                                add(UIBackgroundResponse.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<MainScreenModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(balance)
        // Null and empty lists differ on the wire: null writes only 0, while an empty list writes
        // 1 and then count 0, so readers restore an empty list rather than null.
        if (body == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(body.size)
            body.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (top == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            top.writeToParcel(parcel, flags)
        }
        if (backgrounds == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(backgrounds.size)
            backgrounds.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
