/*
 * Carries one merchant condition decoded from JSON by Moshi, with the @Json annotations mapping
 * snake_case keys such as discount_float onto the properties. It also passes the condition between
 * Android components as a Parcelable. writeToParcel and the nested Creator must agree exactly on
 * field order. That order is the six nullable numbers in declaration order, then durationType and
 * conditionType.
 */
package tj.alif.mobi.core.model.payment.nobilling

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class MerchantCondition(
    val id: Long?,
    val duration: Long?,
    val commission: Long?,
    val prepayment: Long?,
    val discount: Long?,
    @Json(name = "discount_float")
    val discountDouble: Double?,
    @Json(name = "duration_type")
    val durationType: String?,
    @Json(name = "condition_type")
    val conditionType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A primitive long cannot carry null, so a flag int is written first. For example, id = 42
        // writes 1 and then 42, while a null id writes only 0, and the reader then takes no long
        // for it.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        if (commission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(commission)
        }
        if (prepayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prepayment)
        }
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(discount)
        }
        if (discountDouble == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discountDouble)
        }
        // writeString accepts null directly, so the strings need no flag. They must stay after the
        // numbers to match createFromParcel.
        parcel.writeString(durationType)
        parcel.writeString(conditionType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MerchantCondition> {
        override fun createFromParcel(parcel: Parcel): MerchantCondition {
            // Each nullable number is preceded by a presence flag (0 = null)
            return MerchantCondition(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MerchantCondition?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantCondition> = Creator()
    }
}
