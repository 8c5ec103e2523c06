/*
 * Hand-written Parcelable argument that carries an optional list of card payment methods and a
 * button-enabled flag between screens. writeToParcel and createFromParcel must use the same field
 * order: a presence marker, then the count and each card, then the flag.
 */
package tj.alif.mobi.remittance.presentation.arguments

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.card.CardData

data class CardRemittanceArg(
    val paymentsMethods: ArrayList<CardData>? = null,
    val buttonEnabled: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CardRemittanceArg> {
        override fun createFromParcel(parcel: Parcel): CardRemittanceArg {
            // A leading 0 marks a null list, so null and empty lists stay distinct: an empty list
            // is written as 1 then 0 and comes back as an empty ArrayList.
            val paymentsMethod = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<CardData>(count).apply {
                    repeat(count) {
                        // The !! makes unparcelling throw if any stored card reads back as null.
                        add(parcel.readParcelable<CardData>(CardRemittanceArg::class.java.classLoader)!!)
                    }
                }
            }
            val buttonEnabled = parcel.readInt() != 0

            return CardRemittanceArg(paymentsMethod, buttonEnabled)
        }

        override fun newArray(size: Int): Array<CardRemittanceArg?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (paymentsMethods == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentsMethods.size)
                paymentsMethods.forEach { method ->
                    writeParcelable(method, flags)
                }
            }
            // The boolean is stored as 1 or 0, and the creator reads it back with != 0.
            writeInt(if(buttonEnabled) 1 else 0)
        }
    }
}
