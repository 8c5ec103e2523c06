/*
 * Holds a nullable integer amount and a currency string and makes them Parcelable. Because a plain
 * Parcel int cannot be null, writeToParcel puts a presence flag before the amount, and the Parcel
 * constructor reads that flag before deciding whether to read a value.
 */
package tj.alif.mobi.core.model.atto.subway

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AttoSubwayAmountResponse(
    val amount: Int?,
    val currency: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttoSubwayAmountResponse> =
            object : Parcelable.Creator<AttoSubwayAmountResponse> {
                override fun createFromParcel(parcel: Parcel) =
                    AttoSubwayAmountResponse(parcel)

                override fun newArray(size: Int) = arrayOfNulls<AttoSubwayAmountResponse>(size)
            }
    }

    /**
     * For amount 250 the parcel holds 1, 250 and then the currency. For a null amount it holds
     * only 0, so just one int is read before the string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A null amount is written as a single 0 flag, otherwise a 1 flag followed by the value
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(amount)
        }
        writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }
}
