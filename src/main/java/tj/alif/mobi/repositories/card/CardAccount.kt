/*
 * Holds one card account that can travel through an Android Parcel. writeToParcel writes the id,
 * the default flag, the balance and the currency. Creator reads them back in that exact order.
 * setIsDefault gives a changed copy instead of mutating this instance.
 */
package tj.alif.mobi.repositories.card

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CardAccount(var accountId: Int,
                       var isDefault: Boolean,
                       var balance: String,
                       var currency: String) : Parcelable {
    /**
     * Only isDefault differs in the returned instance. The receiver keeps its old flag, so callers
     * must use the result.
     */
    fun setIsDefault(isDefault: Boolean): CardAccount {
        return CardAccount(accountId = this.accountId, isDefault = isDefault, balance = this.balance, currency = this.currency)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        // The flag is stored as 1 or 0. createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(balance)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CardAccount> {
        /**
         * Reads must mirror the write order. The !! calls hold because balance and currency are
         * non-null Strings when written.
         */
        override fun createFromParcel(parcel: Parcel): CardAccount =
                CardAccount(
                        accountId = parcel.readInt(),
                        isDefault = parcel.readInt() != 0,
                        balance = parcel.readString()!!,
                        currency = parcel.readString()!!
                )

        override fun newArray(size: Int): Array<CardAccount?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardAccount> = Creator()
    }
}
