/*
 * Holds one merchant location record, with the JSON key salom_mobi mapped onto salomMobi through
 * Moshi's Json annotation, and copies it through an Android Parcel by hand. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must always
 * change together. Booleans travel as 1 or 0 ints, and the nullable hours and QR values are each
 * preceded by an int presence flag. CREATOR rebuilds instances by calling the parcel constructor.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator
import tj.alif.mobi.core.model.config.Qr

data class MerchantLocationPayload(
        private val id: Int,
        val name: String,
        private val storeid: String,
        val phone: String,
        val address: String,
        val longitude: String,
        val latitude: String,
        private val countryId: Int,
        private val regionId: Int,
        private val subRegionId: Int,
        private val districtId: Int,
        val acquiring: Boolean,
        val salom: Boolean,
        @Json(name = "salom_mobi")
        private val salomMobi: Boolean,
        val hours: WorkingHours?,
        val mcc: Int,
        val merchantCategory: String,
        private val categoryID: Int,
        val QR: List<Qr>? = null
) : Parcelable {
        /**
         * Reads must match writeToParcel field by field; each string is asserted non-null with !!,
         * so a null string in the parcel throws here.
         */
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
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) {
                        // A nonzero flag means writeToParcel wrote the hours right after it.
                        WorkingHours.CREATOR.createFromParcel(parcel)
                } else {
                        null
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                        // The list is laid out as flag, size, then items, so two codes read as 1,
                        // 2, item, item.
                        val size = parcel.readInt()
                        ArrayList<Qr>(size).apply {
                                // Obtains the Qr creator through kotlinx.parcelize rather than a
                                // hand-written CREATOR.
                                repeat(size) { add(parcelableCreator<Qr>().createFromParcel(parcel)) }
                        }
                } else {
                        null
                }
        ) {
        }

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
                // Booleans go out as 1 or 0 and the constructor reads them back as != 0.
                parcel.writeInt(if (acquiring) 1 else 0)
                parcel.writeInt(if (salom) 1 else 0)
                parcel.writeInt(if (salomMobi) 1 else 0)
                // The presence flag lets the reader tell a missing hours value from an encoded
                // one.
                if (hours != null) {
                        parcel.writeInt(1)
                        hours.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                parcel.writeInt(mcc)
                parcel.writeString(merchantCategory)
                parcel.writeInt(categoryID)
                // A null QR writes only the 0 flag, and the reader then consumes nothing more for
                // it.
                QR?.let {
                        parcel.writeInt(1)
                        parcel.writeInt(QR.size)
                        QR.forEach { item -> item.writeToParcel(parcel, 0) }
                }
                        ?: kotlin.run {
                                parcel.writeInt(0)
                        }
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                /**
                 * JvmField makes CREATOR a static field, which the Android Parcelable mechanism
                 * looks up by that name.
                 */
                @JvmField
                val CREATOR = object : Parcelable.Creator<MerchantLocationPayload> {
                        override fun createFromParcel(parcel: Parcel): MerchantLocationPayload {
                                return MerchantLocationPayload(parcel)
                        }

                        // Slots stay null until the framework fills them.
                        override fun newArray(size: Int): Array<MerchantLocationPayload?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
