/*
 * Top-level search reply, built from JSON by Moshi's generated adapter and passed around as a
 * Parcelable. In the parcel it is laid out as code, then message, then a presence flag followed by
 * the payload.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResultResponse(
    val code: Int,
    val message: String,
    val payload: SearchResultPayload?,
) : Parcelable {
    /**
     * Because message is a non-null String, writeToParcel always writes a real string, so the !!
     * holds for parcels that writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else SearchResultPayload.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        // The 0 flag lets the reader return null without calling SearchResultPayload.CREATOR.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchResultResponse> {
        override fun createFromParcel(parcel: Parcel): SearchResultResponse {
            return SearchResultResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
