/*
 * Handles a press of the card plus button: logs a Mixpanel event, then opens the card action
 * bottom sheet.
 */
package tj.alif.mobi.home.tjbottombar

import androidx.navigation.fragment.findNavController
import tj.alif.mobi.feature.tj.main.presentation.bottomsheets.AddCardBottomSheet
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.Utils

internal class AddCardPlusAction(
    private val sheet: AddCardBottomSheet
) : () -> Unit {
    override fun invoke() {
        MixPanelHelper.sendSingleEvent(MixPanelEvents.BUTTON_CARD_PLUS.value, "pressed")
        // The require calls throw if the sheet is not attached to an activity when this is
        // invoked.
        Utils.openCardActionBottomSheet(sheet.requireContext(), sheet.requireActivity(), sheet.findNavController())
    }
}
