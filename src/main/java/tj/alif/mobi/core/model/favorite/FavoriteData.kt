/*
 * FavoriteData is a flat record of strings, numbers, flags and two lists that can be written to
 * and rebuilt from an Android Parcel. writeToParcel writes the properties in declaration order,
 * and the Parcel constructor reads them back in that same order, so the two must always be edited
 * together. Nullable Ints and the provider field list carry a 0/1 presence flag, and Booleans are
 * written as ints. Android rebuilds instances through the CREATOR companion, which delegates to
 * the Parcel constructor.
 */
package tj.alif.mobi.core.model.favorite

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

@Keep
data class FavoriteData(
    val id: Int? = null,
    val title: String = "",
    val uuid: String = "",
    val order: Int = 0,
    val payeeAccount: String = "",
    val accountMethodType: String? = "",
    val gate: String? = "",
    val operationType: String? = "",
    val comment: String? = "",
    val method: String? = "",
    val amount: Int = 0,
    val serviceId: Long = 0,
    val serviceParentId: Int = 0,
    val version: Int = 0,
    val toView: String = "",
    val extraInfo: String = "",
    val bin: String? = "",
    val img: String? = "",
    val currency: String? = "",
    val balance: String? = "",
    val providerFuncPrefix: String? = "",
    val needUpdate: Boolean = false,
    val destAddressMethod: String? = "",
    val payeeAccountName: String?,
    val providerFields: List<ProviderFieldsModel>? = null,
    val categoryId: Int? = 0,
    val favAmount: Int = 0,
    val canPay: Boolean = false,
    val colors: List<String>? = null,

    val type: String = "",
    val minLimit: String? = "",
    val maxLimit: String? = "",
    val cashBackRate: String? = "",
    val receiverMfo: String? = "",
    val receiverTin: String? = "",
    val payerAccountName: String = "", val checkoutId: String? = null


) : Parcelable {
    /**
     * Arguments are positional and must match the write order exactly. Every String property
     * declared non-null is read with !!, so a null in one of those slots throws a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        // nullable ints are written as a presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size is only present when the flag was 1. For example, the sequence 1, 2 is
            // followed by two serialized ProviderFieldsModel entries.
            val size = parcel.readInt()
            val list = ArrayList<ProviderFieldsModel>(size)
            for (i in 0 until size) {
                // Each element reads its own bytes, so ProviderFieldsModel's writer and reader
                // must agree, or every field after the list is misread.
                list.add(ProviderFieldsModel.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
    )

    /**
     * The order here defines the wire layout. Inserting, removing or reordering a write without
     * the matching change in the constructor shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the value, mirroring the check the constructor makes
        // on the first int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(uuid)
        parcel.writeInt(order)
        parcel.writeString(payeeAccount)
        parcel.writeString(accountMethodType)
        parcel.writeString(gate)
        parcel.writeString(operationType)
        parcel.writeString(comment)
        parcel.writeString(method)
        parcel.writeInt(amount)
        parcel.writeLong(serviceId)
        parcel.writeInt(serviceParentId)
        parcel.writeInt(version)
        parcel.writeString(toView)
        parcel.writeString(extraInfo)
        parcel.writeString(bin)
        parcel.writeString(img)
        parcel.writeString(currency)
        parcel.writeString(balance)
        parcel.writeString(providerFuncPrefix)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (needUpdate) 1 else 0)
        parcel.writeString(destAddressMethod)
        parcel.writeString(payeeAccountName)
        // A null list writes only a 0. An empty list writes 1 then 0, so it comes back as an empty
        // ArrayList rather than null.
        if (providerFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(providerFields.size)
            for (model in providerFields) {
                model.writeToParcel(parcel, flags)
            }
        }
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeInt(favAmount)
        parcel.writeInt(if (canPay) 1 else 0)
        // Parcel writes -1 for a null list, and createStringArrayList turns that back into null.
        parcel.writeStringList(colors)
        parcel.writeString(type)

        parcel.writeString(minLimit)
        parcel.writeString(maxLimit)
        parcel.writeString(cashBackRate)
        parcel.writeString(receiverMfo)
        parcel.writeString(receiverTin)
        // payerAccountName is non-null here and is read back with !!.
        parcel.writeString(payerAccountName)
        parcel.writeString(checkoutId)
    }

    /**
     * Returns 0, so no special objects such as file descriptors are flagged in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteData> {
        override fun createFromParcel(parcel: Parcel): FavoriteData {
            return FavoriteData(parcel)
        }

        /**
         * Used when Android reads a Parcelable array; the slots start null and are filled as
         * elements are created.
         */
        override fun newArray(size: Int): Array<FavoriteData?> {
            return arrayOfNulls(size)
        }
    }


}
