/*
 * Carries a provider's option flags, ids and nested Salom and QR settings as a Parcelable so it
 * can travel in Android Intents and Bundles. writeToParcel emits the fields in declaration order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Both
 * must change together whenever a field is added, removed or reordered.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProviderInfo(
    val checkRequest: Boolean?,
    val accountInfo: Boolean?,
    val objectInfo: Boolean?,
    val canCancel: Boolean?,
    val canCorrect: Boolean?,
    val correctionPeriod: Int?,
    val disableDecimal: Boolean? = false,
    val operationType: Int?,
    val salom: Salom?,
    val qr: QR?,
    val installment: String?,
    val balance: Boolean?,
    val isBml: Boolean?,
    val storeId: Int?,
    val merchantId: Int?
) : Parcelable {
    /**
     * Kotlin evaluates arguments left to right, so in each `if (parcel.readInt() == 0)` the first
     * read is the presence flag and, when it is nonzero, the second read is the value. For
     * example, canCancel = false was written as 1 then 0 and reads back as false, while a null was
     * written as a single 0; installment alone is read without a flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Salom.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else QR.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {}

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (checkRequest == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (checkRequest) 1 else 0)
        }
        if (accountInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (accountInfo) 1 else 0)
        }
        if (objectInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (objectInfo) 1 else 0)
        }
        if (canCancel == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (canCancel) 1 else 0)
        }
        if (canCorrect == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (canCorrect) 1 else 0)
        }
        if (correctionPeriod == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(correctionPeriod)
        }
        if (disableDecimal == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (disableDecimal) 1 else 0)
        }
        if (operationType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(operationType)
        }
        // Nested objects write their own fields after the flag, and the constructor hands the
        // parcel to Salom.CREATOR and QR.CREATOR to consume exactly that span.
        if (salom == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            salom.writeToParcel(parcel, flags)
        }
        if (qr == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            qr.writeToParcel(parcel, flags)
        }
        // No presence flag here: Parcel.writeString records a null itself, and readString returns
        // it.
        parcel.writeString(installment)
        if (balance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (balance) 1 else 0)
        }
        if (isBml == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBml) 1 else 0)
        }
        if (storeId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(storeId)
        }
        if (merchantId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(merchantId)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ProviderInfo> {
        override fun createFromParcel(parcel: Parcel): ProviderInfo {
            return ProviderInfo(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<ProviderInfo?> {
            return arrayOfNulls(size)
        }
    }
}
