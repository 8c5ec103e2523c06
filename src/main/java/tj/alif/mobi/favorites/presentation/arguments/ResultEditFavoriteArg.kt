/*
 * Parcelable holder of a title and an amount as strings, both empty by default.
 */
package tj.alif.mobi.favorites.presentation.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultEditFavoriteArg(
    val title: String = "",
    val amount: String = "",
) : Parcelable
