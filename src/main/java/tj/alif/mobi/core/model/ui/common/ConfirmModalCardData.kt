/*
 * Holds a list of string pairs and moves it through an Android Parcel as a count followed by each
 * pair in Java serialized form; equals, hashCode and toString are written by hand and compare or
 * print only the list.
 */
package tj.alif.mobi.core.model.ui.common

import android.os.Parcel
import android.os.Parcelable

class ConfirmModalCardData(
    val list: List<kotlin.Pair<String, String>> = ArrayList()
) : Parcelable {
    /**
     * The first int gives how many serialized pairs follow; each is cast back to Pair<String,
     * String>.
     */
    constructor(source: Parcel) : this(
        ArrayList<kotlin.Pair<String, String>>().apply {
            repeat(source.readInt()) {
                add(source.readSerializable() as kotlin.Pair<String, String>)
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(list.size)
        // kotlin.Pair implements Serializable, so writeSerializable can take each pair directly.
        list.forEach { writeSerializable(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmModalCardData) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "ConfirmModalCardData(list=$list)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmModalCardData> = object : Parcelable.Creator<ConfirmModalCardData> {
            override fun createFromParcel(source: Parcel): ConfirmModalCardData = ConfirmModalCardData(source)
            override fun newArray(size: Int): Array<ConfirmModalCardData?> = arrayOfNulls(size)
        }
    }
}
