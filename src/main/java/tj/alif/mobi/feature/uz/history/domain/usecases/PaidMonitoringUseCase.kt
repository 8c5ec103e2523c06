/*
 * Contract for toggling per-card monitoring, clearing its error messages, and streaming the cards
 * and the profile's isAzo flag.
 */
package tj.alif.mobi.feature.uz.history.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.model.card.CardData

interface PaidMonitoringUseCase {
    suspend fun changeMonitoringStatus(state: Boolean, cardToken: String)

    suspend fun cleanMonitoringErrorMessage()

    fun loadCards(): Flow<List<CardData>>

    fun userIsAzo(): Flow<Boolean>
}
