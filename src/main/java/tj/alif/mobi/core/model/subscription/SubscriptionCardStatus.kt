package tj.alif.mobi.core.model.subscription

import androidx.annotation.Keep

/**
 * The free debit card a subscription offers: its payment system (e.g. "Visa") and card type
 * (e.g. "Platinum", "Gold"). "default" means no free card is offered.
 */
@Keep
data class SubscriptionCardStatus(
    val system: String = "default",
    val cardType: String = "default"
)
