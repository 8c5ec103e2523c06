/*
 * Subtype record with display name, numeric id and name that Android can pass between components
 * through a Parcel.
 */
package tj.alif.mobi.core.model.deposits

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ApplicationSubtype(val display_name: String, val id: Int, val name: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the order display_name, id, name, and createFromParcel reads them back
     * in that same order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display_name)
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<ApplicationSubtype> {
        override fun createFromParcel(parcel: Parcel): ApplicationSubtype =
            ApplicationSubtype(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        override fun newArray(size: Int): Array<ApplicationSubtype?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicationSubtype> = Creator()
    }
}
