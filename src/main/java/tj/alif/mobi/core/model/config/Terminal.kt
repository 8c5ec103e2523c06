/*
 * Holds one terminal's record (owner, type, contact, schedule, address, coordinates and cash
 * details) and passes it through Android Parcels by hand. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order, because a Parcel carries no field
 * names. Owner and type are written inline by their own Parcelable code. CREATOR is the entry
 * point Android uses to rebuild a Terminal.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Terminal(
    var terminalID: Int?,
    var number: Int,
    var name: String,
    var owner: TerminalOwner,
    var phone: String,
    var type: TerminalType,
    var schedule: String,
    var status: String,
    var country: String?,
    var region: String?,
    var city: String?,
    var district: String?,
    var address: String,
    var longitude: Double,
    var latitude: Double,
    var faceValues: List<String>?,
    var cashoutStatus: String?,
    var amount: Int? = null,
    val possibleCashout: String? = null
) : Parcelable {
    /**
     * Returns true only for the type keys "terminal_cashout" and "terminal_cashin_cashout". The
     * match is exact and case-sensitive, so a key such as "terminal_cashin" returns false.
     */
    fun isCashOutTerminal(): Boolean {
        return type.key.equals("terminal_cashout") || type.key.equals("terminal_cashin_cashout")
    }

    /**
     * The read order must match writeToParcel exactly. Each read that uses !! throws if that
     * String slot held null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.run {
            // A nullable Int is stored as a flag followed by a value. Flag 0 means null, and
            // nothing more is read. For example, terminalID = 42 is written as 1, then 42.
            if (readInt() == 0) {
                null
            } else {
                readInt()
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        TerminalOwner.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        TerminalType.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                readInt()
            }
        },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (terminalID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(terminalID!!)
            }
        }
        parcel.writeInt(number)
        parcel.writeString(name)
        // Owner and type get no null marker. The constructor reads them back with their CREATORs
        // at this same position.
        owner.writeToParcel(parcel, flags)
        parcel.writeString(phone)
        type.writeToParcel(parcel, flags)
        parcel.writeString(schedule)
        parcel.writeString(status)
        parcel.writeString(country)
        parcel.writeString(region)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeStringList(faceValues)
        parcel.writeString(cashoutStatus)
        parcel.run {
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(amount!!)
            }
        }
        parcel.writeString(possibleCashout)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Terminal> {
        override fun createFromParcel(parcel: Parcel): Terminal {
            return Terminal(parcel)
        }

        override fun newArray(size: Int): Array<Terminal?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Terminal> = Creator()
    }
}
