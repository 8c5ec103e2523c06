/*
 * Holds a courier order's passport files, address details, hidden payment fields and cost, and
 * implements Parcelable so Android components can pass it between each other. writeToParcel writes
 * the passport count, then each File as a Serializable, then seven strings and the cost.
 * createFromParcel must read these back in exactly that order, or values shift into the wrong
 * fields.
 */
package tj.alif.mobi.repositories.identification

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class OrderCourierModel(
    val passport: ArrayList<File>,
    var address: String,
    var city: String,
    var convenientTime: String,
    var landmark: String,
    private var payMethod: String,
    private var payerAccount: String,
    private var maskedNumber: String,
    var cost: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many Serializable entries follow; for two
        // files the parcel holds 2, file, file, then the strings.
        dest.writeInt(this.passport.size)
        for (file in this.passport)
            dest.writeSerializable(file)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(convenientTime)
        dest.writeString(landmark)
        dest.writeString(payMethod)
        dest.writeString(payerAccount)
        dest.writeString(maskedNumber)
        dest.writeInt(cost)
    }

    companion object CREATOR : Parcelable.Creator<OrderCourierModel> {
        override fun createFromParcel(parcel: Parcel): OrderCourierModel {
            val passportSize = parcel.readInt()
            val file = ArrayList<File>(passportSize)
            for (i in 0 until passportSize)
                file.add(parcel.readSerializable() as File)
            // Every field is non-null when written, so each read uses !!; a parcel from another
            // source with a null in any of these slots throws.
            val address = parcel.readString()!!
            val city = parcel.readString()!!
            val convenientTime = parcel.readString()!!
            val landmark = parcel.readString()!!
            val payMethod = parcel.readString()!!
            val payerAccount = parcel.readString()!!
            val maskedNumber = parcel.readString()!!
            val cost = parcel.readInt()
            return OrderCourierModel(
                passport = file,
                address = address,
                city = city,
                convenientTime = convenientTime,
                landmark = landmark,
                payMethod = payMethod,
                payerAccount = payerAccount,
                maskedNumber = maskedNumber,
                cost = cost
            )
        }

        override fun newArray(size: Int): Array<OrderCourierModel?> {
            return arrayOfNulls(size)
        }
    }
}
