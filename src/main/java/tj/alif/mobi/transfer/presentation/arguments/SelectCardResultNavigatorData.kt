/*
 * Passes a card-selection result between screens through a Parcel: a single payment method with
 * its index, or a multiple flag with a list of selected cards. writeToParcel and the Parcel
 * constructor share one field order: method, index, isMultiple as 0 or 1, a marker for the list,
 * then the list's size and each card. Any change to one side must be made on the other, or later
 * fields are read from the wrong position.
 */
package tj.alif.mobi.transfer.presentation.arguments

import android.os.Parcel
import android.os.Parcelable

import tj.alif.mobi.core.model.payment.PaymentMethodData

data class SelectCardResultNavigatorData(
	val method: PaymentMethodData? = null,
	val index: Int = 0,
	val isMultiple: Boolean = false,
	val selectedCards: ArrayList<PaymentMethodData>? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readParcelable(SelectCardResultNavigatorData::class.java.classLoader),
		parcel.readInt(),
		parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else {
			// Read back the size-prefixed sequence of parcelables written in writeToParcel
			val size = parcel.readInt()
			val list = ArrayList<PaymentMethodData?>(size)
			for (i in 0 until size) {
				list.add(parcel.readParcelable<PaymentMethodData>(SelectCardResultNavigatorData::class.java.classLoader))
			}
			@Suppress("UNCHECKED_CAST")
			list as ArrayList<PaymentMethodData>
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, dest: Int) {
		parcel.writeParcelable(method, dest)
		parcel.writeInt(index)
		parcel.writeInt(if (isMultiple) 1 else 0)
		// The marker tells a null list (0) apart from an empty one (1 then size 0); with three
		// cards the parcel holds 1, 3, then three parcelables.
		parcel.writeInt(if (selectedCards == null) 0 else 1)
		selectedCards?.let {
			parcel.writeInt(it.size)
			for (parcelable in it) {
				parcel.writeParcelable(parcelable, dest)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SelectCardResultNavigatorData> {
		override fun createFromParcel(parcel: Parcel): SelectCardResultNavigatorData {
			return SelectCardResultNavigatorData(parcel)
		}

		override fun newArray(size: Int): Array<SelectCardResultNavigatorData?> {
			return arrayOfNulls(size)
		}
	}
}
