/*
 * Describes one mini-app entry and lets it cross Android process or component boundaries as a
 * Parcelable. writeToParcel writes fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in exactly that order. The nested section list is delegated field by field to
 * Section's own parcel code. Booleans travel as ints, and nullable fields round-trip as null. The
 * mutable state field is carried through, but link is left out.
 */
package tj.alif.mobi.core.model.superapp

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MiniAppPayload(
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
    var state: String?,
    val sections: List<Section>?,
    val permissions: List<String>?,
    val storeID: String,
    val key: String?,
    val gate: String?,
    /** The sheet's "link" argument, kept with a payload found by its key; not parcelled. */
    val link: String? = null
) : Parcelable {
    /**
     * Field order here is the wire format: adding or reordering a field without mirroring it in
     * createFromParcel makes every later read land on the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(order)
        parcel.writeString(name)
        parcel.writeString(download)
        parcel.writeString(logo)
        parcel.writeInt(countryID)
        parcel.writeString(version)
        parcel.writeString(mobiVersion)
        parcel.writeString(openMode)
        // Booleans are written as 1 or 0 and decoded with != 0 on the read side.
        parcel.writeInt(if (newApp) 1 else 0)
        parcel.writeInt(if (backgroundDownload) 1 else 0)
        // state is nullable, so the reader takes it without !!, unlike the required strings.
        parcel.writeString(state)
        // Presence flag first, then size and items when the list is not null
        sections?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { section ->
                section.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // null and empty stay distinct.
        parcel.writeStringList(permissions)
        parcel.writeString(storeID)
        parcel.writeString(key)
        parcel.writeString(gate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android's Parcelable machinery looks up a static
     * field with that name.
     */
    companion object CREATOR : Parcelable.Creator<MiniAppPayload> {
        override fun createFromParcel(parcel: Parcel): MiniAppPayload {
            // !! throws if the parcel holds null at this slot, which happens when reads fall out
            // of step with writeToParcel.
            val id = parcel.readString()!!
            val order = parcel.readInt()
            val name = parcel.readString()!!
            val download = parcel.readString()!!
            val logo = parcel.readString()!!
            val countryID = parcel.readInt()
            val version = parcel.readString()!!
            val mobiVersion = parcel.readString()!!
            val openMode = parcel.readString()!!
            val newApp = parcel.readInt()
            val backgroundDownload = parcel.readInt()
            val state = parcel.readString()
            // Two sections arrive as flag 1, size 2 and then two Section records, giving a
            // two-item list. Flag 0 gives null, and an empty list arrives as flag 1, size 0 and
            // comes back empty.
            val sections = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                MutableList(size) {
                    Section.createFromParcel(parcel)
                }
            }
            val permissions = parcel.createStringArrayList()
            val storeID = parcel.readString()!!
            val key = parcel.readString()
            val gate = parcel.readString()

            // link is not passed, so every unparcelled payload has link null.
            return MiniAppPayload(
                id = id,
                order = order,
                name = name,
                download = download,
                logo = logo,
                countryID = countryID,
                version = version,
                mobiVersion = mobiVersion,
                openMode = openMode,
                newApp = newApp != 0,
                backgroundDownload = backgroundDownload != 0,
                state = state,
                sections = sections,
                permissions = permissions,
                storeID = storeID,
                key = key,
                gate = gate
            )
        }

        override fun newArray(size: Int): Array<MiniAppPayload?> {
            return arrayOfNulls(size)
        }
    }
}
