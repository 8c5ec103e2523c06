/*
 * Describes one tranche: its number, a nullable list of goods, next payment day and amount,
 * balance, initials, partner and an int currency code. It is Parcelable so it can be passed in a
 * Parcel. Because it is a data class, equals, hashCode, toString and copy are generated from the
 * eight constructor properties. @Keep stops code shrinking from removing or renaming the class.
 */
package tj.alif.mobi.repositories.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Tranche(var trancheNumber: String, var goods: List<String>?,
              var  nextPaymentDay: String,
              var  nextPaymentAmount: String,
              var  balance: String,
              var  initials: String,
              var  partner: String,
              var  currencyCode: Int) : Parcelable {
    /**
     * goods is read with createStringArrayList, so a list written as null comes back as null.
     * Every other string uses !! and throws on null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()) {
    }

    /**
     * Writes in the same order the Parcel constructor reads. currencyCode is written last as a
     * plain int.
     */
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
     * Android finds this companion through the name CREATOR when it unparcels Tranche objects.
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
