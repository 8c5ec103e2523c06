/*
 * Bundles a bonus, a commission, currency codes and a list of LimitsPayload limits as a
 * Parcelable. The limits are written as a count followed by each entry, so the list can be rebuilt
 * from the Parcel.
 */
package tj.alif.mobi.repositories.transfer

import android.os.Parcel
import android.os.Parcelable

data class UITransferModel(
    var bonus: Double,
    private var commission: Double,
    var currencies: List<String>,
    var limits: List<LimitsPayload>
) : Parcelable {
    /**
     * The order must match writeToParcel. For example, two limits are stored as 2 and then three
     * fields per entry, and List(2) reads them back the same way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createStringArrayList()!!,
        List(parcel.readInt()) { LimitsPayload(parcel) }
    )

    override fun describeContents(): Int = 0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(bonus)
        parcel.writeDouble(commission)
        parcel.writeStringList(currencies)
        parcel.writeInt(limits.size)
        // Each limit is written through its own writeToParcel with flags 0.
        limits.forEach { it.writeToParcel(parcel, 0) }
    }

    companion object CREATOR : Parcelable.Creator<UITransferModel> {
        override fun createFromParcel(parcel: Parcel): UITransferModel {
            return UITransferModel(parcel)
        }

        override fun newArray(size: Int): Array<UITransferModel?> {
            return arrayOfNulls(size)
        }
    }
}
