/*
 * Carries a courier order's passport files, address details, payment choice and cost so the order
 * can travel inside a Parcel. writeToParcel writes the file count, each file, seven strings and
 * the cost, and createFromParcel reads them back in the same order, so both must change together.
 */
package tj.alif.mobi.core.model.identification

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.File

@Keep
data class OrderCourierModel(
    var passport: ArrayList<File>,
    var address: String,
    var city: String,
    var convenientTime: String,
    var landmark: String,
    var payMethod: String,
    var payerAccount: String,
    var maskedNumber: String,
    var cost: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells createFromParcel how many files to read back, so an empty list writes 0
        // and comes back empty.
        parcel.writeInt(passport.size)
        passport.forEach {
            parcel.writeSerializable(it)
        }
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(convenientTime)
        parcel.writeString(landmark)
        parcel.writeString(payMethod)
        parcel.writeString(payerAccount)
        parcel.writeString(maskedNumber)
        parcel.writeInt(cost)
    }

    companion object CREATOR : Parcelable.Creator<OrderCourierModel> {
        override fun createFromParcel(parcel: Parcel): OrderCourierModel = OrderCourierModel(
            ArrayList<File>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    // Each File goes through Java serialization, which carries its path and not
                    // its contents.
                    add(parcel.readSerializable() as File)
                }
            }, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readInt()
        )

        override fun newArray(size: Int): Array<OrderCourierModel?> = arrayOfNulls(size)
    }
}
