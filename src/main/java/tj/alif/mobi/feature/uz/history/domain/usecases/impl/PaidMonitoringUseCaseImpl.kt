/*
 * Handles per-card monitoring toggles: it asks the card repository to change the state remotely,
 * then updates the card's local state and error message according to the response code. It also
 * clears stored error messages, streams cached non-installment cards with nulls removed, and
 * passes through the profile's isAzo flow.
 */
package tj.alif.mobi.feature.uz.history.domain.usecases.impl

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.profile.IProfileRepository
import tj.alif.mobi.feature.uz.history.domain.usecases.PaidMonitoringUseCase

internal class PaidMonitoringUseCaseImpl @Inject constructor(
    private val cardRepository: CardRepository,
    private val profileRepository: IProfileRepository
) : PaidMonitoringUseCase {

    override suspend fun changeMonitoringStatus(state: Boolean, cardToken: String) {
        // Only a response code of exactly 200 counts as success below; any other code, other 2xx
        // values included, stores response.message.
        val response = cardRepository.changeMonitoringState(
            state = state,
            cardToken = cardToken,
        )

        // On success sync the local state and clear the error, otherwise store the server message
        if (response.code == 200) {
            // The local state is written only after the server accepts the change, so a rejected
            // request leaves it unchanged.
            cardRepository.changeLocalMonitoringState(
                state = state,
                cardToken = cardToken
            )
            cardRepository.changeMonitoringErrorMessage(
                errorMessage = "",
                cardToken = cardToken
            )
        } else {
            cardRepository.changeMonitoringErrorMessage(
                errorMessage = response.message,
                cardToken = cardToken
            )
        }

    }

    override suspend fun cleanMonitoringErrorMessage() {
        cardRepository.clearMonitoringErrorMessage()
    }

    /**
     * filterNotNull drops null entries from each emitted list, so [card, null] becomes [card].
     */
    override fun loadCards(): Flow<List<CardData>> = cardRepository.getCachedCardsWithOutInstallment().map { it.filterNotNull() }
    override fun userIsAzo(): Flow<Boolean> {
        return profileRepository.isAzo()
    }
}
