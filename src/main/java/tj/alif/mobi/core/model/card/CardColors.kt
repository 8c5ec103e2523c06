/*
 * Describes a card's colour settings as a type string plus three optional nested colour parts, and
 * lets the whole set cross an Android Parcel. Each nested part is preceded by an int presence
 * marker, 0 for null and 1 for present, followed by that part's own parcel data.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import tj.alif.mobi.repositories.card.Gradient

@Keep
data class CardColors(
    val type: String?,
    val solid: Solid?,
    val gradient: Gradient?,
    val mainScreenCardDesignColor: MainScreenCardDesignColor?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CardColors> {
        /**
         * Reads in the same order writeToParcel writes: the type first, then for each part a
         * marker that decides whether its creator runs; a 0 marker leaves the part null and reads
         * nothing more for it.
         */
        override fun createFromParcel(parcel: Parcel): CardColors {
            return CardColors(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Solid.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Gradient.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) MainScreenCardDesignColor.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CardColors?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        if (solid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            solid.writeToParcel(dest, flags)
        }
        if (gradient == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            gradient.writeToParcel(dest, flags)
        }
        if (mainScreenCardDesignColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mainScreenCardDesignColor.writeToParcel(dest, flags)
        }
    }


}
