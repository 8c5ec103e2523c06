/*
 * Describes one transfer category, which may nest child categories, and makes it Parcelable so it
 * can pass between Android components. writeToParcel writes fields in the primary constructor's
 * order, and the Parcel constructor reads them back in that same order, so both must change
 * together. Each nullable nested object is preceded by an int flag, 0 for null and 1 for present;
 * nested lists also carry their size. Child categories are written and read recursively through
 * the same CREATOR.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UiTransferCategoryModel(
    val action: String,
    var title: String,
    var fullTitle: String,
    var description: String,
    var homeDescription: String?,
    val gate: String = "",
    val toGates: List<String> = emptyList(),
    val type: String,
    var img: String,
    var homeImg: String,
    val style: String,
    val step: String?,
    val regex: String?,
    var child: List<UiTransferCategoryModel>?,
    val payload: UITransferModel?,
    val config: UITransferConfig?,
    val transferMethod: List<String>?,
    val options: List<UiOptionsModel>? = emptyList(),
    var showFullName: ShowFullName? = null

) : Parcelable {
    // Nullable nested values are stored as a presence flag followed by the value (lists also carry their size)
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else UITransferModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UITransferConfig.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { UiOptionsModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else ShowFullName.CREATOR.createFromParcel(parcel)
    )

    /**
     * Reads are positional, so any field added, removed or reordered here must be mirrored in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(action)
        writeString(title)
        writeString(fullTitle)
        writeString(description)
        writeString(homeDescription)
        writeString(gate)
        writeStringList(toGates)
        writeString(type)
        writeString(img)
        writeString(homeImg)
        writeString(style)
        writeString(step)
        writeString(regex)
        // Copied to a local because child is a var, which lets the null check smart-cast it.
        val child = child
        if (child == null) writeInt(0)
        else {
            writeInt(1)
            // For two children the stream holds 1, then 2, then the two child records in list
            // order.
            writeInt(child.size)
            child.forEach { it.writeToParcel(this, flags) }
        }

        if (payload == null) writeInt(0)
        else {
            writeInt(1)
            payload.writeToParcel(this, flags)
        }

        if (config == null) writeInt(0)
        else {
            writeInt(1)
            config.writeToParcel(this, flags)
        }

        // writeStringList encodes a null list itself, and createStringArrayList returns null for
        // it, so no presence flag is written.
        writeStringList(transferMethod)

        if (options == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(options.size)
            options.forEach { it.writeToParcel(this, flags) }
        }

        // Local copy for the same smart-cast reason as child.
        val showFullName = showFullName
        if (showFullName == null) writeInt(0)
        else {
            writeInt(1)
            showFullName.writeToParcel(this, flags)
        }

    }

    override fun describeContents() = 0

    /**
     * Android finds the creator through this CREATOR companion, and the Parcel constructor also
     * calls it to rebuild each child.
     */
    companion object CREATOR : Parcelable.Creator<UiTransferCategoryModel> {
        override fun createFromParcel(parcel: Parcel) = UiTransferCategoryModel(parcel)

        override fun newArray(size: Int) = arrayOfNulls<UiTransferCategoryModel>(size)
    }
}
