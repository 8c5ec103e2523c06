/*
 * Holds a named destination with its Gates and a selection flag, and passes through a Parcel as
 * name, gate count, each gate, then the flag.
 */
package tj.alif.mobi.core.model.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Destination(
    val destinationName: String = "",
    var gates: List<Gates> = emptyList(),
    var isSelected: Boolean = false,
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; the count read first sets how many Gates are
     * rebuilt, and a null name throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<Gates>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(Gates.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(destinationName)
        writeInt(gates.size)
        gates.forEach { it.writeToParcel(parcel, flags) }
        writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Destination> {
        override fun createFromParcel(parcel: Parcel): Destination =
            Destination(parcel)

        override fun newArray(size: Int): Array<Destination?> =
            arrayOfNulls(size)
    }
}
