/*
 * Lists the action kinds that a NotificationData row holds in its action field.
 */
package tj.alif.mobi.core.model.common

enum class NotificationAction {
    PUSH, CONTACT_JOIN, UNKNOWN
}
