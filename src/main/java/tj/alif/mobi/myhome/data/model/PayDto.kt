/*
 * Turns a payment's details into a Parcel and back, so one object can be passed between Android
 * components. writeToParcel writes every field in declaration order, and Creator.createFromParcel
 * reads them back in that same order, positionally, since a Parcel carries no field names. The two
 * nullable objects are each preceded by an int flag, 1 for present and 0 for absent. Adding,
 * removing or reordering a field means changing both methods the same way.
 */
package tj.alif.mobi.myhome.data.model

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import kotlinx.parcelize.parcelableCreator
import tj.alif.mobi.myhome.presentation.component.ValidateLimitData

data class PayDto(
    val uuid: String,
    val serviceId: Long,
    val title: String,
    val payeeAccount: String,
    val image: String,
    val cashBackRate: String,
    val balance: String,
    val userAmount: String,
    val amount: Double = 0.0,
    val minLimit: String = "500",
    val maxLimit: String = "0",
    val operationType: String,
    val validateLimitData: ValidateLimitData? = null,
    val canRemove: Boolean = false,
    val favAmount: String,
    val amountPay: String = "",
    val destAccount: String = "",
    val providerFuncPrefix: String? = "",
    val providerId: Int,
    val status: TransactionStatus = TransactionStatus.Empty,
    val providerFields: List<ProviderFieldsModel>? = null,
    val orderId: String = "",
    val currency: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayDto> = Creator()
    }

    class Creator : Parcelable.Creator<PayDto> {
        override fun createFromParcel(parcel: Parcel): PayDto {
            // The arguments are passed by position to the constructor, so their order must match
            // both the constructor parameters and the write order in writeToParcel.
            return PayDto(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null
                else parcelableCreator<ValidateLimitData>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                TransactionStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null
                else arrayListOf<ProviderFieldsModel>().apply {
                    // Mirrors the writer: after a flag of 1 comes the element count, then that
                    // many elements.
                    repeat(parcel.readInt()) {
                        // readParcelable reads the class name the writer stored and uses this
                        // class loader to resolve it.
                        add(parcel.readParcelable(PayDto::class.java.classLoader)!!)
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PayDto?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeLong(serviceId)
        parcel.writeString(title)
        parcel.writeString(payeeAccount)
        parcel.writeString(image)
        parcel.writeString(cashBackRate)
        parcel.writeString(balance)
        parcel.writeString(userAmount)
        parcel.writeDouble(amount)
        parcel.writeString(minLimit)
        parcel.writeString(maxLimit)
        parcel.writeString(operationType)
        // The 1/0 flag marks presence; the object is then written inline without a class name, so
        // the reader must call its creator directly.
        if (validateLimitData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            validateLimitData.writeToParcel(parcel, flags)
        }
        // The boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (canRemove) 1 else 0)
        parcel.writeString(favAmount)
        parcel.writeString(amountPay)
        parcel.writeString(destAccount)
        // Only this string field may be null; the reader reads it back without asserting non-null.
        parcel.writeString(providerFuncPrefix)
        parcel.writeInt(providerId)
        // The enum is stored by name, and valueOf on read throws if that name is not a
        // TransactionStatus constant.
        parcel.writeString(status.name)
        if (providerFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(providerFields.size)
            // writeParcelable stores each element's class name along with its data, so the reader
            // needs no fixed element type.
            providerFields.forEach { parcel.writeParcelable(it, flags) }
        }
        parcel.writeString(orderId)
        parcel.writeString(currency)
    }
}
