/*
 * Forwards each event unchanged to MixPanelRepository and suspends the caller until the repository
 * call returns. No validation or dispatcher switch happens here.
 */
package tj.alif.mobi.domain.usecase.mixpanel

import javax.inject.Inject
import tj.alif.mobi.core.model.mixpanelproperty.MixPanelProperty
import tj.alif.mobi.domain.repositories.mixpanel.MixPanelRepository

class MixPanelUseCaseImpl @Inject constructor(
    private val mixPanelRepository: MixPanelRepository
) : MixPanelUseCase {

    override suspend fun sendEvent(mixPanelProperty: MixPanelProperty) {
        mixPanelRepository.sendEvent(mixPanelProperty)
    }

}
