/*
 * Sealed set of three messages for a paid-monitoring view model, so a when over them can be
 * exhaustive.
 */
package tj.alif.mobi.feature.uz.history.presentation.viewmodels.intents

import tj.alif.mobi.core.model.card.CardData

sealed interface PaidMonitoringIntent {
    data class MonitoringStatus(val state: Boolean, val cardData: CardData) : PaidMonitoringIntent
    object Back : PaidMonitoringIntent
    object ClearErrorMessage : PaidMonitoringIntent
}
