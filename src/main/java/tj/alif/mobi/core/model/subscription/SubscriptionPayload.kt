package tj.alif.mobi.core.model.subscription

import androidx.annotation.Keep

/**
 * The user's subscription: its status ("default" when there is none), plan id and name (the
 * plan name picks the avatar type), and the free debit card the plan offers, if any.
 */
@Keep
data class SubscriptionPayload(
    val status: String,
    val planId: Int,
    val freeDebitCardAvailable: Boolean?,
    val freeDebitCardBrand: String?,
    val planName: String?,
    val freeDebitCardBrandType: String? = null
)
