/*
 * Holds one penalty entry and carries it between Android components as a Parcelable. writeToParcel
 * and Creator use the same field order: balance, date, amount.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InstallmentPenalty(
	val balance: Long,
	val date: String,
	val amount: Long
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeLong(balance)
		writeString(date)
		writeLong(amount)
	}

	class Creator : Parcelable.Creator<InstallmentPenalty> {
		override fun createFromParcel(parcel: Parcel): InstallmentPenalty = with(parcel) {
			InstallmentPenalty(
				balance = readLong(),
				date = readString()!!,
				amount = readLong()
			)
		}

		override fun newArray(size: Int): Array<InstallmentPenalty?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<InstallmentPenalty> = Creator()
	}
}
