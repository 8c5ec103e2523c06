/*
 * Pairs a currency id with a deposit condition id so the pair can pass through an Android Parcel.
 */
package tj.alif.mobi.core.model.deposits

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Pivot(
    val currency_id: Int,
    val deposit_condition_id: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes both ints in declaration order, so createFromParcel must read them back in the same
     * order or the ids swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currency_id)
        parcel.writeInt(deposit_condition_id)
    }

    companion object CREATOR : Parcelable.Creator<Pivot> {
        override fun createFromParcel(parcel: Parcel): Pivot {
            return Pivot(
                currency_id = parcel.readInt(),
                deposit_condition_id = parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Pivot?> {
            return arrayOfNulls(size)
        }
    }


}
