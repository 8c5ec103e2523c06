/*
 * Notification state of two integer ids and a flag, defaulting to zero or false.
 */
package tj.alif.core.common

data class RamadanTimeNotificationStateData(
    val notificationImageId: Int = 0,
    val notificationTextId: Int = 0,
    val state: Boolean = false
)
