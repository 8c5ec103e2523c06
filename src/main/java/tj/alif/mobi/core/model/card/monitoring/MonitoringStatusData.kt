/*
 * Carries a numeric status code with its accompanying message text.
 */
package tj.alif.mobi.core.model.card.monitoring

data class MonitoringStatusData(
    val code: Int,
    val message: String,
)
