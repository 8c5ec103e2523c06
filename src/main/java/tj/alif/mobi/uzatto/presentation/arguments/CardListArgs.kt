/*
 * Carries an optional list of payment methods through an Android Parcel. It writes a presence
 * flag, then a count, then each entry, and CREATOR reads these back in the same order to rebuild
 * the list.
 */
package tj.alif.mobi.uzatto.presentation.arguments

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.payment.PaymentMethodData

data class CardListArgs(val paymentsMethod: ArrayList<PaymentMethodData>? =null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        paymentsMethod.let {
            // A null list writes only the flag 0. For example, a list of two methods writes 1,
            // then 2, then both entries one after another.
            if(paymentsMethod == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(paymentsMethod.size)
                paymentsMethod.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardListArgs> {
        override fun createFromParcel(parcel: Parcel): CardListArgs {
            return CardListArgs(
                parcel.let {
                    // The flag, the count and the entries must be read in exactly the order
                    // writeToParcel wrote them, or every later value would shift.
                    if(it.readInt() == 0) null
                    else {
                        val size = it.readInt()
                        val list = ArrayList<PaymentMethodData?>(size)
                        repeat(size){ _ ->
                            list.add(parcel.readParcelable(CardListArgs::class.java.classLoader))
                        }
                        // readParcelable returns nullable items, so the list is built with
                        // nullable elements and then cast to the declared element type.
                        @Suppress("UNCHECKED_CAST")
                        list as ArrayList<PaymentMethodData>
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CardListArgs?> {
            return arrayOfNulls(size)
        }
    }
}
