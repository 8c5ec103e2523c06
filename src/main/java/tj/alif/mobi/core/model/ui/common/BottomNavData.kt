/*
 * Describes one bottom navigation entry by action, icon, text and type, and writes it into an
 * Android Parcel in that field order so the Parcel constructor can rebuild it.
 */
package tj.alif.mobi.core.model.ui.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BottomNavData(
    val action: String,
    val icon: Int,
    val text: String,
    val type: String
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel; a null string throws at the !! calls.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(action)
        writeInt(icon)
        writeString(text)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomNavData> = object : Parcelable.Creator<BottomNavData> {
            override fun createFromParcel(source: Parcel): BottomNavData = BottomNavData(source)
            override fun newArray(size: Int): Array<BottomNavData?> = arrayOfNulls(size)
        }
    }
}
