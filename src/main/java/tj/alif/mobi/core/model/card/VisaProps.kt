/*
 * Holds account and bank details for a card and flattens them into a Parcel: a counted list of
 * Requisite entries, then six strings. CREATOR reads them back in exactly the same order.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VisaProps(
	val accountRequisite: List<Requisite>,
	val account_number : String,
	val bank_name: String,
	val bik: String,
	val card_type: String,
	val full_name: String,
	val inn: String
) : Parcelable {
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The count comes first so that createFromParcel knows how many Requisite entries to read
		// before the strings.
		parcel.writeInt(accountRequisite.size)
		for (requisite in accountRequisite) {
			requisite.writeToParcel(parcel, flags)
		}
		parcel.writeString(account_number)
		parcel.writeString(bank_name)
		parcel.writeString(bik)
		parcel.writeString(card_type)
		parcel.writeString(full_name)
		parcel.writeString(inn)
	}
	
	
	override fun describeContents() = 0
	
	
	companion object CREATOR : Parcelable.Creator<VisaProps> {
		override fun createFromParcel(parcel: Parcel): VisaProps {
			val size = parcel.readInt()
			val accountRequisite = ArrayList<Requisite>(size)
			repeat(size) {
				accountRequisite.add(Requisite.CREATOR.createFromParcel(parcel))
			}
			// Each readString()!! throws a NullPointerException if the Parcel yields a null string
			// at that position.
			return VisaProps(
				accountRequisite,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}
		override fun newArray(size: Int): Array<VisaProps?> = arrayOfNulls(size)
	}
}
