/*
 * Passes a transfer's destination account, amount, provider and sender details between Android
 * components as a Parcelable. writeToParcel writes every field in declaration order, putting a 0/1
 * presence flag before each nullable Int and before the nested requisites payload.
 * Creator.createFromParcel reads them back in exactly that order, so the two must always change
 * together.
 */
package tj.alif.mobi.core.model.requisite.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RequisiteTransferData constructor(
    val id: Int? = 0,
    val amount: Int? = 0,
    val destAccount: String? = "",
    val destAccountAddressMethod: String? = "",
    val destAccountDisplayName: String? = "",
    val destAccountGate: String? = "",
    val destAccountName: String? = "",
    val destAccountRequisites: AccountRequisitesPayload? = null,
    val destAccountType: String? = "",
    val paymentDescription: String? = "",
    val providerFuncPrefix: String? = "",
    val providerID: Int? = 0,
    val senderName: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the flag 0, while id = 5 writes 1 and then 5. The reader checks
        // the flag before reading a value.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (amount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        parcel.writeString(destAccount)
        parcel.writeString(destAccountAddressMethod)
        parcel.writeString(destAccountDisplayName)
        parcel.writeString(destAccountGate)
        parcel.writeString(destAccountName)
        // The nested payload writes its own fields right after the flag, so its CREATOR must
        // consume exactly what it writes here.
        if (destAccountRequisites == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            destAccountRequisites.writeToParcel(parcel,flags)
        }
        parcel.writeString(destAccountType)
        parcel.writeString(paymentDescription)
        parcel.writeString(providerFuncPrefix)
        if (providerID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(providerID)
        }
        parcel.writeString(senderName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequisiteTransferData> {
        override fun createFromParcel(parcel: Parcel): RequisiteTransferData {
            // The constructor arguments are positional and follow the write order. If a flag reads
            // as 0, the matching value read is skipped.
            return RequisiteTransferData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else  AccountRequisitesPayload.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RequisiteTransferData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequisiteTransferData> = Creator()
    }

}
