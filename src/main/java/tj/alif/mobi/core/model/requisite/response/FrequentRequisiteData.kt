/*
 * Pairs an optional AccountFrequentsPayload with an optional list of RequisiteTransferData and
 * writes both into an Android Parcel by hand. Each nullable field is preceded by an int flag, 0
 * for null and 1 for present. createFromParcel reads that flag first to decide whether a value
 * follows.
 */
package tj.alif.mobi.core.model.requisite.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FrequentRequisiteData(
    val bankAccountPayments: AccountFrequentsPayload? = null,
    val transfers: List<RequisiteTransferData>? = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (bankAccountPayments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bankAccountPayments.writeToParcel(out, flags)
        }

        if (transfers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so the reader knows how many entries to decode;
            // two transfers are written as 1, 2, then the two encoded items.
            out.writeInt(transfers.size)
            transfers.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<FrequentRequisiteData> {
        override fun createFromParcel(parcel: Parcel): FrequentRequisiteData {
            val bankAccountPayments = if (parcel.readInt() == 0)
                null
            else
                AccountFrequentsPayload.createFromParcel(parcel)
            val transfers = if (parcel.readInt() == 0) {
                null
            } else {
                val length = parcel.readInt()
                ArrayList<RequisiteTransferData>(length).apply {
                    for (index in 0 until length) {
                        add(RequisiteTransferData.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            // An empty transfers list round-trips as flag 1 and count 0, giving an empty ArrayList
            // rather than null.
            return FrequentRequisiteData(
                bankAccountPayments = bankAccountPayments,
                transfers = transfers
            )
        }

        override fun newArray(size: Int): Array<FrequentRequisiteData?> {
            return arrayOfNulls(size)
        }
    }
}
