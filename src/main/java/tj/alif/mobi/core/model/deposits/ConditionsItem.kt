/*
 * Holds one deposit condition and lets Android pass it through a Parcel. writeToParcel writes
 * every field in a fixed order, and CREATOR.createFromParcel reads them back in that same order.
 * The nested ApplicationSubtype, Currencies and Description values write and read themselves
 * through their own parcel methods. Each list is preceded by its size, so the reader knows how
 * many entries to read.
 */
package tj.alif.mobi.core.model.deposits

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ConditionsItem(
    val annual_income_max: Int,
    val annual_income_min: Int,
    val application_subtype: ApplicationSubtype,
    val application_subtype_id: Int,
    val currencies: List<Currencies>,
    val description: List<Description>,
    val display_name: String,
    val duration: Int,
    val id: Int,
    val is_active: Int,
    val marketing_name: String? = null,
    val ratio: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(annual_income_max)
        dest.writeInt(annual_income_min)
        application_subtype.writeToParcel(dest, flags)
        dest.writeInt(application_subtype_id)
        // The size written first tells createFromParcel how many Currencies to read back; for
        // example, two currencies write 2 followed by two records.
        dest.writeInt(currencies.size)
        currencies.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(description.size)
        description.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(display_name)
        dest.writeInt(duration)
        dest.writeInt(id)
        dest.writeInt(is_active)
        // marketing_name may be null; Parcel.writeString accepts null and readString returns it,
        // so the optional name survives the round trip.
        dest.writeString(marketing_name)
        dest.writeInt(ratio)
    }

    companion object CREATOR : Parcelable.Creator<ConditionsItem> {
        override fun createFromParcel(parcel: Parcel): ConditionsItem {
            // Reads must mirror the order in writeToParcel exactly, because a Parcel stores no
            // field names; swapping two reads would shift every later value.
            val annualIncomeMax = parcel.readInt()
            val annualIncomeMin = parcel.readInt()
            val applicationSubtype = ApplicationSubtype.CREATOR.createFromParcel(parcel)
            val applicationSubtypeId = parcel.readInt()
            val currencies = mutableListOf<Currencies>().apply {
                repeat(parcel.readInt()) {
                    Currencies.CREATOR.createFromParcel(parcel).let { add(it) }
                }
            }
            val description = mutableListOf<Description>().apply {
                repeat(parcel.readInt()) {
                    Description.CREATOR.createFromParcel(parcel).let { add(it) }
                }
            }
            // display_name is non-null, so a null read here throws instead of building the item.
            val displayName = parcel.readString()!!
            val duration = parcel.readInt()
            val id = parcel.readInt()
            val isActive = parcel.readInt()
            val marketingName = parcel.readString()
            val ratio = parcel.readInt()
            return ConditionsItem(annualIncomeMax, annualIncomeMin, applicationSubtype, applicationSubtypeId, currencies, description, displayName, duration, id, isActive, marketingName, ratio)
        }

        override fun newArray(size: Int): Array<ConditionsItem?> {
            return arrayOfNulls(size)
        }
    }
}
