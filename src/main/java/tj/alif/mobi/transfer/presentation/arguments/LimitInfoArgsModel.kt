/*
 * Carries a transfer limit's full, spent and left amounts as strings plus a float progress between
 * screens as a Parcelable; writeToParcel writes the four fields in a fixed order, and the Parcel
 * constructor must read them back in that same order.
 */
package tj.alif.mobi.transfer.presentation.arguments

import android.os.Parcel
import android.os.Parcelable

data class LimitInfoArgsModel(
	val fullLimit: String = "",
	val spentLimit: String = "",
	val leftLimit: String = "",
	val progress: Float = 0f
) : Parcelable {
	/**
	 * A null string read from the parcel becomes an empty string, the same as the defaults.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readString() ?: "",
		parcel.readFloat()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fullLimit)
		parcel.writeString(spentLimit)
		parcel.writeString(leftLimit)
		parcel.writeFloat(progress)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LimitInfoArgsModel> {
		override fun createFromParcel(parcel: Parcel): LimitInfoArgsModel {
			return LimitInfoArgsModel(parcel)
		}

		override fun newArray(size: Int): Array<LimitInfoArgsModel?> {
			return arrayOfNulls(size)
		}
	}
}
