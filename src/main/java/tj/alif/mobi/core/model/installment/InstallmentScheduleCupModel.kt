/*
 * Describes one scheduled installment payment, with an optional fully-paid date and an optional
 * list of modifiers. Moshi maps it from snake_case JSON, and it passes between Android components
 * as a Parcelable. writeToParcel and Creator share one field layout. The modifiers list is nested
 * in that layout through the parcel methods of InstallmentScheduleCupModifierModel.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class InstallmentScheduleCupModel(
	@Json(name = "fully_paid_date")
	val fullyPaidDate: String?,
	val modifiers: List<InstallmentScheduleCupModifierModel>?,
	val paid: Boolean,
	@Json(name = "paid_amount")
	val paidAmount: Long,
	@Json(name = "paid_percent")
	val paidPercent: Long,
	@Json(name = "payment_amount")
	val paymentAmount: Long,
	@Json(name = "payment_date")
	val paymentDate: String,
	@Json(name = "payment_number")
	val paymentNumber: Int,
	@Json(name = "payment_type")
	val paymentType: String,
) : Parcelable {

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
		writeString(fullyPaidDate)
		// A 0 or 1 flag tells the reader whether a list follows, so null and empty stay distinct.
		// An empty list writes 1, then a size of 0.
		if (modifiers == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(modifiers.size)
			modifiers.forEach { it.writeToParcel(parcel, flags) }
		}
		writeInt(if (paid) 1 else 0)
		writeLong(paidAmount)
		writeLong(paidPercent)
		writeLong(paymentAmount)
		writeString(paymentDate)
		writeInt(paymentNumber)
		writeString(paymentType)
	}

	class Creator : Parcelable.Creator<InstallmentScheduleCupModel> {
		override fun createFromParcel(parcel: Parcel): InstallmentScheduleCupModel = with(parcel) {
			InstallmentScheduleCupModel(
				fullyPaidDate = readString(),
				modifiers = readInt().let { hasData ->
					if (hasData == 0) return@let null
					else {
						val size = readInt()
						// Reads size modifiers one after another from the current parcel position.
						// For example, flag 1 and size 2 give two createFromParcel calls before
						// paid is read.
						MutableList(size) {
							InstallmentScheduleCupModifierModel.CREATOR.createFromParcel(parcel)
						}
					}
				},
				paid = readInt() != 0,
				paidAmount = readLong(),
				paidPercent = readLong(),
				paymentAmount = readLong(),
				paymentDate = readString()!!,
				paymentNumber = readInt(),
				paymentType = readString()!!
			)
		}

		override fun newArray(size: Int): Array<InstallmentScheduleCupModel?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<InstallmentScheduleCupModel> = Creator()
	}
}
