/*
 * Holds one instalment credit's display fields and lets it travel between Android components as a
 * Parcel, written by writeToParcel and rebuilt by the Parcel constructor in the same field order;
 * @Keep stops the shrinker from removing it.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Tranche(
    var trancheNumber: String,
    var goods: List<String>?,
    var nextPaymentDay: String,
    var nextPaymentAmount: String,
    var balance: String,
    var initials: String,
    var partner: String,
    var currencyCode: Int
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so any reordering must
     * change both. A null string read for a non-null field throws on the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trancheNumber)
        parcel.writeStringList(goods)
        parcel.writeString(nextPaymentDay)
        parcel.writeString(nextPaymentAmount)
        parcel.writeString(balance)
        parcel.writeString(initials)
        parcel.writeString(partner)
        parcel.writeInt(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable framework can find it. createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Tranche> {
        override fun createFromParcel(parcel: Parcel): Tranche {
            return Tranche(parcel)
        }

        override fun newArray(size: Int): Array<Tranche?> {
            return arrayOfNulls(size)
        }
    }
}
