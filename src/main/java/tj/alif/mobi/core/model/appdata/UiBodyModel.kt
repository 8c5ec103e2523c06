/*
 * Parcels one UI body entry: five nullable strings (action, text, type, description, image)
 * followed by an optional payload list. The strings are written and read in a fixed order. The
 * payload uses a 0/1 presence flag, then a count and each BodyPayload record, which
 * Creator.createFromParcel reads back in the same order.
 */
package tj.alif.mobi.core.model.appdata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UiBodyModel(
    val action: String?,
    val text: String?,
    val type: String?,
    val description: String?,
    val image: String?,
    val payload: List<BodyPayload>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiBodyModel> = Creator()
    }

    class Creator : Parcelable.Creator<UiBodyModel> {
        override fun createFromParcel(parcel: Parcel): UiBodyModel {
            // Arguments are read in constructor order, which matches the writeString order below,
            // so swapping two writes would silently swap those fields.
            return UiBodyModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<BodyPayload>(size).apply {
                            repeat(size) {
                                add(BodyPayload.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UiBodyModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(image)
        // A null payload writes just 0, while an empty list writes 1 and count 0, so both states
        // survive the round trip.
        if (payload == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(payload.size)
            payload.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
