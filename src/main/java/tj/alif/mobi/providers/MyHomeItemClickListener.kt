/*
 * Routes a tapped home-category item. A categoryId of -1 opens the bottom dialog for creating one.
 * Any other id opens the home screen with that category.
 */
package tj.alif.mobi.providers

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.favorite.myHouse.CreateMyHouseBottomDialog

private class MyHomeItemClickListener(
    private val fragment: ProvidersFragment
) : (FavoriteCategoryPayload) -> Unit {
    override fun invoke(myHouse: FavoriteCategoryPayload) {
        // -1 is the only id that opens the dialog; every other value, including 0, navigates.
        if (myHouse.categoryId == -1) {
            CreateMyHouseBottomDialog.newInstance().show(fragment.parentFragmentManager, "bottom")
        } else {
            // The back stack is popped to providerFragment, which is kept (inclusive false), so
            // the home screen opens directly above it.
            val options = NavOptions.Builder()
                .setPopUpTo(R.id.providerFragment, false, false)
                .build()
            fragment.goToScreenById(
                R.id.action_global_myHouse,
                options = options,
                bundle = bundleOf("myHouse" to myHouse)
            )
        }
    }
}
