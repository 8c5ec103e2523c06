/*
 * Describes a transfer country with code, name, flag, currency, gate, optional category options
 * and a subtitle, and parcels it by hand. A Parcel stores values in sequence without names, so
 * writeToParcel and the Parcel constructor must stay in step field by field.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TransferCountry(
    val code: String,
    val name: String,
    var flag: String,
    val currency: String,
    val gate: String,
    val options: List<UiTransferCategoryModel>?,
    val subCatTitle: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<UiTransferCategoryModel>(size).apply {
                repeat(size) { add(UiTransferCategoryModel.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(flag)
        parcel.writeString(currency)
        parcel.writeString(gate)
        // A null list writes only the 0 marker. A present list writes 1 and then its size, so an
        // empty list stays distinct from null.
        if (options == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }
        // subCatTitle is written last and may be null, so the constructor reads it without an
        // assertion.
        parcel.writeString(subCatTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferCountry> {
        override fun createFromParcel(parcel: Parcel): TransferCountry {
            return TransferCountry(parcel)
        }

        override fun newArray(size: Int): Array<TransferCountry?> {
            return arrayOfNulls(size)
        }
    }
}
