/*
 * Passes payment arguments (provider id, amount and account) through a Parcel, writing and reading
 * them in that fixed order.
 */
package tj.alif.mobi.core.args.payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentArgs(
    val providerId: Int = 0,
    val amount: String? = "",
    val account: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(providerId)
        dest.writeString(amount)
        dest.writeString(account)
    }

    companion object CREATOR : Parcelable.Creator<PaymentArgs> {
        override fun createFromParcel(parcel: Parcel): PaymentArgs {
            // This read order must match writeToParcel exactly: the int first, then amount, then
            // account.
            return PaymentArgs(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
