/*
 * Holds a provider's request, account, cancel and correct flags, a correction period, optional
 * Salom settings and a decimal switch, and turns them to and from an Android Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProviderInfo(

    val checkRequest: Boolean,
    val accountInfo: Boolean,
    val canCancel: Boolean,
    val canCorrect: Boolean,
    val correctionPeriod: Int,
    val salom: Salom?,
    val disableDecimal: Boolean = false) : Parcelable {
    /**
     * Booleans come back as ints, where any nonzero value means true. The int before Salom is a
     * presence flag, so Salom is parsed only when that flag is nonzero.
     */
    constructor(source: Parcel) : this(
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt(),
        if (source.readInt() != 0) Salom.CREATOR.createFromParcel(source) else null,
        source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (checkRequest) 1 else 0))
        writeInt((if (accountInfo) 1 else 0))
        writeInt((if (canCancel) 1 else 0))
        writeInt((if (canCorrect) 1 else 0))
        writeInt(correctionPeriod)
        // A 1 or 0 marker goes before Salom so the reader knows whether to parse it.
        // disableDecimal is written after it in both cases.
        if (salom != null) {
            writeInt(1)
            salom.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
        writeInt(if (disableDecimal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderInfo> = object : Parcelable.Creator<ProviderInfo> {
            override fun createFromParcel(source: Parcel): ProviderInfo = ProviderInfo(source)
            override fun newArray(size: Int): Array<ProviderInfo?> = arrayOfNulls(size)
        }

    }

}
