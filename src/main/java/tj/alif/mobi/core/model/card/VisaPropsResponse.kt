/*
 * Wraps a code and message around a VisaProps payload and writes them to a Parcel in that order,
 * which createFromParcel reads back identically.
 */
package tj.alif.mobi.core.model.card

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VisaPropsResponse(
	val code : Int,
	val message: String,
	val payload: VisaProps
) : Parcelable {
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(code)
		parcel.writeString(message)
		// The payload is written inline with no class header, so it is read back directly through
		// VisaProps.CREATOR.
		payload.writeToParcel(parcel, flags)
	}
	
	
	override fun describeContents() = 0
	
	
	companion object CREATOR : Parcelable.Creator<VisaPropsResponse> {
		override fun createFromParcel(parcel: Parcel) : VisaPropsResponse = VisaPropsResponse(
			parcel.readInt(),
			parcel.readString()!!,
			VisaProps.CREATOR.createFromParcel(parcel)
		)
		
		
		override fun newArray(size: Int): Array<VisaPropsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
