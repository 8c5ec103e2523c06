/*
 * Holds bonus and commission amounts, a currency list and nullable lists of LimitsPayload and
 * Views, and moves them through Parcel. Each nullable object list is encoded as a presence int,
 * then a size, then each element written by its own writeToParcel and read back by its CREATOR, so
 * reader and writer must agree on that layout.
 */
package tj.alif.mobi.core.model.transfer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UITransferModel(
    var bonus: Double = 0.0,
    var commission: Double = 0.0,
    var currencies: List<String>?,
    var limits: List<LimitsPayload>?,
    val views: List<Views>?,
) : Parcelable {
    /**
     * Reads in write order. For limits and views, a 0 flag yields null; otherwise the next int is
     * the count, so two limits read as 1, 2, element, element.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else {
            (0 until parcel.readInt()).map {
                LimitsPayload.CREATOR.createFromParcel(parcel)
            }
        },
        if (parcel.readInt() == 0) null else {
            (0 until parcel.readInt()).map {
                Views.CREATOR.createFromParcel(parcel)
            }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(bonus)
        parcel.writeDouble(commission)
        parcel.writeStringList(currencies)

        // limits is a var, so it is copied into a local to allow the smart cast, while views is a
        // val and needs no copy.
        val limits = this.limits
        if(limits == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(limits.size)
            limits.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if(views == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(views.size)
            views.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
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
