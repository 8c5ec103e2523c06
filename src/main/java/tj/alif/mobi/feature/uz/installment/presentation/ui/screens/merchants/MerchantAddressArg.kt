/*
 * Packs a merchant's addresses and name into a Parcel and rebuilds them from it, so both travel as
 * one screen argument. writeToParcel and createFromParcel must keep the same field order, or every
 * later read is misaligned.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.merchants

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import tj.alif.mobi.feature.uz.installment.data.models.common.merchant.MerchantAddressData

data class MerchantAddressArg(
    val data: ArrayList<MerchantAddressData> = arrayListOf(),
    val merchantName: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each address, then the name
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(merchantName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantAddressArg> {
        override fun createFromParcel(parcel: Parcel): MerchantAddressArg {
            // The count written first sizes the list, so zero gives an empty list.
            val size = parcel.readInt()
            val data = ArrayList<MerchantAddressData>(size)
            repeat(size) {
                // Each address is read back as one int and then three strings, in that order, and
                // a null string throws here.
                data.add(MerchantAddressData(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!))
            }
            // The name is read after all addresses.
            return MerchantAddressArg(data, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MerchantAddressArg?> {
            return arrayOfNulls(size)
        }
    }
}
