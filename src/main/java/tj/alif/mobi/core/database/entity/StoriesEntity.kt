/*
 * Represents one row of the "stories" table that can also be passed between Android components as
 * a Parcelable, and converts into the domain Story. writeToParcel and createFromParcel must handle
 * the fields in the same order, with items sent as a count followed by each item. asExternalModel
 * does not copy fields by hand: it serializes the entity to JSON and parses that JSON as a Story,
 * so fields are matched by their JSON names.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import java.util.Date
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.model.stories.StoryItem

@Keep
@Entity(tableName = "stories")
data class StoriesEntity(
    @PrimaryKey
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
    fun asExternalModel(): Story {
        val gson = GsonBuilder().create()
        // The Gson round trip maps only fields whose names match between the two classes, then
        // copy() returns a fresh Story.
        return gson.fromJson(gson.toJson(this), Story::class.java).copy()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(iconName)
        // Booleans travel as 1 or 0, and createFromParcel reads any non-zero value as true.
        out.writeInt(if (isAttached) 1 else 0)
        out.writeInt(lastShownPosition)
        out.writeInt(if (isSeen) 1 else 0)
        out.writeSerializable(expiresAt)
        out.writeSerializable(createdAt)
        // The size goes first so the reader knows how many items follow; an empty list writes only
        // 0.
        out.writeInt(items.size)
        items.forEach { out.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<StoriesEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): StoriesEntity {
            // Reads must follow writeToParcel's order exactly, since one mismatch shifts every
            // later field.
            val id = parcel.readInt()
            val name = parcel.readString()!!
            val iconName = parcel.readString()!!
            val isAttached = parcel.readInt() != 0
            val lastShownPosition = parcel.readInt()
            val isSeen = parcel.readInt() != 0
            val expiresAt = parcel.readSerializable()
            val createdAt = parcel.readSerializable()
            val sizeOfItems = parcel.readInt()
            val listOfItems = arrayListOf<StoryItem?>().run {
                repeat(sizeOfItems) {
                    // The class loader of this class is used to find StoryItem while reading each
                    // item.
                    val item = parcel.readParcelable<StoryItem>(StoriesEntity::class.java.classLoader)
                    add(item)
                }
                // Returns the collected items as a new List.
                map { it }
            }

            // The unchecked casts give the serialized values and the item list back their declared
            // types.
            return StoriesEntity(
                id, name, iconName, isAttached, lastShownPosition, isSeen, expiresAt as Date, createdAt as Date, listOfItems as List<StoryItem>
            )
        }

        override fun newArray(size: Int): Array<StoriesEntity?> {
            return arrayOfNulls(size)
        }

    }
}
