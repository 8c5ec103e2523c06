/*
 * Parcelable result carrying destAccount, destAccountAddressMethod and cardBin as strings, each
 * empty by default.
 */
package tj.alif.mobi.transfer.presentation.arguments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FavoritesResultNavigatorModel(
    val destAccount: String = "",
    val destAccountAddressMethod: String = "",
    val cardBin: String = ""
) : Parcelable
