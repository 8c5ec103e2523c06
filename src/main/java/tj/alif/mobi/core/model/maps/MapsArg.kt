/*
 * Carries map screen arguments and makes them Parcelable by hand. writeToParcel writes the type,
 * the cashback category list, then the categories map as a count followed by key and value pairs.
 * Creator reads them back in exactly that order, so any change to one side must be matched on the
 * other.
 */
package tj.alif.mobi.core.model.maps

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapsArg(
    val type: String? = null,
    val cashbackListCategories: List<String> = emptyList(),
    val categories: HashMap<Int, String> = hashMapOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeStringList(cashbackListCategories)
        // Writing the size first tells createFromParcel how many pairs to read; a two-entry map
        // writes 2, key, value, key, value.
        parcel.writeInt(categories.size)
        for ((key, value) in categories) {
            parcel.writeInt(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MapsArg> {
        override fun createFromParcel(parcel: Parcel): MapsArg {
            val type = parcel.readString()
            // The !! holds because the written list comes from a non-null property.
            val cashbackListCategories = parcel.createStringArrayList()!!
            val size = parcel.readInt()
            // Values are typed nullable because readString can return null.
            val categories = HashMap<Int, String?>(size)
            for (i in 0 until size) {
                val key = parcel.readInt()
                val value = parcel.readString()
                categories[key] = value
            }
            // Values are stored as read, including nulls written for missing entries
            @Suppress("UNCHECKED_CAST")
            return MapsArg(type, cashbackListCategories, categories as HashMap<Int, String>)
        }

        override fun newArray(size: Int): Array<MapsArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapsArg> = Creator()
    }
}
