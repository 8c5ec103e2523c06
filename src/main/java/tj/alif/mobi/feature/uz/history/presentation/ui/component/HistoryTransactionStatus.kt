/*
 * Carries a pair of Int resource values through Android's Parcel mechanism, with value equality,
 * hashing and toString over both fields.
 */
package tj.alif.mobi.feature.uz.history.presentation.ui.component

import android.os.Parcel
import android.os.Parcelable

class HistoryTransactionStatus(val iconId: Int, val title: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryTransactionStatus) return false

        return iconId == other.iconId && title == other.title
    }

    override fun hashCode(): Int {
        return iconId.hashCode() * 31 + title.hashCode()
    }

    override fun toString(): String {
        return "HistoryTransactionStatus(iconId=$iconId, title=$title)"
    }

    /**
     * Writes iconId then title; createFromParcel reads in that same order, so the two must stay in
     * step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconId)
        parcel.writeInt(title)
    }

    class Creator : Parcelable.Creator<HistoryTransactionStatus> {
        override fun createFromParcel(parcel: Parcel): HistoryTransactionStatus {
            // Kotlin evaluates arguments left to right, so the first readInt becomes iconId and
            // the second title.
            return HistoryTransactionStatus(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<HistoryTransactionStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs in order to find it when
         * rebuilding the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTransactionStatus> = Creator()
    }
}
