/*
 * Carries one payment provider entry between Android components by writing it into a Parcel and
 * rebuilding it from one. writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order, because a Parcel is read back sequentially with no field names. Nullable
 * numbers and lists carry a presence marker, while strings and the info object rely on Parcel's
 * own null handling. CREATOR exposes the Creator where the Android framework looks for it.
 */
package tj.alif.mobi.uz.payment.data.model

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.provider.Commissions
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProviderInfo

/**
 * The constructor parameter order is the order in which createFromParcel passes its values, so any
 * reordering or added field has to be mirrored in both writeToParcel and the Creator.
 */
data class TopPaymentDto(
    private val id: Int?,
    val providerId: Int,
    private val categoryId: Int?,
    private val categoryName: String?,
    val title: String?,
    private val index: Int,
    val img: String?,
    private val currency: String?,
    private val fields: List<ProviderFields>?,
    private val limiting: List<LimitInfo>?,
    private val info: ProviderInfo?,
    private val commissions: List<Commissions>?,
    private val type: String?,
    val cashBackRate: String?,
    private val cashBackLimit: String?,
    private val txnType: String?,
    private val rule: Double?
) : Parcelable {





    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable values are prefixed with a 0/1 presence marker
            if (id == null) writeInt(0)
            else {
                writeInt(1);writeInt(id)
            }
            writeInt(providerId)
            if (categoryId == null) writeInt(0)
            else {
                writeInt(1);writeInt(categoryId)
            }
            writeString(categoryName)
            writeString(title)
            writeInt(index)
            writeString(img)
            writeString(currency)
            // Each list is written as a marker, then its size, then each element. For example, a
            // two-element list writes 1, 2, element, element, and an empty list writes 1, 0, which
            // keeps it distinct from a null list that writes only 0.
            if (fields == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(fields.size)
                for (el in fields) {
                    writeParcelable(el, flags)
                }
            }

            if (limiting == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(limiting.size)
                for (el in limiting) {
                    writeParcelable(el, flags)
                }
            }
            // info has no presence marker of its own, so the reader relies on readParcelable to
            // give back either the object or null.
            writeParcelable(info, flags)
            if (commissions == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(commissions.size)
                for (el in commissions) {
                    writeParcelable(el, flags)
                }
            }
            writeString(type)
            writeString(cashBackRate)
            writeString(this@TopPaymentDto.cashBackLimit)
            writeString(this@TopPaymentDto.txnType)
            // rule uses the same marker scheme, so a null Double stays distinct from 0.0.
            if (this@TopPaymentDto.rule == null) writeInt(0)
            else {
                writeInt(1);writeDouble(this@TopPaymentDto.rule)
            }

        }
    }

    /**
     * Returns 0, which declares that the written contents hold no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TopPaymentDto> {
        override fun createFromParcel(parcel: Parcel): TopPaymentDto {
            // Kotlin evaluates constructor arguments from left to right, which is what lines the
            // inline reads up with the write order.
            return TopPaymentDto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // temp is the element count written after the marker. The !! throws if any
                    // element comes back null.
                    val temp = parcel.readInt()
                    val list: ArrayList<ProviderFields> = ArrayList(temp)
                    for (i in 0 until temp) list.add(
                        parcel.readParcelable(
                            TopPaymentDto::class.java.classLoader
                        )!!
                    )
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val temp = parcel.readInt()
                    val list: ArrayList<LimitInfo> = ArrayList(temp)
                    for (i in 0 until temp) list.add(
                        parcel.readParcelable(
                            TopPaymentDto::class.java.classLoader
                        )!!
                    )
                    list
                },
                parcel.readParcelable(TopPaymentDto::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.run {
                    val temp = parcel.readInt()
                    val list: ArrayList<Commissions> = ArrayList(temp)
                    for (i in 0 until temp) list.add(
                        parcel.readParcelable(
                            TopPaymentDto::class.java.classLoader
                        )!!
                    )
                    list
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<TopPaymentDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopPaymentDto> = Creator()
    }
}
