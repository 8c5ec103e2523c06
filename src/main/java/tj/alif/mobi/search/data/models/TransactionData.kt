/*
 * Holds one transaction row of the search results. All seven fields are nullable strings, amount
 * and date included, and they are parcelled as plain strings with no presence flags.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable

data class TransactionData(
    val transactionId: String?,
    val amount: String?,
    val description: String?,
    val img: String?,
    val date: String?,
    val operationType: String?,
    val transactionType: String?
) : Parcelable {
    /**
     * Reads the seven strings in the order writeToParcel writes them; readString returns null
     * where a null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * All fields are strings, so swapping two writes fails silently: writing date before img would
     * put the date into img on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(amount)
        parcel.writeString(description)
        parcel.writeString(img)
        parcel.writeString(date)
        parcel.writeString(operationType)
        parcel.writeString(transactionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR supplies the static field Android needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<TransactionData> {
        override fun createFromParcel(parcel: Parcel): TransactionData {
            return TransactionData(parcel)
        }

        override fun newArray(size: Int): Array<TransactionData?> {
            return arrayOfNulls(size)
        }
    }

}
