/*
 * A limit profile entry that can be passed through an Android Parcel. writeToParcel writes id,
 * name and bonusPercentage, and Creator reads them back in the same order. The static CREATOR
 * field exposes that Creator to the framework.
 */
package tj.alif.mobi.core.model.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LimitProfilesPayload(
    val id: Int,
    val name: String,
    var bonusPercentage: Int
) : Parcelable {

    /**
     * Returns 0 because the entry holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitProfilesPayload) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (bonusPercentage != other.bonusPercentage) return false

        return true
    }

    /**
     * bonusPercentage is mutable but part of the hash, so changing it while the entry sits in a
     * hashed set or map makes it unreachable there.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + bonusPercentage
        return result
    }

    override fun toString(): String {
        return "LimitProfilesPayload(id=$id, name=$name, bonusPercentage=$bonusPercentage)"
    }


    /**
     * The write order int, string, int must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(bonusPercentage)
    }

    class Creator : Parcelable.Creator<LimitProfilesPayload> {

        override fun createFromParcel(parcel: Parcel): LimitProfilesPayload {
            return LimitProfilesPayload(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                bonusPercentage = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LimitProfilesPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LimitProfilesPayload> = Creator()
    }
}
