/*
 * Holds a numeric code and an optional message, and moves them across an Android Parcel by writing
 * and reading both fields in one fixed order.
 */
package tj.alif.mobi.core.model.requisite.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ResponseData(val code: Int, val message: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseData> = object : Parcelable.Creator<ResponseData> {
            // Reads code first and message second, in the order writeToParcel writes them;
            // changing either side alone would misread the parcel.
            override fun createFromParcel(parcel: Parcel): ResponseData =
                ResponseData(parcel.readInt(), parcel.readString())
            override fun newArray(size: Int): Array<ResponseData?> = arrayOfNulls(size)
        }
    }
}
