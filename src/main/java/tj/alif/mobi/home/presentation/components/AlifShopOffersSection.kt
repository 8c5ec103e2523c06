package tj.alif.mobi.home.presentation.components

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
import tj.alif.mobi.home.R
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

@Composable
fun AlifShopOffersSection(
    uiState: State<HomeUIState>,
    eventDispatcher: (HomeIntent) -> Unit
) {
    val containerModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp, vertical = 12.dp)
    Column(
        containerModifier, verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val offers = uiState.value.alifShopOffers?.offers
        val configuration = LocalConfiguration.current
        val screenWidth = configuration.screenWidthDp
        // Horizontal padding is 16 dp on each side plus 16 dp reserved, so 48 dp in all; on a 360
        // dp screen each card is (360 - 48) / 2.4 = 130 dp wide.
        val padding = 16 * 2 + 16
        // About 2.4 cards fit across the screen width left after paddings
        val width = (screenWidth - padding) / 2.4
        val miniAppId = uiState.value.alifShopOffers?.miniAppID ?: ""
        val isSuperAppLoaded = uiState.value.alifShopOffers != null
        // Keyed on whether offers exist, so the effect runs again only when they switch between
        // null and non-null, not on every recomposition.
        LaunchedEffect(isSuperAppLoaded) {
            // Loading is requested only once offers exist and no payload is held yet, so the empty
            // fallback id is never dispatched.
            if (uiState.value.miniAppPayload == null && uiState.value.alifShopOffers != null) {
                eventDispatcher(HomeIntent.LoadShopOffers(miniAppId))
            }
        }
        when {
            // The loading flag wins over any offers already present; when not loading and offers
            // are null, the section shows nothing at all.
            uiState.value.alifShopOffersLoading -> {
                ShopOffersShimmer()
            }

            offers != null -> {
                SectionHeader(
                    text = stringResource(R.string.nasia_alifshop_offers),
                    isAdditionalTextClickable = true,
                    actionType = "allShop",
                    additionalText = stringResource(R.string.home_setup),
                    onAdditionalClick = {
                        EventBus.openMiniApp.postValue(
                            uiState.value.miniAppPayload
                        )
                    },
                )
                // Scroll is applied before padding, so the 16 dp insets scroll with the cards; the
                // row measures at its tallest child's height.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    offers.forEach { items ->
                        val title = items.product?.name ?: ""
                        val numberDiscount = items.discount
                        val text = items.product?.titleImage?.smPath ?: ""
                        val secondEventLabelUz = items.secondEventLabelUz ?: ""
                        val price = items.monthlyLoanRepayment.toString()
                        val deeplink = items.path
                        Box(
                            modifier = Modifier.width(width.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A click opens the mini app only when a payload is held, with its url
                            // replaced by "/<path>?source=mainItemsShop"; otherwise it does
                            // nothing.
                            ShopOffersItem(
                                imageUrl = text,
                                text = title,
                                discount = numberDiscount,
                                promotion = secondEventLabelUz,
                                price = price,
                                clickHandler = {

                                    val deepLink: String =
                                        StringBuilder().append("/${deeplink}?source=mainItemsShop")
                                            .toString()
                                    if (uiState.value.miniAppPayload != null) EventBus.openMiniApp.postValue(
                                        uiState.value.miniAppPayload?.copy(url = deepLink)
                                    )

                                }
                            )
                        }
                        // Added after every card, including the last.
                        Spacer(Modifier.width(8.dp))
                    }
                }
            }
        }

    }
}
