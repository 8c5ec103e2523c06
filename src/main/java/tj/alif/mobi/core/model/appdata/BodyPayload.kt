/*
 * Pairs a name with a regex string and lets Android parcel it. writeToParcel and createFromParcel
 * must use the same order, name then regex.
 */
package tj.alif.mobi.core.model.appdata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BodyPayload(val name: String,val regex:String): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BodyPayload> = Creator()
    }

    class Creator : Parcelable.Creator<BodyPayload> {
        override fun createFromParcel(source: Parcel): BodyPayload {
            // The !! throws if either string read back is null, so both values must be written
            // non-null.
            return BodyPayload(source.readString()!!,source.readString()!!)
        }

        override fun newArray(size: Int): Array<BodyPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(regex)
    }

}
