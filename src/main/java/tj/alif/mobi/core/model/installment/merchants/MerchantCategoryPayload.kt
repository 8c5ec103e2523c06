/*
 * Holds the list of merchant categories and writes it into a Parcel by hand. The list is written
 * as a presence flag, then a count, then each category in order through its own writeToParcel. The
 * constructor reads them back in the same sequence.
 */
package tj.alif.mobi.core.model.installment.merchants

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MerchantCategoryPayload(
    val data: List<MerchantCategory>?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if(it == 0) null else mutableListOf<MerchantCategory>().apply {
                // The count sets how many categories are read. For example, two categories are
                // written as 1, 2, then two encodings, and are rebuilt here as a two-element list.
                repeat(parcel.readInt()) {
                    add(MerchantCategory.CREATOR.createFromParcel(parcel))
                }
            }.toList()
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(data==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            data.forEach { merchantCategory ->
                merchantCategory.writeToParcel( parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantCategoryPayload> {
        override fun createFromParcel(parcel: Parcel): MerchantCategoryPayload {
            return MerchantCategoryPayload(parcel)
        }

        override fun newArray(size: Int): Array<MerchantCategoryPayload?> {
            return arrayOfNulls(size)
        }
    }
}
