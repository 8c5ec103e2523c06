/*
 * Merchant category with an id, a name and an icon name, where iconName maps to the JSON key
 * icon_name. It implements Parcelable by hand: a nullable id is written as a 0/1 flag plus the
 * value, followed by the two strings.
 */
package tj.alif.mobi.core.model.installment.merchants

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
data class MerchantCategory(
    val id: Int?,
    val name: String?,
    @Json(name = "icon_name")
    val iconName: String?
) : Parcelable {
    /**
     * Reads the flag first and reads the id only when the flag is 1, so the order here must match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it==0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(id==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(iconName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MerchantCategory> {
        override fun createFromParcel(parcel: Parcel): MerchantCategory {
            return MerchantCategory(parcel)
        }

        override fun newArray(size: Int): Array<MerchantCategory?> {
            return arrayOfNulls(size)
        }
    }
}
