/*
 * Callable that takes a transfer category and navigates to the transfer countries screen through a
 * global action, handing the category over as a Parcelable.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel

internal class OpenTransferCountriesFromCategory(
    private val fragment: Fragment,
) : (UiTransferCategoryModel) -> Unit {
    override fun invoke(category: UiTransferCategoryModel) {
        val bundle = bundleOf()
        // The "transferCategory" key is the only argument placed in the bundle.
        bundle.putParcelable("transferCategory", category)
        fragment.goToScreenById(
            R.id.action_global_to_TransferCountriesFragment,
            bundle,
        )
    }
}
