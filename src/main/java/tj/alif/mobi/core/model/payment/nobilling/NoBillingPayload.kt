/*
 * Carries merchant details that Moshi maps from snake_case JSON keys, and lets them pass between
 * Android components as a Parcelable. writeToParcel and createFromParcel must handle the fields in
 * the same order. The nullable id, condition list and nested objects are each preceded by an int
 * flag, 0 for null and 1 for present. Strings and the rights list rely on Parcel's own null
 * handling instead.
 */
package tj.alif.mobi.core.model.payment.nobilling

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class NoBillingPayload(
    @Json(name = "merchant_id") val merchantId: Int?,
    @Json(name = "legal_name") val legalName: String?,
    @Json(name = "legal_name_prefix") val legalNamePrefix: String?,
    val pic: String?,
    val condition: List<MerchantCondition>?,
    @Json(name = "merchant_ikpu") val merchantInfo: MerchantIkpu?,
    val rights: List<String>?,
    val cashback: Cashback?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A plain int cannot carry null, so the flag tells the reader whether a value follows.
        if (this.merchantId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.merchantId)
        }
        parcel.writeString(this.legalName)
        parcel.writeString(this.legalNamePrefix)
        parcel.writeString(this.pic)
        if (this.condition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many entries to read; two
            // conditions write 1, 2, then each entry in turn.
            parcel.writeInt(this.condition.size)
            for (value in this.condition) {
                value.writeToParcel(parcel, flags)
            }
        }
        if (this.merchantInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.merchantInfo.writeToParcel(parcel, flags)
        }
        // No flag here, because writeStringList records null itself; createStringArrayList reads
        // it back.
        parcel.writeStringList(rights)
        if (this.cashback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.cashback.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find the Parcelable creator when it rebuilds
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<NoBillingPayload> {
        override fun createFromParcel(parcel: Parcel): NoBillingPayload {
            // Reads follow the exact write order; a missing or extra read would shift every later
            // field.
            val merchantId = if (parcel.readInt() == 0) null else parcel.readInt()
            val legalName = parcel.readString()
            val legalNamePrefix = parcel.readString()
            val pic = parcel.readString()
            val condition: ArrayList<MerchantCondition>? = if (parcel.readInt() == 0) {
                null
            } else {
                val conditionSize = parcel.readInt()
                // Presized to the written count, since the loop below adds exactly that many
                // entries.
                val conditionList = ArrayList<MerchantCondition>(conditionSize)
                for (i in 0 until conditionSize) {
                    conditionList.add(MerchantCondition.CREATOR.createFromParcel(parcel))
                }
                conditionList
            }
            val merchantInfo = if (parcel.readInt() == 0) null else MerchantIkpu.CREATOR.createFromParcel(parcel)
            val rights = parcel.createStringArrayList()
            val cashback = if (parcel.readInt() == 0) null else Cashback.CREATOR.createFromParcel(parcel)

            return NoBillingPayload(merchantId, legalName, legalNamePrefix, pic, condition, merchantInfo, rights, cashback)
        }

        override fun newArray(size: Int): Array<NoBillingPayload?> {
            return arrayOfNulls(size)
        }
    }
}
