/*
 * Declares one suspend operation that sends a single analytics event described by a
 * MixPanelProperty.
 */
package tj.alif.mobi.domain.repositories.mixpanel

import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty

interface MixPanelRepository {
    suspend fun sendEvent(mixPanelProperty: MixPanelProperty)
}
