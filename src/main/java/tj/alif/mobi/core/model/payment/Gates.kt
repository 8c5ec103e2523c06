/*
 * Holds one gate with its destination id, selection flag and currency, written to a Parcel in the
 * order the Parcel constructor reads them.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Gates(
    val destinationId: Int = 0,
    val gate: String = "",
    var selected: Boolean = false,
    // Defaults to the currency code at the end of the gate name
    var currency: String = gate.takeLast(3),
) : Parcelable {
    /**
     * Both strings are forced non-null, so a null one throws; currency is restored as written, so
     * the takeLast(3) default is not applied again.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(destinationId)
        writeString(gate)
        writeInt(if (selected) 1 else 0)
        writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Gates> {
        override fun createFromParcel(parcel: Parcel): Gates =
            Gates(parcel)

        override fun newArray(size: Int): Array<Gates?> =
            arrayOfNulls(size)
    }
}
