/*
 * Models a card offer with prices, document fields and an availability flag. convertedPrice
 * derives a whole-number value from firstOrder. Only the nested DeliveryPrice entries can be
 * written to a Parcel and restored from it.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VisaInfo(
	val id: Int,
	val cardType : String,
	val firstOrder : Int,
	val secondOrder : Int,
	val servicePrice : Int,
	val deliveryPrice : List<DeliveryPrice>?,
	val limitDocument : String,
	val tariffDocument : String,
	val restrictDocument : String,
	val recommendationDocument : String,
	val benefitDocument : String,
	val available : Boolean
) {
	/**
	 * Integer division drops the remainder, so a firstOrder of 1999 gives 19.
	 */
	val convertedPrice : Int get() {
		return firstOrder / 100
	}
	
	
	@Keep
	data class DeliveryPrice(
		val id: Int?,
		val price: Int?
	) : Parcelable {
		
		// Each nullable value is preceded by a presence flag (0 = null, 1 = value follows)
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (id == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(id)
			}
			if (price == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(price)
			}
		}
		
		
		override fun describeContents() = 0
		
		
		companion object CREATOR : Parcelable.Creator<DeliveryPrice> {
			
			
			/**
			 * Reads each flag and then its value, in the order they were written. Both checks
			 * treat any nonzero flag as present, so a flag of 1 followed by 250 restores a price
			 * of 250.
			 */
			override fun createFromParcel(parcel: Parcel) = DeliveryPrice(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) parcel.readInt() else null
			)
			
			
			override fun newArray(size: Int): Array<DeliveryPrice?> = arrayOfNulls(size)
		}
		
	}
}
