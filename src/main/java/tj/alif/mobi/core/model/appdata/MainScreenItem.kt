/*
 * Describes one main screen entry and lets Android parcel it. Strings are written as they are.
 * Each nullable Int or Boolean is written as a presence flag followed by its value, and the
 * Creator reads that same sequence back in the same order.
 */
package tj.alif.mobi.core.model.appdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MainScreenItem(
    val title: String?,
    val subtitle: String?,
    val type: String?,
    val style: String?,
    val order: Int?,
    val isVisible: Boolean?,
    val isChangeable: Boolean?,
    val idApp: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainScreenItem> = Creator()
    }

    class Creator : Parcelable.Creator<MainScreenItem> {
        override fun createFromParcel(source: Parcel): MainScreenItem {
            // For each nullable number, a flag is read first. The second readInt runs only when
            // the flag is nonzero, so a null value takes one int and a set value takes two.
            return MainScreenItem(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0 ) { null } else source.readInt(),
                if (source.readInt() == 0 ) { null } else source.readInt() != 0,
                if (source.readInt() == 0 ) { null } else source.readInt() != 0,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<MainScreenItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(type)
        dest.writeString(style)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        // Booleans are written as ints: true becomes 1,1, false becomes 1,0, and null becomes a
        // single 0.
        if (isVisible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isVisible) 1 else 0)
        }
        if (isChangeable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isChangeable) 1 else 0)
        }
        dest.writeString(idApp)
    }
}
