/*
 * Describes a merchant's ID, name, body text and category, mapped from snake_case JSON keys by
 * Moshi, and passed between components as a Parcelable. The write order is merchantId, then name,
 * body and categoryName, then categoryId, and createFromParcel reads in exactly that order.
 * Reordering either side would shift every later value.
 */
package tj.alif.mobi.core.model.payment.nobilling

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class MerchantIkpu(
    @Json(name = "merchant_id")
    val merchantId: Long?,
    val name: String?,
    val body: String?,
    @Json(name = "category_name")
    val categoryName: String?,
    @Json(name = "category_id")
    val categoryId: Long?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (merchantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(merchantId)
        }
        parcel.writeString(name)
        parcel.writeString(body)
        parcel.writeString(categoryName)
        // categoryId follows the same scheme as merchantId: a lone 0 for null, or 1 followed by
        // the long.
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(categoryId)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MerchantIkpu> {
        override fun createFromParcel(parcel: Parcel): MerchantIkpu {
            // Each nullable number is preceded by a presence flag (0 = null)
            return MerchantIkpu(
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        override fun newArray(size: Int): Array<MerchantIkpu?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantIkpu> = Creator()
    }
}
