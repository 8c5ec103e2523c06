/*
 * Renders the card-order promo for the all-cards screen. It picks one of three order components
 * from the current subscription status, and every component's order callback sends the same
 * NavigateToOrderVisa intent through the given dispatcher. Because the State's value is read
 * during composition, the body recomposes whenever the status changes.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.allCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.model.subscription.SubscriptionCardStatus
import tj.alif.mobi.feature.tj.cards.presentation.components.OrderVisaDefaultComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.OrderVisaGoldFreeComponent
import tj.alif.mobi.feature.tj.cards.presentation.components.OrderVisaPlatinumFreeComponent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardAllIntent

@Composable
internal fun CardAllContentBody(
    orderCardSubscriptionStatus: State<SubscriptionCardStatus>,
    navigationDispatcher: (CardAllIntent) -> Unit,
) {
    // The box fills the width with 16dp padding on every side and pins its content to the
    // top-start corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The payment system match ignores case, so "VISA" and "Visa" both match "visa".
            if (orderCardSubscriptionStatus.value.system.lowercase() == "visa") {
                // The card type match is case-sensitive, so a value like "platinum" falls to the
                // default component.
                when (orderCardSubscriptionStatus.value.cardType) {
                    "Platinum" -> {
                        OrderVisaPlatinumFreeComponent(
                            navigateToOrder = {
                                navigationDispatcher(CardAllIntent.NavigateToOrderVisa)
                            }
                        )
                    }

                    "Gold" -> {
                        OrderVisaGoldFreeComponent(
                            navigateToOrder = {
                                navigationDispatcher(CardAllIntent.NavigateToOrderVisa)
                            }
                        )
                    }

                    else -> {
                        OrderVisaDefaultComponent(
                            navigateToOrder = {
                                navigationDispatcher(CardAllIntent.NavigateToOrderVisa)
                            }
                        )
                    }
                }
            } else {
                // Non-Visa systems also get the default order component, and all four branches
                // dispatch the same intent, so only the shown component differs.
                OrderVisaDefaultComponent(
                    navigateToOrder = {
                        navigationDispatcher(CardAllIntent.NavigateToOrderVisa)
                    }
                )
            }

        }

    }
}
