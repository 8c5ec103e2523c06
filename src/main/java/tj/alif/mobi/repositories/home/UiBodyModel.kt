/*
 * Carries one UI body entry and makes it Parcelable. The four strings are written and read in the
 * same order, and each may be null. The payload list goes as a 1/0 presence flag, then its size
 * and entries when present.
 */
package tj.alif.mobi.repositories.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class UiBodyModel(
    val action: String?,
    val text: String?,
    val type: String?,
    val description: String?,
    val payload: List<BodyPayload>?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            mutableListOf<BodyPayload>().also { list ->
                repeat(parcel.readInt()) {
                    // parcelableCreator looks up BodyPayload's own CREATOR, so each entry is read
                    // in the format BodyPayload writes.
                    list.add(parcelableCreator<BodyPayload>().createFromParcel(parcel))
                }
            }
        } else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeString(description)
        // Flag 0 restores payload as null, not as an empty list; an empty list writes 1 and then
        // 0.
        if (payload != null) {
            parcel.writeInt(1)
            parcel.writeInt(payload.size)
            payload.forEach { it.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UiBodyModel> {
        override fun createFromParcel(parcel: Parcel): UiBodyModel = UiBodyModel(parcel)

        override fun newArray(size: Int): Array<UiBodyModel?> = arrayOfNulls(size)
    }
}
