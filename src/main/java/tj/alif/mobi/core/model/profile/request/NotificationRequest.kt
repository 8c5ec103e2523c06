/*
 * Carries two required, non-nullable boolean flags about push notifications.
 */
package tj.alif.mobi.core.model.profile.request

import androidx.annotation.Keep

@Keep
data class NotificationRequest(

    val pushEnabled: Boolean,

    val pushFromFriend: Boolean
)
