/*
 * Holds a provider record's fields, limits, info, commissions, cash-back values and loan flag, and
 * flattens it into an Android Parcel. writeToParcel emits values in constructor order, and
 * CREATOR.createFromParcel reads them back into the constructor by position, so the two sides must
 * change together. Nullable values other than strings get a leading 0/1 presence int. Lists also
 * get a size, and nested items use their own parcel methods.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProvidersPayload(
    val id: Int,
    val categoryId: Int?,
    val categoryName: String?,
    override var title: String?,
    override var index: Int = 0,
    override var img: String?,
    val currency: String?,
    val fields: List<ProviderFields>?,
    val limiting: List<LimitInfo>?,
    val info: ProviderInfo?,
    val commissions: List<Commissions>?,
    val type: String?,
    val cashBackRate: String?,
    val cashBackLimit: String?,
    val txnType: String?,
    val rule: Double?,
    val serviceName: String?, val providerId: String? = null,
    val acceptLoanPayment: Boolean? = null
) : Parcelable, IProviders {
    /**
     * Strings are written directly because Parcel.writeString accepts null. Any reordering here
     * must be repeated in createFromParcel, or every later read shifts and picks up the wrong
     * value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        // Example: a categoryId of 7 is written as 1 then 7, and null is written as a single 0.
        if (categoryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(categoryId)
        }
        writeString(categoryName)
        writeString(title)
        writeInt(index)
        writeString(img)
        writeString(currency)
        // A list becomes flag 1, then its size, then each element through its own writeToParcel.
        // An empty list is written as 1, 0 and reads back as an empty list, not null.
        if (fields == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fields.size)
            fields.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (limiting == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(limiting.size)
            limiting.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (info == null) {
            writeInt(0)
        } else {
            writeInt(1)
            info.writeToParcel(this, flags)
        }
        if (commissions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(commissions.size)
            commissions.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(type)
        writeString(cashBackRate)
        writeString(cashBackLimit)
        writeString(txnType)

        if (rule == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(rule)
        }

        writeString(serviceName)
        writeString(providerId)
        // True is written as 1,1, false as 1,0, and null as just 0.
        if (acceptLoanPayment == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (acceptLoanPayment) 1 else 0)
        }
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<ProvidersPayload> {
        override fun createFromParcel(parcel: Parcel): ProvidersPayload {
            return parcel.run {
                ProvidersPayload(
                    readInt(),
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    },
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        // This count sets how many ProviderFields are decoded from the same
                        // Parcel, so each item's read must consume exactly what its writer
                        // produced.
                        val count = readInt()
                        val fields = ArrayList<ProviderFields>(count)
                        for (i in 0 until count) {
                            fields.add(ProviderFields.createFromParcel(this))
                        }
                        fields
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        val count = readInt()
                        val fields = ArrayList<LimitInfo>(count)
                        for (i in 0 until count) {
                            fields.add(LimitInfo.createFromParcel(this))
                        }
                        fields
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        ProviderInfo.createFromParcel(this)
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        val count = readInt()
                        val fields = ArrayList<Commissions>(count)
                        for (i in 0 until count) {
                            fields.add(Commissions.createFromParcel(this))
                        }
                        fields
                    },
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        readDouble()
                    },
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        // Any nonzero stored int counts as true, while writeToParcel only ever
                        // writes 1 or 0.
                        readInt() != 0
                    }
                )
            }
        }

        /**
         * Returns a typed array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ProvidersPayload?> {
            return arrayOfNulls(size)
        }
    }

}
