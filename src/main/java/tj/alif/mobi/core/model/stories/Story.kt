/*
 * Describes a story with its items and view state, and flattens it into an Android Parcel so it
 * can pass between components. writeToParcel and createFromParcel must use the same field order:
 * booleans travel as ints, dates as serializable values, and items as a count followed by each
 * item's own data.
 */
package tj.alif.mobi.core.model.stories

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class Story(
    var id: Int,
    var name: String,
    var iconName: String,
    var isAttached: Boolean = false,
    var lastShownPosition: Int = 0,
    var isSeen: Boolean = false,
    var expiresAt: Date,
    var createdAt: Date,
    var items: List<StoryItem>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(iconName)
        dest.writeInt(if (isAttached) 1 else 0)
        dest.writeInt(lastShownPosition)
        dest.writeInt(if (isSeen) 1 else 0)
        dest.writeSerializable(expiresAt)
        dest.writeSerializable(createdAt)
        // The count goes first so the reader knows how many StoryItem blocks follow; for three
        // items this writes 3, then three blocks.
        dest.writeInt(items.size)
        items.forEach { storyItem ->
            storyItem.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Story> {
        override fun createFromParcel(source: Parcel): Story {
            val id = source.readInt()
            val name = source.readString()!!
            val iconName = source.readString()!!
            // Any nonzero int reads as true, matching the 1 or 0 written for each flag.
            val isAttached = source.readInt() != 0
            val lastShownPosition = source.readInt()
            val isSeen = source.readInt() != 0
            // The cast assumes a Date was written here; any other type throws ClassCastException.
            val expiresAt = source.readSerializable() as Date
            val createdAt = source.readSerializable() as Date
            val itemsSize = source.readInt()
            // Items are read one after another because each createFromParcel call consumes its own
            // fields from the shared parcel.
            val items = ArrayList<StoryItem>(itemsSize)
            for (i in 0 until itemsSize) {
                items.add(StoryItem.CREATOR.createFromParcel(source))
            }

            return Story(
                id,
                name,
                iconName,
                isAttached,
                lastShownPosition,
                isSeen,
                expiresAt,
                createdAt,
                items
            )
        }

        override fun newArray(size: Int): Array<Story?> {
            return arrayOfNulls(size)
        }

    }
}
