/*
 * Carries one transfer category and parcels it by hand. writeToParcel writes the five strings in
 * declaration order, then an int flag and, only when the flag is set, the nested UITransferModel.
 * Creator reads the values back in exactly that order, so a field change must be made on both
 * sides.
 */
package tj.alif.mobi.repositories.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UiTransferCategoryModel(
    val action: String,
    val title: String,
    var description: String,
    val type: String,
    var img: String,
    val payload: UITransferModel?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(action)
            writeString(title)
            writeString(description)
            writeString(type)
            writeString(img)
            // presence flag precedes the optional payload
            payload?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<UiTransferCategoryModel> {
        override fun createFromParcel(parcel: Parcel): UiTransferCategoryModel {
            return with(parcel) {
                // Each !! throws on a null string; the five strings are non-null by type, so
                // parcels written by writeToParcel always pass.
                UiTransferCategoryModel(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    if (readInt() != 0)
                        UITransferModel.CREATOR.createFromParcel(this)
                    else
                        null
                )
            }
        }

        override fun newArray(size: Int): Array<UiTransferCategoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiTransferCategoryModel> = Creator()
    }

}
