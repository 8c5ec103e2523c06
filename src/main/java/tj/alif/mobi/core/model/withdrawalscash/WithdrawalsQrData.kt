/*
 * Carries a cash point's id, address, city and office between Android components as a Parcelable.
 * writeToParcel writes the four strings in one fixed order, and CREATOR reads them back in that
 * same order, so both sides must change together.
 */
package tj.alif.mobi.core.model.withdrawalscash

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WithdrawalsQrData(
    val cashId: String,
    val address: String,
    val city: String,
    val office: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cashId)
        writeString(address)
        writeString(city)
        writeString(office)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawalsQrData> {
        /**
         * A null string read from the parcel throws NullPointerException through !! instead of
         * building the object.
         */
        override fun createFromParcel(parcel: Parcel) = WithdrawalsQrData(
            cashId = parcel.readString()!!,
            address = parcel.readString()!!,
            city = parcel.readString()!!,
            office = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<WithdrawalsQrData>(size)
    }
}
