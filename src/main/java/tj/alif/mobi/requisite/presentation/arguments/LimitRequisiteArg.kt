/*
 * Parcelable holder of three preformatted limit strings and a float progress, which default to
 * empty strings and zero.
 */
package tj.alif.mobi.requisite.presentation.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LimitRequisiteArg(
    val fullLimit: String = "",
    val spentLimit: String = "",
    val leftLimit: String = "",
    val progress: Float = 0f
) : Parcelable
