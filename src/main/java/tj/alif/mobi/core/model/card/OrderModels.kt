/*
 * Describes an orderable card and makes it Parcelable by hand: writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so both must
 * change together.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OrderModels(
    val cardName: String,
    val cardSystem: String,
    val cardType: String,
    val orderPrice: List<VisaInfo.DeliveryPrice>?,
    val hasDocs: Boolean,
    val hasSecretKey: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(cardName)
            writeString(cardSystem)
            writeString(cardType)
            // A lone 0 marks a null list; 1 is followed by the size and then each price, so two
            // prices write 1, 2 and then both entries.
            if (orderPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderPrice.size)
                orderPrice.forEach { it.writeToParcel(this, flags) }
            }
            // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (hasDocs) 1 else 0)
            writeInt(if (hasSecretKey) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderModels> {
        override fun createFromParcel(parcel: Parcel): OrderModels {
            // These non-null assertions throw if the parcel holds null strings here.
            val cardName = parcel.readString()!!
            val cardSystem = parcel.readString()!!
            val cardType = parcel.readString()!!
            val price = if (parcel.readInt() == 0) null
            else parcel.readInt().let { size ->
                ArrayList<VisaInfo.DeliveryPrice>(size).apply {
                    repeat(size) {
                        add(VisaInfo.DeliveryPrice.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val hasDocs = parcel.readInt() != 0
            val hasSecretKey = parcel.readInt() != 0
            return OrderModels(cardName, cardSystem, cardType, price, hasDocs, hasSecretKey)
        }

        override fun newArray(size: Int): Array<OrderModels?> = arrayOfNulls(size)
    }
}
