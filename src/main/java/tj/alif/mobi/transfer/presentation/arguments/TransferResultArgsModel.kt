/*
 * Carries a transfer's result details (description, amount, date, result type, destination, flags)
 * between screens inside a Parcel. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order. Any added or reordered field must
 * change in both places. Enums are stored by name and booleans as 1 or 0 ints.
 */
package tj.alif.mobi.transfer.presentation.arguments

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType

data class TransferResultArgsModel(
    val description: String = "",
    val amount: String = "",
    val date: String = "",
    val type: PaymentResultType = PaymentResultType.SUCCESS,
    val destPaymentMethod: PaymentMethodData? = null,
    val destAddressMethod: String = "",
    val cardNumber: String = "",
    val isWallet: Boolean = false,
    val typeTransfer: String = "",
    val operationType: OperationType = OperationType.TRANSFER,
    val isPhone: Boolean = false,
    val phoneNumber: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TransferResultArgsModel> {
        override fun createFromParcel(parcel: Parcel): TransferResultArgsModel {
            // Arguments come back in constructor order. A missing string hits !! and throws. An
            // enum name unknown to the current valueOf throws IllegalArgumentException.
            return TransferResultArgsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                PaymentResultType.valueOf(parcel.readString()!!),
                parcel.readParcelable(TransferResultArgsModel::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                OperationType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransferResultArgsModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(description)
            writeString(amount)
            writeString(date)
            writeString(type.name)
            // A null destPaymentMethod is written as a null marker, and readParcelable returns
            // null for it.
            writeParcelable(destPaymentMethod, flags)
            writeString(destAddressMethod)
            writeString(cardNumber)
            // true becomes 1 and false becomes 0. On reading, any nonzero int counts as true.
            writeInt(if (isWallet) 1 else 0)
            writeString(typeTransfer)
            writeString(operationType.name)
            writeInt(if (isPhone) 1 else 0)
            writeString(phoneNumber)
        }
    }
}
