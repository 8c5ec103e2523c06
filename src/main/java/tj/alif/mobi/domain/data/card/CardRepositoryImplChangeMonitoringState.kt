/*
 * Sends a request to turn monitoring on or off for a card token and returns the server's code and
 * message; a missing body yields code 0 and an empty message.
 */
package tj.alif.mobi.domain.data.card

import tj.alif.mobi.core.model.card.monitoring.MonitoringStatusData
import tj.alif.mobi.core.model.card.monitoring.MonitoringStatusRequest

internal suspend fun CardRepositoryImpl.changeMonitoringState(
        state: Boolean,
        cardToken: String
    ): MonitoringStatusData {
        val monitoringStatusRequest = MonitoringStatusRequest(
            state,
            cardToken
        )
        val body = cardApi.changeCardMonitoring(monitoringStatusRequest).await().body()
        val code = body?.code ?: 0
        val message = body?.message ?: ""
        return MonitoringStatusData(code, message)
    }
