/*
 * Describes a deposit currency and makes it Parcelable. writeToParcel writes four scalar fields
 * and then delegates to Pivot, and createFromParcel reads them back in the same order.
 */
package tj.alif.mobi.core.model.deposits

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Currencies(
    val currency_code: Int,
    val display_name: String,
    val id: Int,
    val name: String,
    val pivot: Pivot
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currency_code)
        dest.writeString(display_name)
        dest.writeInt(id)
        dest.writeString(name)
        pivot.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Currencies> {
        override fun createFromParcel(parcel: Parcel): Currencies {
            return Currencies(
                currency_code = parcel.readInt(),
                display_name = parcel.readString()!!,
                id = parcel.readInt(),
                name = parcel.readString()!!,
                pivot = Pivot.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Currencies?> {
            return arrayOfNulls(size)
        }
    }
}
