/*
 * Parcelable holder of one tip string that defaults to empty, kept intact under code shrinking by
 * @Keep.
 */
package tj.alif.mobi.core.model.history

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HistoryExtraInfo(val tip: String = "") : Parcelable {
    /**
     * Reads back the single string written by writeToParcel; a null read becomes empty so tip
     * stays non-null.
     */
    private constructor(parcel: Parcel) : this(
        tip = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryExtraInfo> {
        override fun createFromParcel(parcel: Parcel): HistoryExtraInfo {
            return HistoryExtraInfo(parcel)
        }

        override fun newArray(size: Int): Array<HistoryExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
