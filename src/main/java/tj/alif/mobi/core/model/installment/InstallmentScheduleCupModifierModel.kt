/*
 * Holds one schedule modifier entry that Moshi decodes from JSON, with the snake_case keys mapped
 * onto the properties, and passes it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep. Strings are written directly. Each nullable Int
 * and the nested ScheduleModifier gets a leading Int flag: 0 for null, 1 for present.
 */
package tj.alif.mobi.core.model.installment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

@Keep
data class InstallmentScheduleCupModifierModel(
    @Json(name = "date_from")
    val dateFrom: String?,
    @Json(name = "date_to")
    val dateTo: String?,
    val days: Int?,
    @Json(name = "payment_number")
    val paymentNumber: Int?,
    @Json(name = "schedule_modifier")
    val scheduleModifier: ScheduleModifier?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        // A null days writes only the flag 0, so the reader skips the value read; days = 30 writes
        // 1 and then 30.
        if (days == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(days)
        }
        if (paymentNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentNumber)
        }
        if (scheduleModifier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes itself inline after its flag, and the reader rebuilds it
            // from that same position.
            scheduleModifier.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallmentScheduleCupModifierModel> {
        override fun createFromParcel(parcel: Parcel): InstallmentScheduleCupModifierModel {
            // Arguments are read in constructor order, which matches the write order; reordering
            // either side shifts every later field.
            return InstallmentScheduleCupModifierModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcelableCreator<ScheduleModifier>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<InstallmentScheduleCupModifierModel?> {
            return arrayOfNulls(size)
        }
    }
}
