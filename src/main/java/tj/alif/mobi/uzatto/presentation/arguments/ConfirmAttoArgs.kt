/*
 * Packs a confirmation screen's title, amount and optional card data into a parcel as two strings
 * followed by a nested parcelable, and restores them in that order.
 */
package tj.alif.mobi.uzatto.presentation.arguments

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.ui.common.ConfirmModalCardData

data class ConfirmAttoArgs(
    val title: String = "",
    val amount: String ="",
    val items: ConfirmModalCardData? =null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(amount)
        parcel.writeParcelable(items, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmAttoArgs> {
        override fun createFromParcel(parcel: Parcel): ConfirmAttoArgs {
            // The two strings are read with !!, which fits writeToParcel, because it only ever
            // writes the non-null title and amount fields.
            return ConfirmAttoArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<ConfirmModalCardData>(ConfirmAttoArgs::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<ConfirmAttoArgs?> {
            return arrayOfNulls(size)
        }
    }
}
