/*
 * Sends a Mixpanel event, via MixPanelHelper.sendSingleEvent, for proceeding after adding passport
 * files, always with the value "success".
 */
package tj.alif.mobi.installment.presentation.screens.identification

import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper

object PassportFilesAddProceedEvent : () -> Unit {
    override fun invoke() {
        MixPanelHelper.sendSingleEvent(MixPanelEvents.PASSPORT_FILES_ADD_PROCEED.value, "success")
    }
}
