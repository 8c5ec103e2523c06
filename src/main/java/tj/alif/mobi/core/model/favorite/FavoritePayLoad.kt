/*
 * Holds one saved favorite payment entry and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in a fixed sequence, and CREATOR.createFromParcel
 * reads them back in exactly that sequence, so the two methods must always change together.
 * Nullable Int and list fields are preceded by an int presence flag, and Booleans are stored as
 * ints. Nested provider fields delegate to ProviderFieldsModel's own writeToParcel and CREATOR.
 */
package tj.alif.mobi.core.model.favorite

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

@Keep
data class FavoritePayLoad(
    var id: Int? = null,
    var title: String = "",
    var uuid: String = "",
    var order: Int = 0,
    var payeeAccount: String = "",
    var accountMethodType: String? = "",
    var gate: String? = "",
    var operationType: String? = "",
    var comment: String? = "",
    var method: String? = "",
    var amount: Int = 0,
    var serviceId: Long = 0,
    var serviceParentId: Int = 0,
    var version: Int = 0,
    var toView: String = "",
    var extraInfo: String = "",
    var bin: String? = "",
    var img: String? = "",
    var currency: String? = "",
    var balance: String? = "",
    var providerFuncPrefix: String? = "",
    var needUpdate: Boolean = false,
    var destAddressMethod: String? = "",
    var payeeAccountName: String? = "",
    var providerFields: List<ProviderFieldsModel>? = null,
    var categoryId: Int? = 0,
    var favAmount: Int = 0,
    var canPay: Boolean = false,
    val imgHost: String? = "",
    val colors: List<String>? = null,
    val type: String = "",
    val receiverMfo: String? = "",
    val receiverTin: String? = "",
    val payerAccountName: String = ""
) : Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The presence flag lets the reader tell null from a value: id = 5 writes 1 then 5, while
        // null writes only 0, and the reader reads the second int only when the flag is nonzero.
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeString accepts null, but createFromParcel applies !! to title, uuid, payeeAccount,
        // toView, extraInfo, type and payerAccountName, so those fields rely on their non-null
        // Kotlin types.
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
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (needUpdate) 1 else 0)
        parcel.writeString(destAddressMethod)
        parcel.writeString(payeeAccountName)
        // Layout is flag, count, then each element. An empty list writes 1, 0 and reads back as an
        // empty list, not null.
        providerFields?.let {
            parcel.writeInt(1)
            parcel.writeInt(providerFields!!.size)
            providerFields!!.forEach { it.writeToParcel(parcel, flags) }
        } ?: run {
            parcel.writeInt(0)
        }
        categoryId?.let {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(favAmount)
        parcel.writeInt(if (canPay) 1 else 0)
        parcel.writeString(imgHost)
        // writeStringList writes a null list as a null marker, and createStringArrayList turns
        // that back into null.
        parcel.writeStringList(colors)
        parcel.writeString(type)
        parcel.writeString(receiverMfo)
        parcel.writeString(receiverTin)
        // A new field must go at the same position here and in createFromParcel, or every later
        // read will be misaligned.
        parcel.writeString(payerAccountName)
    }

    /**
     * The Parcelable framework looks up this CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FavoritePayLoad> {
        /**
         * Kotlin evaluates named arguments in the order written, so each read consumes the next
         * value in the same order writeToParcel used.
         */
        override fun createFromParcel(parcel: Parcel) = FavoritePayLoad(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            title = parcel.readString()!!,
            uuid = parcel.readString()!!,
            order = parcel.readInt(),
            payeeAccount = parcel.readString()!!,
            accountMethodType = parcel.readString(),
            gate = parcel.readString(),
            operationType = parcel.readString(),
            comment = parcel.readString(),
            method = parcel.readString(),
            amount = parcel.readInt(),
            serviceId = parcel.readLong(),
            serviceParentId = parcel.readInt(),
            version = parcel.readInt(),
            toView = parcel.readString()!!,
            extraInfo = parcel.readString()!!,
            bin = parcel.readString(),
            img = parcel.readString(),
            currency = parcel.readString(),
            balance = parcel.readString(),
            providerFuncPrefix = parcel.readString(),
            needUpdate = parcel.readInt() != 0,
            destAddressMethod = parcel.readString(),
            payeeAccountName = parcel.readString(),
            providerFields = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<ProviderFieldsModel>(size).apply {
                    // Reads exactly the count written before the elements, so the parcel position
                    // ends right after the last element.
                    repeat(size) {
                        this.add(ProviderFieldsModel.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            categoryId = if (parcel.readInt() == 0) null else parcel.readInt(),
            favAmount = parcel.readInt(),
            canPay = parcel.readInt() != 0,
            imgHost = parcel.readString(),
            colors = parcel.createStringArrayList(),
            type = parcel.readString()!!,
            receiverMfo = parcel.readString(),
            receiverTin = parcel.readString(),
            payerAccountName = parcel.readString()!!
        )

        /**
         * Gives the framework a typed array of nulls when it needs to build a FavoritePayLoad
         * array.
         */
        override fun newArray(size: Int) = arrayOfNulls<FavoritePayLoad>(size)
    }

}
