/*
 * Makes a story page Parcelable. writeToParcel writes id, text, title, imageName and link in that
 * order, and the Parcel constructor, which CREATOR calls, reads them back in the same order.
 */
package tj.alif.mobi.core.model.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * One page of a story.
 */
@Keep
data class StoryItem(
    var id: Int,
    var text: String,
    var title: String,
    var imageName: String,
    /** The page's button link (none when absent). */
    var link: String? = null
) : Parcelable {
    // Reads in the order writeToParcel writes.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(text)
        parcel.writeString(title)
        parcel.writeString(imageName)
        // link is the only field that may be null, and the constructor reads it without !!, so
        // null survives the round trip.
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoryItem> {
            override fun createFromParcel(parcel: Parcel): StoryItem = StoryItem(parcel)

            override fun newArray(size: Int): Array<StoryItem?> = arrayOfNulls(size)
        }
    }
}
