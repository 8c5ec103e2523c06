/*
 * Describes a mini app as a Room row in the miniApps table, keyed by id and indexed on sections,
 * and lets the same object cross an Android Parcel. The private Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, with booleans stored as 0/1 ints and sections
 * placed behind a presence flag. asExternalModel turns a row into a MiniAppPayload through a Gson
 * round trip, so only properties with matching names carry values across.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.GsonBuilder

import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.superapp.Section

@Keep
@Entity(tableName = "miniApps", indices = [Index(value = ["sections"])])
data class MiniAppEntity(
    @PrimaryKey
    val id: String,
    val order: Int,
    val name: String,
    val download: String,
    val logo: String,
    val countryID: Int,
    val version: String,
    val mobiVersion: String,
    val openMode: String,
    val newApp: Boolean,
    val backgroundDownload: Boolean,
    val storeID: String,
    val key: String,
    val gate: String,
    var sections: List<Section>?,
    val permissions: List<String>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiniAppEntity> = object : Parcelable.Creator<MiniAppEntity> {
            override fun createFromParcel(source: Parcel): MiniAppEntity = MiniAppEntity(source)
            override fun newArray(size: Int): Array<MiniAppEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must match writeToParcel field by field. Each string is asserted non-null, so a null
     * in any string slot throws a NullPointerException here instead of producing an entity.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        order = parcel.readInt(),
        name = parcel.readString()!!,
        download = parcel.readString()!!,
        logo = parcel.readString()!!,
        countryID = parcel.readInt(),
        version = parcel.readString()!!,
        mobiVersion = parcel.readString()!!,
        openMode = parcel.readString()!!,
        newApp = parcel.readInt() != 0,
        backgroundDownload = parcel.readInt() != 0,
        storeID = parcel.readString()!!,
        key = parcel.readString()!!,
        gate = parcel.readString()!!,
        sections = if (parcel.readInt() != 0) {
            // A nonzero flag is followed by a count. For a count of 2, the next two parcelables
            // become the list; a flag of 0 gives null sections.
            MutableList(size = parcel.readInt()) {
                parcel.readParcelable<Section>(MiniAppEntity::class.java.classLoader)
            } as List<Section>
        } else null,
        permissions = parcel.createStringArrayList(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serialises this entity to JSON and parses the result as MiniAppPayload. Properties whose
     * JSON names have no counterpart in MiniAppPayload are not carried over.
     */
    fun asExternalModel(): MiniAppPayload {
        val gson = GsonBuilder()
            .create()
        return gson.fromJson(gson.toJson(this), MiniAppPayload::class.java).copy(
        )
    }

    /**
     * Folds every constructor property in with the multiply-by-31 scheme, counting booleans as 1
     * or 0 and null lists as 0. This keeps it in agreement with the data class equals over the
     * same properties.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + download.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + countryID.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + mobiVersion.hashCode()
        result = 31 * result + openMode.hashCode()
        result = 31 * result + (if (newApp) 1 else 0)
        result = 31 * result + (if (backgroundDownload) 1 else 0)
        result = 31 * result + storeID.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + gate.hashCode()
        result = 31 * result + (sections?.hashCode() ?: 0)
        result = 31 * result + (permissions?.hashCode() ?: 0)
        return result
    }

    /**
     * This write order is the format the private constructor reads back, so adding or reordering a
     * property means changing both together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(order)
        dest.writeString(name)
        dest.writeString(download)
        dest.writeString(logo)
        dest.writeInt(countryID)
        dest.writeString(version)
        dest.writeString(mobiVersion)
        dest.writeString(openMode)
        dest.writeInt(
            if (newApp) {
                1
            } else {
                0
            }
        )
        dest.writeInt(
            if (backgroundDownload) {
                1
            } else {
                0
            }
        )
        dest.writeString(storeID)
        dest.writeString(key)
        dest.writeString(gate)
        // Writing flag 1 and the size before the items lets the reader tell null sections apart
        // from an empty list.
        sections?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (section in it) {
                dest.writeParcelable(section, flags)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        dest.writeStringList(permissions)
    }
}
