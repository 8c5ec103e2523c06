/*
 * Describes one language option with a flag drawable, a name string resource, a selection flag and
 * a code.
 */
package tj.alif.mobi.core.model.common

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageData(
    @DrawableRes val flagIcon: Int,
    @StringRes val languageTextId: Int,
    val isSelected: Boolean,
    val code: String
) : Parcelable
