/*
 * Describes one installment schedule entry and carries it between Android components as a
 * Parcelable. Moshi maps its snake_case JSON keys onto the camelCase fields. writeToParcel writes
 * the fields in a fixed order and Creator reads them back in that same order, so a field added,
 * removed or reordered in one must change in the other.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class InstallmentSchedule(
	@Json(name = "balance_after")
	val balanceAfter: Long,
	@Json(name = "balance_before")
	val balanceBefore: Long,
	val paid: Boolean,
	@Json(name = "paid_amount")
	val paidAmount: Long,
	@Json(name = "paid_percent")
	val paidPercent: Long,
	@Json(name = "payment_amount")
	val paymentAmount: Long,
	@Json(name = "payment_balance")
	val paymentBalance: Long,
	@Json(name = "payment_date")
	val paymentDate: String,
	@Json(name = "payment_type")
	val paymentType: String,
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeLong(balanceAfter)
		writeLong(balanceBefore)
		// paid is stored as an int, 1 for true and 0 for false. createFromParcel treats any
		// non-zero int as true.
		writeInt(if (paid) 1 else 0)
		writeLong(paidAmount)
		writeLong(paidPercent)
		writeLong(paymentAmount)
		writeLong(paymentBalance)
		writeString(paymentDate)
		writeString(paymentType)
	}

	class Creator : Parcelable.Creator<InstallmentSchedule> {
		override fun createFromParcel(parcel: Parcel): InstallmentSchedule = with(parcel) {
			InstallmentSchedule(
				balanceAfter = readLong(),
				balanceBefore = readLong(),
				paid = readInt() != 0,
				paidAmount = readLong(),
				paidPercent = readLong(),
				paymentAmount = readLong(),
				paymentBalance = readLong(),
				paymentDate = readString()!!,
				paymentType = readString()!!
			)
		}

		override fun newArray(size: Int): Array<InstallmentSchedule?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<InstallmentSchedule> = Creator()
	}

}
