package tj.alif.mobi.core.model.subscription

import androidx.annotation.Keep

/**
 * Answer of mobi/v1/subscriptions; payload is null when the user has no subscription data.
 */
@Keep
data class SubscriptionResponse(
    val code: Int,
    val message: String,
    val payload: SubscriptionPayload?
)
