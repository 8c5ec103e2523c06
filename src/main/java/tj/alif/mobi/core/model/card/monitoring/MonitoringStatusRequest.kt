/*
 * Pairs a card token with the flag saying whether monitoring should be enabled.
 */
package tj.alif.mobi.core.model.card.monitoring

data class MonitoringStatusRequest(
    val isEnabled: Boolean,
    val cardToken: String,
)
