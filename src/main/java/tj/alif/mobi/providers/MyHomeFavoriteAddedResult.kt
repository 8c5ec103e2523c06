/*
 * Handles the result of adding a home favorite. It makes one progress dialog call with false for
 * every result. On code 200 it shows a success dialog and opens the home screen with the stored
 * category. On any other code it shows an alert with the returned message.
 */
package tj.alif.mobi.providers

import androidx.core.os.bundleOf
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoriteModel
import tj.alif.mobi.utils.ProcessDialogType

private class MyHomeFavoriteAddedResult(
    private val fragment: ProvidersFragment,
    private val myHouse: FavoriteCategoryPayload
) : (FavoriteModel) -> Unit {
    override fun invoke(data: FavoriteModel) {
        // This call runs before the code is checked, so it happens on both success and failure.
        AlifAlert.showProgressDialog(
            false,
            fragment.parentFragmentManager
        )
        // Only exactly 200 counts as success; 201, for example, goes to the alert branch and shows
        // data.message.
        if (data.code == 200) {
            AlifAlert.showProgressDialog(
                true,
                fragment.parentFragmentManager,
                ProcessDialogType.SUCCESS,
                fragment.getString(R.string.my_home_fav_added)
            )
            // The stored category is passed under the "myHouse" key.
            fragment.goToScreenById(
                R.id.action_global_myHouse,
                bundle = bundleOf("myHouse" to myHouse)
            )
        } else AlifAlert.showAlert(fragment.requireContext(), message = data.message)
    }
}
