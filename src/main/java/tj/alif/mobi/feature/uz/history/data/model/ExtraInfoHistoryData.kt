/*
 * Parcelable holder for extra details on a history entry: recipientMFO, recipientTIN, a payment
 * description, a color and attoPayment, all nullable strings that default to empty.
 */
package tj.alif.mobi.feature.uz.history.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExtraInfoHistoryData(
    val recipientMFO: String? = "",
    val recipientTIN: String? = "",
    val paymentDescription: String? = "",
    val color: String? = "",
    val attoPayment: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExtraInfoHistoryData> {
        override fun createFromParcel(parcel: Parcel): ExtraInfoHistoryData {
            // Reads the five strings in the same order writeToParcel writes them, so a field
            // written as null comes back as null.
            return ExtraInfoHistoryData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExtraInfoHistoryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(recipientMFO)
            writeString(recipientTIN)
            writeString(paymentDescription)
            writeString(color)
            writeString(attoPayment)
        }
    }
}
