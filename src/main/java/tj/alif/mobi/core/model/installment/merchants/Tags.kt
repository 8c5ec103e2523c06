/*
 * Tag with an optional body, id and name that can be written to and rebuilt from a Parcel.
 */
package tj.alif.mobi.core.model.installment.merchants

import android.os.Parcel
import android.os.Parcelable

data class Tags(
	val body: String?,
	val id: Long?,
	val name: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel) {
			writeString(body)
			// presence flag precedes the optional id
			if (id == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeLong(id)
			}
			writeString(name)
		}
	}

	companion object CREATOR : Parcelable.Creator<Tags> {
		/**
		 * Reads the values in the same order writeToParcel wrote them: body, the flag, the id only
		 * when the flag is nonzero, then name. A null id is written as flag 0 and comes back as
		 * null.
		 */
		override fun createFromParcel(parcel: Parcel): Tags {
			return Tags(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Tags?> {
			return arrayOfNulls(size)
		}
	}
}
