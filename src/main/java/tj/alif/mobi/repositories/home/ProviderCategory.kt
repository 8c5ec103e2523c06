/*
 * Describes a provider or category that can hold nested providers of its own type, and
 * getAllProviders walks that tree lazily. It travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order. Lists
 * go as a count and then each element, and nullable lists get a 1/0 presence flag first.
 */
package tj.alif.mobi.repositories.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.sequences.Sequence
import kotlin.sequences.sequence
import tj.alif.mobi.repositories.config.Commissions
import tj.alif.mobi.repositories.config.LimitInfo
import tj.alif.mobi.repositories.config.ProviderFields
import tj.alif.mobi.repositories.config.ProviderInfo

@Keep
data class ProviderCategory(
    var id: Int,
    var categoryId: Int,
    override var title: String,
    override var img: String,
    var currency: String,
    var type: String,
    var fields: List<ProviderFields>,
    var limiting: List<LimitInfo>,
    var info: ProviderInfo,
    var cashBackRate: String?,
    var commissions: List<Commissions>?,
    override val providers: List<ProviderCategory>?,
) : Parcelable, IProviders {

    // This category first, then every nested provider depth-first.
    fun getAllProviders(): Sequence<ProviderCategory> = sequence {
        yield(this@ProviderCategory)
        // Recursion is lazy: if A holds [B, C] and B holds [D], the order is A, B, D, C, and a
        // null providers list ends that branch.
        providers?.forEach { yieldAll(it.getAllProviders()) }
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; title, img, currency and type
     * are asserted non-null, so a null stored there throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<ProviderFields>().also { fields ->
            repeat(parcel.readInt()) {
                fields.add(ProviderFields.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<LimitInfo>().also { limiting ->
            repeat(parcel.readInt()) {
                limiting.add(LimitInfo.CREATOR.createFromParcel(parcel))
            }
        },
        ProviderInfo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            mutableListOf<Commissions>().also { commissions ->
                repeat(parcel.readInt()) {
                    commissions.add(Commissions.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            mutableListOf<ProviderCategory>().also { providers ->
                repeat(parcel.readInt()) {
                    // Each nested provider is rebuilt through this same constructor, so the whole
                    // subtree is restored.
                    providers.add(ProviderCategory.createFromParcel(parcel))
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(categoryId)
        parcel.writeString(title)
        parcel.writeString(img)
        parcel.writeString(currency)
        parcel.writeString(type)
        parcel.writeInt(fields.size)
        fields.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(limiting.size)
        limiting.forEach { it.writeToParcel(parcel, 0) }
        info.writeToParcel(parcel, 0)
        parcel.writeString(cashBackRate)
        // commissions is a var, which Kotlin won't smart-cast, hence the !!; providers is a val
        // and needs none.
        if (commissions != null) {
            parcel.writeInt(1)
            parcel.writeInt(commissions!!.size)
            commissions!!.forEach { it.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)
        if (providers != null) {
            parcel.writeInt(1)
            parcel.writeInt(providers.size)
            providers.forEach { it.writeToParcel(parcel, 0) }
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR becomes the static CREATOR field Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<ProviderCategory> {
        override fun createFromParcel(parcel: Parcel): ProviderCategory = ProviderCategory(parcel)

        override fun newArray(size: Int): Array<ProviderCategory?> = arrayOfNulls(size)
    }
}
