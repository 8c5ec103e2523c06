/*
 * Response wrapper for merchant categories that can be written to and rebuilt from a Parcel. The
 * layout is the code, the message, then a 0/1 flag, and when the flag is 1 the payload's own
 * encoding, written in place by MerchantCategoryPayload.
 */
package tj.alif.mobi.core.model.installment.merchants

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MerchantCategoryModel(
    val code: Int,
    val message: String ,
    val payload: MerchantCategoryPayload?
):Parcelable {
    /**
     * message is non-null in the type, so writeToParcel never writes a null string, and the value
     * read back here is asserted non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt().let { if(it ==0) null else MerchantCategoryPayload.CREATOR.createFromParcel( parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
        if(payload==null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantCategoryModel> {
        override fun createFromParcel(parcel: Parcel): MerchantCategoryModel {
            return MerchantCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<MerchantCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
