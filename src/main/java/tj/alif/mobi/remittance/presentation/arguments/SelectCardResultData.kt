/*
 * Parcelable result carrying the selected card, a private index and a transfer flag. The creator
 * reads these values in the exact order that writeToParcel writes them: card, then index, then
 * flag.
 */
package tj.alif.mobi.remittance.presentation.arguments

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.card.CardData

data class SelectCardResultData(
    val method: CardData? = null,
    private val index: Int = 0,
    val transfer: Boolean = false,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SelectCardResultData> {
        override fun createFromParcel(parcel: Parcel): SelectCardResultData {
            return SelectCardResultData(
                parcel.readParcelable(SelectCardResultData::class.java.classLoader),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectCardResultData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(method, flags)
        parcel.writeInt(index)
        parcel.writeInt(if (transfer) 1 else 0)
    }
}
