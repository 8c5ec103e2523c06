/*
 * Holds six optional receipt strings and moves them through a parcel as six strings, in the order
 * the fields are declared.
 */
package tj.alif.mobi.uzatto.presentation.arguments

import android.os.Parcel
import android.os.Parcelable

data class ReceiptAttoArg(
    val qr: String? ="",
    val qrNumber:String? ="",
    val routeName: String? ="",
    val regNumber: String? ="",
    val createdAt:String? ="",
    val fee:String? =""
) : Parcelable {

    /**
     * Reads and writes match by position, so reordering one side swaps fields. For example,
     * routeName would end up in qrNumber.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qr)
        parcel.writeString(qrNumber)
        parcel.writeString(routeName)
        parcel.writeString(regNumber)
        parcel.writeString(createdAt)
        parcel.writeString(fee)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiptAttoArg> {
        override fun createFromParcel(parcel: Parcel): ReceiptAttoArg {
            // Nulls survive the round trip because every field is nullable. The "" defaults apply
            // only when the object is built without arguments.
            return ReceiptAttoArg(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReceiptAttoArg?> {
            return arrayOfNulls(size)
        }
    }
}
