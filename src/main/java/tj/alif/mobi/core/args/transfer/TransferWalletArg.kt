/*
 * Adds hand-written Parcelable support for account, amount and a navigate flag, so the object can
 * be flattened into a Parcel and rebuilt by the CREATOR companion.
 */
package tj.alif.mobi.core.args.transfer

import android.os.Parcel
import android.os.Parcelable

data class TransferWalletArg(
    val account: String = "",
    val amount: String = "",
    val navigate: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(account)
            writeString(amount)
            // True is written as 1 and false as 0; createFromParcel treats any non-zero value as
            // true.
            writeInt(if (navigate) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransferWalletArg> {
        override fun createFromParcel(parcel: Parcel): TransferWalletArg {
            return with(parcel){
                // The values are read in the order writeToParcel writes them (account, amount,
                // flag), so reordering only one side would swap account and amount.
                TransferWalletArg(
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                )
            }
        }

        override fun newArray(size: Int): Array<out TransferWalletArg?> {
            return arrayOfNulls(size)
        }

    }
}
