/*
 * City entry that can be passed as a Parcelable through @Parcelize; selected is a mutable var
 * defaulting to false, so it can change without a copy.
 */
package tj.alif.mobi.core.model.praytime

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CitiesPayload(
    val cityId: String,
    val cityName: String,
    var selected: Boolean = false
) : Parcelable
