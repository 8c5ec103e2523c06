/*
 * Parcelable wrapper around a single mobile flag, which @Keep exempts from shrinking.
 */
package tj.alif.mobi.repositories.home

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MobileData(
    val mobile: Boolean
) : Parcelable
