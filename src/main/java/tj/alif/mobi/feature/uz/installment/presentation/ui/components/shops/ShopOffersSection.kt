/*
 * Renders the installment screen's shop offers block from the shared UI state: a shimmer while
 * loading, otherwise a header and a horizontally scrolling row of offer cards. When offers data
 * appears, it asks the view model through the dispatcher to load the mini app for the offers' ID.
 * The mini app payload that later lands in the state is what the header action and each card post
 * on the event bus to open the mini app. Card taps do nothing until that payload is present.
 */
package tj.alif.mobi.feature.uz.installment.presentation.ui.components.shops

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.ui.components.alifshop.ShopOffersItem
import tj.alif.mobi.core.ui.components.alifshop.ShopOffersShimmer
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.feature.uz.installment.R
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.intents.InstallmentIntent
import tj.alif.mobi.feature.uz.installment.presentation.viewmodels.states.InstallmentUiState

@Composable
fun ShopOffersSection(
    uiState: State<InstallmentUiState>,
    onEventDispatcher: (InstallmentIntent) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null list draws nothing once loading ends, while an empty list still draws the header
        // above an empty row.
        val offers = uiState.value.alifShopOffers?.offers
        // Roughly 2.4 cards visible across the screen after 48dp of horizontal insets
        val itemWidth = (LocalConfiguration.current.screenWidthDp - 48) / 2.4
        // This value is only sent when the offers object exists, so the fallback only applies when
        // that object has no ID.
        val miniAppID = uiState.value.alifShopOffers?.miniAppID ?: ""
        // The key is a Boolean, so the request fires only when offers go from absent to present.
        // For example, null to loaded fires once, but swapping one loaded object for another does
        // not fire again.
        LaunchedEffect(uiState.value.alifShopOffers != null) {
            if (uiState.value.alifShopOffers != null) {
                onEventDispatcher(InstallmentIntent.GetMiniApp(miniAppID))
            }
        }
        // The loading flag is checked before the offers, so stale offers stay hidden behind the
        // shimmer during a reload.
        if (uiState.value.alifShopOffersLoading) {
            ShopOffersShimmer()
        } else {
            if (offers != null) {
                SectionHeader(
                    text = stringResource(R.string.nasia_alifshop_offers),
                    actionType = "addCard",
                    additionalText = stringResource(id = R.string.home_setup),
                    isAdditionalTextClickable = true,
                    onAdditionalClick = {
                        EventBus.openMiniApp.postValue(uiState.value.miniAppPayload)
                    })

                // The intrinsic max height makes the row as tall as its tallest card, so cards
                // with different text lengths line up.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each card is a fixed-width box. On a 360dp screen, (360 - 48) / 2.4 gives
                    // 130dp.
                    offers.forEach { item ->

                        Box(
                            modifier = Modifier.width(itemWidth.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ShopOffersItem(
                                imageUrl = item.product?.titleImage?.smPath ?: "",
                                text = item.product?.name ?: "",
                                discount = item.discount,
                                promotion = item.secondEventLabelUz ?: "",
                                price = "${item.monthlyLoanRepayment}"
                            ) {
                                // A path of "p/12" becomes "/p/12?source=nasiaItemsShop".
                                val url = "/" + item.path + "?source=nasiaItemsShop"

                                if (uiState.value.miniAppPayload != null) {
                                    // The copy keeps the loaded payload but replaces its link, so
                                    // the mini app opens on this product rather than its default
                                    // page.
                                    EventBus.openMiniApp.postValue(
                                        uiState.value.miniAppPayload?.copy(link = url)
                                    )
                                }
                            }
                        }

                        // The spacer follows every card, including the last one.
                        Spacer(Modifier.width(8.dp))
                    }
                }
            }
        }
    }
}
