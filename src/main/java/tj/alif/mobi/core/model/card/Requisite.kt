/*
 * Holds one set of transfer requisites: an account string, four AccountInfo blocks (correspondent,
 * intermediary, beneficiary and detail), a currency and a mutable order. As a Parcelable it can
 * travel through Android bundles. The parcel constructor and writeToParcel must read and write the
 * same fields in the same order, so any new field has to be added to both.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Requisite(
    val account: String = "",
    val correspondentBankInfo: AccountInfo,
    val intermediaryBankInfo: AccountInfo,
    val beneficiaryBankInfo: AccountInfo,
    val detailInfo: AccountInfo = AccountInfo(),
    val currency: String,
    var order: Int = 0
) : Parcelable {
    /**
     * The !! makes a null account or currency in the parcel throw. Nested AccountInfo values are
     * read inline through their CREATOR, matching the inline writes below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        AccountInfo.CREATOR.createFromParcel(parcel),
        AccountInfo.CREATOR.createFromParcel(parcel),
        AccountInfo.CREATOR.createFromParcel(parcel),
        AccountInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        correspondentBankInfo.writeToParcel(parcel, flags)
        intermediaryBankInfo.writeToParcel(parcel, flags)
        beneficiaryBankInfo.writeToParcel(parcel, flags)
        detailInfo.writeToParcel(parcel, flags)
        parcel.writeString(currency)
        // order is a var and may change after construction, so it is written last from its current
        // value.
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Requisite> {
            override fun createFromParcel(parcel: Parcel): Requisite {
                return Requisite(parcel)
            }

            override fun newArray(size: Int): Array<Requisite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
