/*
 * Carries an account and an amount as a Parcelable result object, with hand-written code that
 * writes and reads the two strings.
 */
package tj.alif.mobi.myhome.presentation.bottomsheet

import android.os.Parcel
import android.os.Parcelable

data class ResultEditFavoriteArg(
    val account: String = "",
    val amount: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(account)
            writeString(amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResultEditFavoriteArg> {
        /**
         * Reads fields in the same order writeToParcel writes them, account then amount; the !!
         * throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel) =
            ResultEditFavoriteArg(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<ResultEditFavoriteArg?> {
            return arrayOfNulls(size)
        }
    }
}
