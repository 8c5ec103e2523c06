/*
 * Describes one input field through its id, title, prefix, keyboard, regex and optional value, and
 * copies it through an Android Parcel by hand. writeToParcel and the parcel constructor use the
 * same six-string order, so the two must change together.
 */
package tj.alif.mobi.repositories.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProviderFields(
        var id: String,
        var title: String,
        var prefix: String,
        var keyboard: String,
        var regex: String,
        var value: String? = ""
) : Parcelable {
        /**
         * The first five strings are asserted non-null; value is read without an assertion, so a
         * null value survives the round trip, while the "" default applies only to ordinary
         * construction.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(title)
                parcel.writeString(prefix)
                parcel.writeString(keyboard)
                parcel.writeString(regex)
                parcel.writeString(value)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                /**
                 * The Android Parcelable mechanism looks up this static field by name to rebuild
                 * instances.
                 */
                @JvmField
                val CREATOR = object : Parcelable.Creator<ProviderFields> {
                        override fun createFromParcel(parcel: Parcel): ProviderFields {
                                return ProviderFields(parcel)
                        }

                        override fun newArray(size: Int): Array<ProviderFields?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
