/*
 * Represents one account of a card and moves it through an Android Parcel, writing and reading its
 * four fields in one fixed order.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CardAccount(

    val accountId: Int,
    val isDefault: Boolean,
    val balance: String?,
    val currency: String?

) : Parcelable {
    override fun describeContents() = 0

    /**
     * isDefault goes out as 1 or 0 and is read back as true for any non-zero int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(balance)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<CardAccount> {
        override fun createFromParcel(parcel: Parcel) = CardAccount(
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CardAccount?> = arrayOfNulls(size)
    }

    /**
     * Returns a copy with the new flag; the receiver keeps its old value.
     */
    fun setIsDefault(isDefault: Boolean): CardAccount {
        return copy(isDefault = isDefault)
    }
}
