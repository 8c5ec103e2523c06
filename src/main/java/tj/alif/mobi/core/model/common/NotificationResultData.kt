/*
 * Bundles a message string with a list of NotificationData rows.
 */
package tj.alif.mobi.core.model.common

data class NotificationResultData(
    val message: String,
    val notifications: List<NotificationData>
)
