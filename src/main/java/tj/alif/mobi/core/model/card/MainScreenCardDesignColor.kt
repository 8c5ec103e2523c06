package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Colors of a card on the main screen: name is the color of the card name, balance the color of
 * the balance text. Either may be null.
 */
@Keep
data class MainScreenCardDesignColor(
    val name: String?,
    val balance: String?
) : Parcelable {

    // Reads in the order writeToParcel writes: name, then balance.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(balance)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MainScreenCardDesignColor> {
        override fun createFromParcel(parcel: Parcel): MainScreenCardDesignColor {
            return MainScreenCardDesignColor(parcel)
        }

        override fun newArray(size: Int): Array<MainScreenCardDesignColor?> {
            return arrayOfNulls(size)
        }
    }
}
