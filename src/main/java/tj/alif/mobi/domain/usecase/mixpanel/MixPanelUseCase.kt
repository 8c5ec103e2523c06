/*
 * Declares a suspending call that sends one MixPanelProperty as an event.
 */
package tj.alif.mobi.domain.usecase.mixpanel

import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty

interface MixPanelUseCase {
    suspend fun sendEvent(mixPanelProperty: MixPanelProperty)
}
