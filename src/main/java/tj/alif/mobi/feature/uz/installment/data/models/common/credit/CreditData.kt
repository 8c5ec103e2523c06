/*
 * Makes a credit record passable through an Android Parcel by writing and reading each field by
 * hand. A Parcel stores values by position with no names, so writeToParcel and the Parcel
 * constructor must keep the same field order and types. CREATOR is the entry point Android uses to
 * rebuild instances. Each nullable nested object is preceded by a 0/1 presence flag, the schedule
 * list by its size, and booleans are stored as ints.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.credit

import android.os.Parcel
import android.os.Parcelable

import tj.alif.mobi.core.model.installment.InstallmentScheduleCupModel

data class CreditData(
    val applicationId: Long,
    val closedAt: String?,
    val contractDate: String?,
    val contractNumber: String?,
    val downPaymentAmount: Int,
    val duration: Int,
    val id: Int,
    val infoCredit: InfoCredit?,
    val meta: Meta?,
    val nextPayment: NextPayment,
    val penaltyPercent: Int,
    val pf: Boolean,
    val prepayment: Int,
    val scheduleCupPayments: ArrayList<InstallmentScheduleCupModel>,
    val statusKey: String,
    val totalAmount: Long,
    val totalPaidAmount: Long,
    val needRemind: Boolean,
    val titleOrders: String,
    val paidMonthCount: Int,
    val totalMonthCount: Int,
    val nextDate: String,
    val nextPaymentAmount: String,
    val qrcodeUrl: String,
    val type: String,
) : Parcelable {
    /**
     * Reads fields back in the order writeToParcel wrote them. A flag of 0 yields null for
     * infoCredit or meta, and any other value reads the nested object. The !! on non-null strings
     * relies on writeToParcel storing a value for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { InfoCredit.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Meta.CREATOR.createFromParcel(parcel) },
        NextPayment.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        (parcel.readInt() != 0),
        parcel.readInt(),
        parcel.readInt().let { count ->
            ArrayList<InstallmentScheduleCupModel>(count).also {
                // Reads exactly as many items as the stored count: a count of 3 reads three
                // parcelables, and a count of 0 gives an empty list.
                for (i in 0 until count) {
                    // Uses CreditData's class loader to resolve each item's class.
                    it.add(parcel.readParcelable(CreditData::class.java.classLoader)!!)
                }
            }
        },
        parcel.readString()!!,
        parcel.readLong(),  //totalAmount
        parcel.readLong(),
        (parcel.readInt() != 0),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,//nextPaymentAmount
        parcel.readString()!!,//qrcodeUrl
        parcel.readString()!!,//type
    ) {}

    /**
     * Returns 0, meaning no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or every later field is read as the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(applicationId)
        parcel.writeString(closedAt)
        parcel.writeString(contractDate)
        parcel.writeString(contractNumber)
        parcel.writeInt(downPaymentAmount)
        parcel.writeInt(duration)
        parcel.writeInt(id)
        // Writes 1 before the nested data, or a lone 0 for null, which the constructor checks
        // before reading.
        if (infoCredit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            infoCredit.writeToParcel(parcel, flags)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }

        // Has no presence flag because nextPayment is non-null; the constructor reads it directly.
        nextPayment.writeToParcel(parcel, flags)
        parcel.writeInt(penaltyPercent)
        // Is read back as true for any non-zero int.
        parcel.writeInt(if (pf) 1 else 0)
        parcel.writeInt(prepayment)
        // Writes the size first so the reader knows how many items follow.
        parcel.writeInt(scheduleCupPayments.size)
        for (i in scheduleCupPayments) {
            parcel.writeParcelable(i, flags)
        }
        parcel.writeString(statusKey)
        parcel.writeLong(totalAmount)
        parcel.writeLong(totalPaidAmount)
        parcel.writeInt(if (needRemind) 1 else 0)
        parcel.writeString(titleOrders)
        parcel.writeInt(paidMonthCount)
        parcel.writeInt(totalMonthCount)
        parcel.writeString(nextDate)
        parcel.writeString(nextPaymentAmount)
        parcel.writeString(qrcodeUrl)
        parcel.writeString(type)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreditData> = object : Parcelable.Creator<CreditData> {
            override fun createFromParcel(parcel: Parcel): CreditData {
                return CreditData(parcel)
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<CreditData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
