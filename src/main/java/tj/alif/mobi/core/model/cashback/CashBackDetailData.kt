/*
 * Holds one cashback category's name, id, optional base URL, optional payload list and
 * positionOrder, and moves them through an Android Parcel. writeToParcel and the parcel
 * constructor must mirror each other field for field, and each payload uses
 * CashBackDetailPayload's own Parcelable methods.
 */
package tj.alif.mobi.core.model.cashback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CashBackDetailData(
    var categoryName: String,
    var categoryID: Int,
    var baseUrl: String?,
    var cashBacks: List<CashBackDetailPayload>?,
    var positionOrder: Int = 0
) : Parcelable {
    /**
     * The !! on categoryName throws if a null string sits at that spot in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        // A zero flag marks a null list; otherwise the size is followed by the payloads
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // A written list of two payloads reads as 1, 2, then two createFromParcel calls that
            // consume the payload bytes in order.
            ArrayList<CashBackDetailPayload>(size).apply {
                repeat(size) { add(CashBackDetailPayload.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeInt(categoryID)
        parcel.writeString(baseUrl)
        // An empty non-null list writes 1 then 0, so it is read back as an empty list, not null.
        if (cashBacks == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cashBacks?.let {
                parcel.writeInt(it.size)
                for (payload in it) payload.writeToParcel(parcel, flags)
            }
        }
        // Written after the payloads, so it is only read correctly once every payload has been
        // consumed.
        parcel.writeInt(positionOrder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashBackDetailData> {
        override fun createFromParcel(parcel: Parcel): CashBackDetailData {
            return CashBackDetailData(parcel)
        }

        override fun newArray(size: Int): Array<CashBackDetailData?> {
            return arrayOfNulls(size)
        }
    }

}
