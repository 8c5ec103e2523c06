/*
 * Parcelable limit-check result: validity flag, Int error message, min and max bounds.
 */
package tj.alif.mobi.myhome.presentation.component

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidateLimitData(
    val errorMessage: Int,
    val isValid: Boolean,
    val min: Int,
    val max: Int
) : Parcelable
