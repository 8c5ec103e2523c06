/*
 * Holds the transaction section of a search result: a count plus an optional list of
 * TransactionData. In the parcel it is laid out as count, a presence flag, then the list size and
 * each item. The count is stored on its own and is never derived from the list.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable

data class TransactionsPayload(
    private val count: Int,
    val items: List<TransactionData>?
) : Parcelable {
    // The item list is preceded by a 0/1 presence flag and then its size
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { TransactionData.CREATOR.createFromParcel(parcel) }
    )

    /**
     * A count of 5 with two items writes 5, 1, 2 and then both items. An empty list writes 1, 0
     * and reads back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (data in items) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionsPayload> {
        override fun createFromParcel(parcel: Parcel): TransactionsPayload {
            return TransactionsPayload(parcel)
        }

        override fun newArray(size: Int): Array<TransactionsPayload?> {
            return arrayOfNulls(size)
        }
    }

}
