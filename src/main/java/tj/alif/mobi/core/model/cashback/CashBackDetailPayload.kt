/*
 * Carries one store's cashback offer details and lets it pass between Android components as a
 * Parcelable. The secondary constructor must read fields in exactly the order writeToParcel writes
 * them, so reordering or adding a field on one side has to be mirrored on the other. The optional
 * contacts come last, behind an int flag that says whether their data follows.
 */
package tj.alif.mobi.core.model.cashback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CashBackDetailPayload(
    var storeID: String,
    var rate: String,
    var name: String,
    var deadline: String,
    var parsedDeadline: String,
    var logo: String,
    var categoryName: String,
    var categoryID: Int,
    var mainScreenPic: String,
    var cashBackBackground: String,
    var cashBackTitle: String,
    var cashBackText: String,
    var mainButtonTitle: String,
    var mainButtonAction: String,
    var mainButtonValue: String,
    var createdAt: String?,
    var formattedDeadline: String?,
    val contacts: CashBackContacts? = null
) : Parcelable {
    /**
     * Every non-null String slot is read with !!, so a parcel holding null in any of them throws
     * NullPointerException; only createdAt and formattedDeadline may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { hasContacts ->
            if (hasContacts == 0) null else CashBackContacts.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeID)
        parcel.writeString(rate)
        parcel.writeString(name)
        parcel.writeString(deadline)
        parcel.writeString(parsedDeadline)
        parcel.writeString(logo)
        parcel.writeString(categoryName)
        parcel.writeInt(categoryID)
        parcel.writeString(mainScreenPic)
        parcel.writeString(cashBackBackground)
        parcel.writeString(cashBackTitle)
        parcel.writeString(cashBackText)
        parcel.writeString(mainButtonTitle)
        parcel.writeString(mainButtonAction)
        parcel.writeString(mainButtonValue)
        parcel.writeString(createdAt)
        parcel.writeString(formattedDeadline)
        // Writing 0 means nothing follows. Writing 1 means the CashBackContacts fields are written
        // inline right after it, and the constructor reads them back through
        // CashBackContacts.CREATOR.
        if (contacts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contacts.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<CashBackDetailPayload> {
        override fun createFromParcel(parcel: Parcel): CashBackDetailPayload {
            return CashBackDetailPayload(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, so a size of 3 gives three
         * null slots.
         */
        override fun newArray(size: Int): Array<CashBackDetailPayload?> {
            return arrayOfNulls(size)
        }
    }
}
