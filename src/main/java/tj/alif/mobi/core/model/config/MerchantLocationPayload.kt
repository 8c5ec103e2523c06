/*
 * Carries one merchant location, decoded from JSON by Moshi, and lets it be passed between Android
 * components as a Parcelable. The secondary constructor rebuilds an instance by reading the parcel
 * in exactly the order writeToParcel writes it. CREATOR exposes that constructor to the framework.
 * Each nullable field is stored as a presence int, 0 for null and 1 otherwise, followed by its
 * value only when present.
 */
package tj.alif.mobi.core.model.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * The salomMobi property is bound to the JSON key salom_mobi.
 */
@Keep
data class MerchantLocationPayload(
    var id: Int,
    var name: String,
    var storeid: String,
    var phone: String,
    var address: String,
    var longitude: String,
    var latitude: String,
    var countryId: Int,
    var regionId: Int,
    var subRegionId: Int,
    var districtId: Int,
    var acquiring: Boolean,
    var salom: Boolean,
    @Json(name = "salom_mobi") var salomMobi: Boolean?,
    var hours: WorkingHours?,
    var mcc: Int,
    var merchantCategory: String,
    var categoryID: Int,
    var QR: List<Qr>? = null,
    val cashBack: Int? = null,
    val cashbackLimit: Double? = null
) : Parcelable
{
    // Reads fields in declaration order; each !! throws if a string slot holds null.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // Reached only after a nonzero presence flag; the next int is the value, and nonzero
            // means true.
            val isSalomEnabled = parcel.readInt()
            isSalomEnabled != 0
        },
        if (parcel.readInt() == 0) null else {
            // WorkingHours reads its own fields from the current position, so it must consume
            // exactly what its writeToParcel wrote.
            WorkingHours.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // For two QR codes the parcel holds 1, then 2, then both Qr records in order.
            val size = parcel.readInt()
            val array = ArrayList<Qr>(size)
            var index = 0
            while (index < size) {
                array.add(parcelableCreator<Qr>().createFromParcel(parcel))
                index ++
            }
            array
        },
        if (parcel.readInt() == 0) null else {
            // cashBack and cashbackLimit use the same flag-then-value layout and end the read
            // sequence.
            parcel.readInt()
        },
        if (parcel.readInt() == 0) null else {
            val limit = parcel.readDouble()
            limit
        }
    )

    // Writes must mirror the constructor's reads one for one; reordering a field on only one side
    // shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(storeid)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeInt(countryId)
        parcel.writeInt(regionId)
        parcel.writeInt(subRegionId)
        parcel.writeInt(districtId)
        parcel.writeInt(if (acquiring) 1 else 0)
        parcel.writeInt(if (salom) 1 else 0)

        // 0 alone stands for null; otherwise 1 is followed by 1 or 0 for true or false.
        if (salomMobi == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(if (salomMobi == true) 1 else 0) }

        if (hours == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            (hours as WorkingHours).writeToParcel(parcel, flags)
        }
        parcel.writeInt(mcc)
        parcel.writeString(merchantCategory)
        parcel.writeInt(categoryID)
        if (QR == null) { parcel.writeInt(0) } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many Qr records to create.
            val count = QR?.count() ?: 0
            parcel.writeInt(count)
            if (QR != null) {
                repeat(count) { (QR?.get(it) as Qr).writeToParcel(parcel, flags) }
            }
        }

        if (cashBack == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeInt(cashBack) }
        if (cashbackLimit == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeDouble(cashbackLimit) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MerchantLocationPayload> {
        override fun createFromParcel(parcel: Parcel) = MerchantLocationPayload(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MerchantLocationPayload?>(size)
    }

    // @JvmField exposes CREATOR as a static field, the name the framework looks up.
    companion object { @JvmField val CREATOR: Parcelable.Creator<MerchantLocationPayload> = Creator() }
}
