/*
 * Stores a saved favorite payment as a Room row in the "favorite" table, keyed by uuid, and lets
 * the same object travel through an Android Parcel. writeToParcel writes the fields in a fixed
 * sequence and Creator.createFromParcel reads them back in exactly that sequence, so the two must
 * always be changed together. Nullable lists and the nullable categoryId carry a leading presence
 * flag, and booleans travel as ints.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import tj.alif.mobi.core.model.provider.ProviderFieldsModel

/**
 * Keep stops code shrinking from renaming or stripping this class.
 */
@Keep
@Entity(tableName = "favorite")
data class FavoriteEntity(
    var title: String,
    @PrimaryKey
    var uuid: String,
    var order: Int,
    var payeeAccount: String,
    var accountMethodType: String?="",
    var gate: String?,
    var operationType: String?,
    var comment: String?,
    var method: String?,
    var amount: Int,
    var serviceId: Long,
    var serviceParentId: Int,
    var version: Int,
    var toView: String,
    var extraInfo: String,
    var bin: String? = "",
    var img: String? = "",
    var currency: String?,
    var balance: String? = "",
    var providerFuncPrefix: String?,
    var needUpdate: Boolean = false,
    var destAddressMethod: String?,
    var payeeAccountName : String?,
    var providerFields: List<ProviderFieldsModel>? = null,
    var categoryId: Int? = 0,
    var favAmount: Int = 0,
    var canPay: Boolean = false,
    val imgHost: String? = "",
    val colors: List<String>? = null,
    val type: String = "",
    val minLimit: String? = "",
    val maxLimit: String? = "",
    val cashBackRate: String? = "",
    val receiverMfo: String? = "",
    val receiverTin: String? = "",
    val payerAccountName: String = "",
) : Parcelable {
    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes is the wire format: each call here has a matching read at the same
     * position in createFromParcel, and moving one line shifts every value after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.uuid)
        dest.writeInt(this.order)
        dest.writeString(this.payeeAccount)
        dest.writeString(this.accountMethodType)
        dest.writeString(this.gate)
        dest.writeString(this.operationType)
        dest.writeString(this.comment)
        dest.writeString(this.method)
        dest.writeInt(this.amount)
        dest.writeLong(this.serviceId)
        dest.writeInt(this.serviceParentId)
        dest.writeInt(this.version)
        dest.writeString(this.toView)
        dest.writeString(this.extraInfo)
        dest.writeString(this.bin)
        dest.writeString(this.img)
        dest.writeString(this.currency)
        dest.writeString(this.balance)
        dest.writeString(this.providerFuncPrefix)
        // Booleans are written as 1 or 0 and read back as "!= 0".
        dest.writeInt(if (this.needUpdate) 1 else 0)
        dest.writeString(this.destAddressMethod)
        dest.writeString(this.payeeAccountName)
        // A local copy lets the compiler smart-cast the mutable property to non-null inside the
        // else branch.
        val providerFields = this.providerFields

        // Layout is a presence flag, then the size, then each item. For example, null writes a
        // single 0, while a list of two writes 1, 2, item, item.
        if (providerFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(providerFields.size)
            for (item in providerFields) {
                dest.writeParcelable(item, flags)
            }
        }

        // Same flag scheme: categoryId 5 writes 1 then 5, and null writes only 0, so null survives
        // the round trip instead of becoming the default 0.
        val categoryId = this.categoryId
        if (categoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryId)
        }

        dest.writeInt(this.favAmount)
        dest.writeInt(if (this.canPay) 1 else 0)

        dest.writeString(this.imgHost)
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null.
        dest.writeStringList(this.colors)
        dest.writeString(this.type)
        dest.writeString(this.minLimit)
        dest.writeString(this.maxLimit)
        dest.writeString(this.cashBackRate)
        dest.writeString(this.receiverMfo)
        dest.writeString(this.receiverTin)
        dest.writeString(this.payerAccountName)
    }

    /**
     * Instantiated once as CREATOR; Android uses it to rebuild instances and arrays from a Parcel.
     */
    class Creator : Parcelable.Creator<FavoriteEntity> {
        override fun createFromParcel(source: Parcel): FavoriteEntity {
            // Fields that are non-null in the constructor are asserted with !!, so a parcel that
            // holds null at such a position throws instead of building an invalid object.
            val title = source.readString()!!
            val uuid = source.readString()!!
            val order = source.readInt()
            val payeeAccount = source.readString()!!
            val accountMethodType = source.readString()
            val gate = source.readString()
            val operationType = source.readString()
            val comment = source.readString()
            val method = source.readString()
            val amount = source.readInt()
            val serviceId = source.readLong()
            val serviceParentId = source.readInt()
            val version = source.readInt()
            // toView is read as nullable here and only asserted non-null when passed to the
            // constructor.
            val toView = source.readString()
            val extraInfo = source.readString()!!
            val bin = source.readString()
            val img = source.readString()
            val currency = source.readString()
            val balance = source.readString()
            val providerFuncPrefix = source.readString()
            val needUpdate = source.readInt() != 0
            val destAddressMethod = source.readString()
            val payeeAccountName = source.readString()
            val isNotNullProviderFields = source.readInt() != 0
            // If the flag is 0, no size is read, mirroring the writer. Otherwise each element is
            // read with this class's loader so the ProviderFieldsModel class can be found.
            val providerFields = if (!isNotNullProviderFields) null else {
                val size = source.readInt()
                ArrayList<ProviderFieldsModel?>(size).apply {
                    repeat(size) {
                        add(source.readParcelable<ProviderFieldsModel>(FavoriteEntity::class.java.classLoader))
                    }
                }
            }
            // The second int is read only when the flag is non-zero, which keeps the later reads
            // aligned.
            val categoryId = if (source.readInt() != 0) source.readInt() else null
            val favAmount = source.readInt()
            val canPay = source.readInt() != 0
            // Elements are added as read, like the writer stores them; the list type is erased at runtime.
            @Suppress("UNCHECKED_CAST")
            return FavoriteEntity(
                title = title,
                uuid = uuid,
                order = order,
                payeeAccount = payeeAccount,
                accountMethodType = accountMethodType,
                gate = gate,
                operationType = operationType,
                comment = comment,
                method = method,
                amount = amount,
                serviceId = serviceId,
                serviceParentId = serviceParentId,
                version = version,
                toView = toView!!,
                extraInfo = extraInfo,
                bin = bin,
                img = img,
                currency = currency,
                balance = balance,
                providerFuncPrefix = providerFuncPrefix,
                needUpdate = needUpdate,
                destAddressMethod = destAddressMethod,
                payeeAccountName = payeeAccountName,
                providerFields = providerFields as List<ProviderFieldsModel>?,
                categoryId = categoryId,
                favAmount = favAmount,
                canPay = canPay,
                imgHost = source.readString(),
                colors = source.createStringArrayList(),
                type = source.readString()!!,
                minLimit = source.readString(),
                maxLimit = source.readString(),
                cashBackRate = source.readString(),
                receiverMfo = source.readString(),
                receiverTin = source.readString(),
                payerAccountName = source.readString()!!,
            )
        }

        /**
         * Returns an array of nulls that the platform fills when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<FavoriteEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcelable lookup expects a static CREATOR field; JvmField exposes the property as a real
     * static field rather than a getter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteEntity> = Creator()
    }
}
