/*
 * Credit holds one loan's currency, goods, payment schedule and money totals, and turns them into
 * an Android Parcel and back. writeToParcel emits the fields one after another, and
 * Creator.createFromParcel reads them in the same sequence. The two must change together, because
 * a Parcel has no field names and one mismatch shifts every later read. Good and SchedulerPayment
 * elements are written by their own writeToParcel and read back through their own CREATOR.
 */
package tj.alif.mobi.core.model.credit

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Credit(
    val currency: String?,
    val currencyCode: Int?,
    val goods: List<Good>?,
    val number: String?,
    val paymentSchedules: List<SchedulerPayment>?,
    val totalAmount: Long?,
    val unpaidAmount: Long?,
    val delayAmount: Long?,
    val paidAmount: Long?,
    val fineAmount: Long?,
    val delayCreditDay: Int?,
    val totalPaidPercent: Int?,
    val nextPaymentDay: String?,
    val nextPaymentAmount: Long?
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag: writeString records null itself, and readString returns
        // it as null.
        parcel.writeString(currency)
        if (currencyCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currencyCode)
        }
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as its size followed by each element. An empty list writes 1 then
            // 0, and it reads back as an empty list, not as null.
            parcel.writeInt(goods.size)
            goods.forEach { good -> good.writeToParcel(parcel, flags) }
        }
        parcel.writeString(number)
        if (paymentSchedules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentSchedules.size)
            paymentSchedules.forEach { it.writeToParcel(parcel, flags) }
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Amounts go through writeLong and must be read with readLong. A writeInt here would
            // misalign every field after it.
            parcel.writeLong(totalAmount)
        }
        if (unpaidAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unpaidAmount)
        }
        if (delayAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(delayAmount)
        }
        if (paidAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(paidAmount)
        }
        if (fineAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(fineAmount)
        }
        if (delayCreditDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(delayCreditDay)
        }
        if (totalPaidPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPaidPercent)
        }
        parcel.writeString(nextPaymentDay)
        if (nextPaymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextPaymentAmount)
        }
    }

    /**
     * No field of this class is a file descriptor, so there are no special contents to report.
     */
    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Credit> {
        /**
         * The constructor arguments are positional, so their order must match both the write order
         * and the parameter order.
         */
        override fun createFromParcel(parcel: Parcel): Credit = Credit(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run {
                // The ArrayList is created with the stored size, and then exactly that many
                // elements are read through Good.CREATOR.
                parcel.readInt().let { size ->
                    ArrayList<Good>(size).apply { repeat(size) { add(Good.CREATOR.createFromParcel(parcel)) } }
                }
            },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run {
                parcel.readInt().let { size ->
                    ArrayList<SchedulerPayment>(size).apply { repeat(size) { add(SchedulerPayment.CREATOR.createFromParcel(parcel)) } }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { parcel.readLong() }
        )

        /**
         * newArray returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Credit?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Credit> = Creator()
    }
}
