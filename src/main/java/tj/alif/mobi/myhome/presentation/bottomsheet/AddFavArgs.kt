/*
 * A Parcelable wrapper around a list of FavoriteData, generated by @Parcelize so it can be put in
 * a Bundle.
 */
package tj.alif.mobi.myhome.presentation.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tj.alif.mobi.core.model.favorite.FavoriteData

@Parcelize
data class AddFavArgs(
    val item: ArrayList<FavoriteData>
) : Parcelable
