/*
 * Carries a credit summary (a list of credits, their goods and optional payment figures) between
 * Android components through hand-written Parcelable code. writeToParcel flattens the fields into
 * a Parcel in a fixed order, and Creator.createFromParcel reads them back in that same order. The
 * two must change together, because any shift misaligns every later field. Each nullable number
 * and the goods list is preceded by an int flag: 0 for null, 1 for present.
 */
package tj.alif.mobi.core.model.credit

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class CreditPayload(
    val credits: List<Credit>,
    val totalBalance: Long,
    val goods: List<Good>?,
    val number: String?,
    val nextPaymentDay: String?,
    val nextPaymentAmount: Long?,
    val totalPaidPercent: Int?,
    val currency: String?,
    val totalAmount: Long?,
    val unpaidAmount: Long?,
    val delayAmount: Long?,
    val paidAmount: Long?,
    val fineAmount: Long?
) : Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field on the class, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreditPayload> = Creator()
    }

    class Creator : Parcelable.Creator<CreditPayload> {
        override fun createFromParcel(parcel: Parcel): CreditPayload {
            val credits: MutableList<Credit> = mutableListOf()
            // The count is read once when the range is built, so the loop runs exactly that many
            // times; a count of 0 yields an empty list, never null.
            for (i in 0 until parcel.readInt()) {
                credits.add(Credit.CREATOR.createFromParcel(parcel))
            }
            val totalBalance = parcel.readLong()
            // Flag 0 means goods was null; otherwise a size follows, so an empty list survives the
            // round trip as empty rather than null.
            val goods = if (parcel.readInt() != 0) {
                val goods1: MutableList<Good> = ArrayList()
                for (i in 0 until parcel.readInt()) {
                    goods1.add(Good.CREATOR.createFromParcel(parcel))
                }
                goods1
            } else {
                null
            }
            // Kotlin evaluates these arguments in the order they are written, which keeps the
            // reads in step with writeToParcel.
            val creditPayload = CreditPayload(
                credits,
                totalBalance,
                goods,
                number = parcel.readString(),
                nextPaymentDay = parcel.readString(),
                nextPaymentAmount = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readLong()
                },
                totalPaidPercent = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readInt()
                },
                currency = parcel.readString(),
                totalAmount = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readLong()
                },
                unpaidAmount = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readLong()
                },
                delayAmount = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readLong()
                },
                paidAmount = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readLong()
                },
                fineAmount = if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readLong()
                }
            )
            return creditPayload
        }

        override fun newArray(size: Int): Array<CreditPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(credits.size)
        // Each credit writes its own fields inline, right after the count, where createFromParcel
        // expects them.
        credits.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(totalBalance)
        if (goods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goods.size)
            goods.forEach { it.writeToParcel(parcel, flags) }
        }
        // Strings need no flag because writeString and readString already carry null.
        parcel.writeString(number)
        parcel.writeString(nextPaymentDay)
        if (nextPaymentAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextPaymentAmount)
        }
        if (totalPaidPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalPaidPercent)
        }
        parcel.writeString(currency)
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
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
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
