/*
 * Parcelable argument holding a single receipt URL, which is written as one string.
 */
package tj.alif.mobi.remittance.presentation.arguments

import android.os.Parcel
import android.os.Parcelable

data class FiscalReceiptArgs(val url: String = "") : Parcelable {
    companion object CREATOR : Parcelable.Creator<FiscalReceiptArgs> {
        override fun createFromParcel(parcel: Parcel): FiscalReceiptArgs {
            // A null string read back becomes an empty URL, so url is never null after
            // unparcelling.
            return FiscalReceiptArgs(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<FiscalReceiptArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }
}
