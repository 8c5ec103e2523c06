/*
 * Parcelable response wrapper holding a code, a message and an optional list of HistoryData; the
 * list is flattened into the parcel behind a flag so that null and empty lists stay distinct.
 */
package tj.alif.mobi.feature.uz.history.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HistoryDataModel(
    val code: Int,
    val message: String,
    val payload: List<HistoryData>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HistoryDataModel> {
        override fun createFromParcel(parcel: Parcel): HistoryDataModel {
            val code = parcel.readInt()
            val message = parcel.readString()!!
            // Payload is written as a presence flag, then its size and items
            val payload = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<HistoryData>(size).apply {
                    // Each item is read by HistoryData's own creator, so it must consume exactly
                    // what HistoryData.writeToParcel wrote for it in writeToParcel below.
                    repeat(size) { add(HistoryData.CREATOR.createFromParcel(parcel)) }
                }
            }
            return HistoryDataModel(code, message, payload)
        }

        override fun newArray(size: Int): Array<HistoryDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(code)
            writeString(message)
            // A null list writes only 0, while an empty list writes 1 and then size 0 and reads
            // back as an empty list.
            if (payload == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(payload.size)
                payload.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }
}
