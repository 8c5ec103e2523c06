/*
 * Callable that navigates from the add-card bottom sheet to the visa order screen through a global
 * action, passing no arguments.
 */
package tj.alif.mobi.home.tjbottombar

import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.feature.tj.main.presentation.bottomsheets.AddCardBottomSheet

/**
 * Opens visa order from [AddCardBottomSheet].
 */
internal class OpenVisaOrderFromAddCard(
    private val sheet: AddCardBottomSheet,
) : () -> Unit {
    override fun invoke() {
        sheet.goToScreenById(R.id.action_global_to_visaOrderFragment)
    }
}
