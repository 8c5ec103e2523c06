/*
 * Stores each received transfer category in the supplied bundle under "transferCategory", then
 * navigates to the card transfer screen with that bundle.
 */
package tj.alif.mobi.home.ui.home

import android.os.Bundle
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

internal class AppDataFragmentFavoriteTransferObserver(
    private val bundle: Bundle,
    private val fragment: AppDataFragment
) : Function1<UiTransferCategoryModel, Unit> {

    override fun invoke(it: UiTransferCategoryModel) {
        // The same bundle instance is reused, so a later call replaces this key and keeps any
        // entries already in the bundle.
        bundle.putParcelable("transferCategory", it)
        fragment.goToScreenById(
            R.id.action_homeFragment_to_transferToCardFragment,
            bundle
        )
    }
}
