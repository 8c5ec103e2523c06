/*
 * Parcelable pair of Int fields with hand-written value equality, hashing and toString, matching
 * what a data class would generate.
 */
package tj.alif.mobi.core.model.history

import android.os.Parcel
import android.os.Parcelable

class HistoryTransactionStatus(
    val iconId: Int,
    val title : Int,
) : Parcelable {

    /**
     * Reads iconId then title, the same order writeToParcel writes them; changing either order
     * alone would swap the two values.
     */
    constructor(parcel: Parcel) : this(
        iconId = parcel.readInt(),
        title = parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconId)
        parcel.writeInt(title)
    }

    /**
     * Equal only when both Int fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryTransactionStatus) return false
        if (iconId != other.iconId) return false
        return title == other.title
    }

    /**
     * Combines fields as 31 * iconId + title, consistent with equals; e.g. iconId 2, title 5 gives
     * 67.
     */
    override fun hashCode(): Int {
        var result = iconId
        result = 31 * result + title
        return result
    }

    override fun toString(): String =
        "HistoryTransactionStatus(iconId=$iconId, title=$title)"

    companion object CREATOR : Parcelable.Creator<HistoryTransactionStatus> {
        override fun createFromParcel(parcel: Parcel): HistoryTransactionStatus =
            HistoryTransactionStatus(parcel)

        override fun newArray(size: Int): Array<HistoryTransactionStatus?> =
            arrayOfNulls(size)
    }
}
