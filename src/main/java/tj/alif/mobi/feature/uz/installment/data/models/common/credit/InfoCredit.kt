/*
 * Bundles a list of installment application items with a store name and writes them by hand into
 * an Android Parcel so they can pass between components. writeToParcel and createFromParcel must
 * keep the same field order: the item count, then each item, then the store name.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.credit

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.installment.InstallmentApplicationItem

data class InfoCredit(
    val applicationItems: ArrayList<InstallmentApplicationItem>,
    val storeName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many items follow; an empty list writes 0,
        // and the read loop then runs zero times.
        out.writeInt(applicationItems.size)
        applicationItems.forEach { out.writeParcelable(it, flags) }
        out.writeString(storeName)
    }

    companion object CREATOR : Parcelable.Creator<InfoCredit> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InfoCredit {
            val size = parcel.readInt()
            val items = ArrayList<InstallmentApplicationItem?>(size)
            for (i in 0 until size) {
                val item = parcel.readParcelable<InstallmentApplicationItem>(
                    InfoCredit::class.java.classLoader
                )
                items.add(item)
            }

            return InfoCredit(
                items as ArrayList<InstallmentApplicationItem>,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InfoCredit?> {
            return arrayOfNulls(size)
        }
    }

}
