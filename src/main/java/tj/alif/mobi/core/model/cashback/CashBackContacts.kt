/*
 * Carries three optional lists of contact strings for a cashback entry and makes them Parcelable.
 * The lists are written and read back in one fixed order (addressPoint, phone, url), and a null
 * list comes back as null.
 */
package tj.alif.mobi.core.model.cashback

import android.os.Parcel
import android.os.Parcelable

data class CashBackContacts(
    val addressPoint: List<String>? = null,
    val phone: List<String>? = null,
    val url: List<String>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    /**
     * Reordering these writes without changing the constructor would swap the lists on the reading
     * side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(addressPoint)
        parcel.writeStringList(phone)
        parcel.writeStringList(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CashBackContacts> {
        override fun createFromParcel(parcel: Parcel): CashBackContacts {
            return CashBackContacts(parcel)
        }

        override fun newArray(size: Int): Array<CashBackContacts?> {
            return arrayOfNulls(size)
        }
    }
}
