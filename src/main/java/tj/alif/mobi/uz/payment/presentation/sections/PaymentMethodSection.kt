/*
 * Renders the payer title and a horizontal row of the user's payment methods from PaymentUiState.
 * While methods load, the row holds six blank card placeholders and nothing else. After loading,
 * each method is drawn as an installment item or a card item, followed by an add-card tile.
 * Selection works through list positions: a tap dispatches PaymentMethodChanged with the item's
 * index, and an item is highlighted when its index equals selectedMethodIndex. The add-card tile
 * navigates by a route string.
 */
package tj.alif.mobi.uz.payment.presentation.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import tj.alif.mobi.core.ui.components.shimmereffect.ShimmerEffectItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.resources.R as CoreR
import tj.alif.mobi.core.ui.components.mainscreen.cards.AddCardItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.CardHorizontalListItem
import tj.alif.mobi.core.ui.components.mainscreen.cards.InstallmentPaymentMethodItem
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.intents.PaymentIntent
import tj.alif.mobi.uz.payment.presentation.state.PaymentUiState

// Shimmer placeholder item for the payment method list
internal val paymentMethodShimmerItem: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    ShimmerEffectItem(
        Modifier
            .width(190.dp)
            .height(130.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AlifTheme.colors.search)
    )
}

/**
 * Reads uiState.value during composition, so any state change recomposes the title and the row.
 */
@Composable
fun PaymentMethodSection(
    uiState: State<PaymentUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (PaymentIntent) -> Unit,
) {
    // Remembered so the row keeps its scroll position across recompositions.
    val listState = rememberLazyListState()

    // The title and the row are emitted as two siblings, so the caller's layout decides how they
    // stack.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, bottom = 12.dp),
        text = stringResource(id = R.string.payment_payer),
        color = AlifTheme.colors.basic300,
        style = AlifTheme.typography.body2,
    )

    // Horizontal padding of 12 dp plus 8 dp spacing between items.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // While loading, the add-card tile is left out, so it cannot be tapped before the methods
        // arrive.
        if (uiState.value.loadingPaymentMethod) {
            // Placeholder items while the payment methods are loading
            items(6) {
                // Blank data, the UZCARD logo and an empty click lambda make these inert
                // placeholders with the same size as real cards.
                CardHorizontalListItem(
                    backgroundColor = AlifTheme.colors.surface400,
                    balance = "",
                    cardStatus = "",
                    cardName = "",
                    isVirtual = false,
                    gate = "",
                    maskedNumber = "",
                    iconCard = Utils.findLogoCard(CardType.UZCARD.name),
                    isSelection = false
                ) {
                }
            }
        } else {
            if (uiState.value.methods.isNotEmpty()) {
                // Each accountId must be unique, because LazyRow rejects duplicate keys. Selection
                // still follows the index, so reordering the list moves the highlight to whatever
                // item sits at selectedMethodIndex.
                itemsIndexed(
                    items = uiState.value.methods,
                    key = { index: Int, item: PaymentMethodData -> item.accountId }
                ) { index,data ->
                    if (data.method == "installments") {
                        // An installment item always shows a fixed name resource and counts as
                        // virtual, because its method is not "card". Its logo is looked up from
                        // the method name in upper case, "INSTALLMENTS".
                        InstallmentPaymentMethodItem(
                            backgroundColor = AlifTheme.colors.surface400,
                            balance = data.balance ?: "",
                            cardStatus = data.cardStatus ?: "",
                            profileStatus = uiState.value.profileId,
                            cardName = stringResource(id = CoreR.string.alif_nasia),
                            isVirtual = data.method != "card",
                            maskedNumber = data.maskedNumber ?: "",
                            iconCard = Utils.findLogoCard(
                                data.method?.uppercase() ?: CardType.UZCARD.name
                            ),
                            isSelection = index == uiState.value.selectedMethodIndex,
                            itemClick = {
                                eventDispatcher(PaymentIntent.PaymentMethodChanged(index))
                            }
                        )
                    } else {
                        // Any method other than "installments" takes this branch; its logo comes
                        // from providerMethod in upper case, for example "humo" gives "HUMO", and
                        // falls back to UZCARD when providerMethod is null.
                        CardHorizontalListItem(
                            backgroundColor = AlifTheme.colors.surface400,
                            balance = data.balance ?: "",
                            cardStatus = data.cardStatus ?: "",
                            cardName = data.accountName ?: "",
                            isVirtual = data.method != "card",
                            gate = data.gate ?: "",
                            maskedNumber = data.maskedNumber ?: "",
                            iconCard = Utils.findLogoCard(
                                data.providerMethod?.uppercase() ?: CardType.UZCARD.name
                            ),
                            isSelection = index == uiState.value.selectedMethodIndex
                        ){
                            // This trailing lambda is the card's click handler, and it sends the
                            // same index that is used for highlighting.
                            eventDispatcher(PaymentIntent.PaymentMethodChanged(index))
                        }
                    }
                }
            }
            // The add-card tile follows the methods, and stands alone when the user has none.
            item {
                AddCardItem {
                    // The destination is addressed by the literal route "add_card_screen", which
                    // must match the route registered in the navigation graph.
                    navigator.navigate("add_card_screen")
                }
            }
        }
    }
}
