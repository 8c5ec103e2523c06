/*
 * Carries one banner's fields so it can be passed between Android components as a Parcelable. The
 * Parcel constructor reads values back in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field means changing both sides together. CREATOR is the entry point
 * the platform calls to rebuild instances from a parcel.
 */
package tj.alif.mobi.core.model.ui.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tj.alif.mobi.core.model.superapp.MiniAppPayload

@Keep
data class BannerPayload(
    val countryID: Int?,
    val id: Int?,
    val image: String?,
    val key: String?,
    val link: String?,
    val deeplink: String?,
    val positionOrder: Int?,
    val title: String?,
    val subtitle: String? = null,
    val miniAppID: String?,
    val uiSection: String?,
    val videoURL: String?,
    val miniAppPayload: MiniAppPayload? = null
) : Parcelable {
    /**
     * Each argument consumes the next value in write order, and the second readInt runs only when
     * its flag is nonzero, which keeps the stream aligned; for example 0, 1, 5 gives countryID
     * null and id 5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else MiniAppPayload.CREATOR.createFromParcel(parcel) }
    ) {
    }

    // Nullable non-string values are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (countryID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(countryID)
        }
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(image)
        parcel.writeString(key)
        parcel.writeString(link)
        parcel.writeString(deeplink)
        if (positionOrder == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(positionOrder)
        }
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(miniAppID)
        parcel.writeString(uiSection)
        parcel.writeString(videoURL)
        // After the flag, the nested payload writes its own fields inline, and the reader passes
        // the same parcel to MiniAppPayload.CREATOR, so both classes must agree on that layout.
        if (miniAppPayload == null) parcel.run { writeInt(0) } else {
            parcel.writeInt(1)
            miniAppPayload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerPayload> {
        override fun createFromParcel(parcel: Parcel): BannerPayload {
            return BannerPayload(parcel)
        }

        override fun newArray(size: Int): Array<BannerPayload?> {
            return arrayOfNulls(size)
        }
    }
}
