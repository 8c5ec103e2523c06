package tj.alif.mobi.repositories.favorite

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName

/**
 * The id stays null until Room inserts the row and assigns one. accountMethodType, bin and img
 * have defaults for constructor calls that omit them.
 */
@Entity
@Keep
@TypeConverters(FavoriteConverter::class)
data class FavoritePayLoad(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @SerializedName("title")
    var title: String,
    @SerializedName("uuid")
    var uuid: String,
    @SerializedName("order")
    var order: Int,
    @SerializedName("payeeAccount")
    var payeeAccount: String,
    @SerializedName("accountMethodType")
    val accountMethodType: String = "",
    @SerializedName("gate")
    val gate: String,
    @SerializedName("operationType")
    val operationType: String,
    @SerializedName("comment")
    var comment: String,
    @SerializedName("method")
    val method: String?,
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("serviceId")
    val serviceId: Long,
    @SerializedName("serviceParentId")
    val serviceParentId: Int,
    @SerializedName("version")
    val version: Int,
    @SerializedName("toView")
    val toView: String,
    @SerializedName("extraInfo")
    val extraInfo: String,
    @field:SerializedName("bin")
    val bin: String = "",
    @field:SerializedName("img")
    var img: String? =""
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        // Beyond the same-instance shortcut, every property must match, including id. An unsaved
        // copy with a null id therefore never equals its stored row.
        return this === other || other is FavoritePayLoad &&
                id == other.id &&
                title == other.title &&
                uuid == other.uuid &&
                order == other.order &&
                payeeAccount == other.payeeAccount &&
                accountMethodType == other.accountMethodType &&
                gate == other.gate &&
                operationType == other.operationType &&
                comment == other.comment &&
                method == other.method &&
                amount == other.amount &&
                serviceId == other.serviceId &&
                serviceParentId == other.serviceParentId &&
                version == other.version &&
                toView == other.toView &&
                extraInfo == other.extraInfo &&
                bin == other.bin &&
                img == other.img
    }

    override fun hashCode(): Int {
        // Folds the same properties that equals compares, multiplying by 31 at each step, so equal
        // objects hash alike. Int overflow simply wraps, and a null id, method or img adds 0.
        // Example: with a null id the result starts at 0, so after the next line it equals
        // title.hashCode().
        var result = id?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + order
        result = 31 * result + payeeAccount.hashCode()
        result = 31 * result + accountMethodType.hashCode()
        result = 31 * result + gate.hashCode()
        result = 31 * result + operationType.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + (method?.hashCode() ?: 0)
        result = 31 * result + amount
        result = 31 * result + serviceId.hashCode()
        result = 31 * result + serviceParentId
        result = 31 * result + version
        result = 31 * result + toView.hashCode()
        result = 31 * result + extraInfo.hashCode()
        result = 31 * result + bin.hashCode()
        result = 31 * result + (img?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether the id follows
        if (id != null) {
            // For id 42 this writes 1 then 42; a null id writes only 0. The reader checks this
            // flag before reading another int.
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        // createFromParcel reads these non-null strings with !!, so this order must match its
        // argument order exactly. method and img may be written as null.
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
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FavoritePayLoad> {
        override fun createFromParcel(parcel: Parcel): FavoritePayLoad {
            // Arguments follow the constructor order, which mirrors the write order. A null read
            // for a non-null string field throws a NullPointerException.
            return FavoritePayLoad(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FavoritePayLoad?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoritePayLoad> = Creator()
    }

}
