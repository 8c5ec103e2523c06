/*
 * Carries a deposit's id and name between Android components as a hand-written Parcelable made of
 * two nullable strings. The parcel stores the fields by position, so the write order and the read
 * order must match.
 */
package tj.alif.mobi.feature.tj.deposits.data.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable data class for data needed to edit an account name.
 */
data class ForEditAccountData(
    val depositId: String?,
    val depositName: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id is written first and the name second, matching the constructor argument order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(depositId)
        writeString(depositName)
    }

    companion object CREATOR : Parcelable.Creator<ForEditAccountData> {
        override fun createFromParcel(parcel: Parcel): ForEditAccountData {
            return with(parcel) {
                ForEditAccountData(
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<ForEditAccountData?> {
            return arrayOfNulls(size)
        }
    }
}
