/*
 * Shows the user's cards. CardsListScreen collects the view model's state and passes it, with the
 * navigator and the view model's intent handler, to CardListContent, which draws a scaffold with
 * an app bar and one body chosen from the state flags. The body is a shimmer while loading, an
 * empty section whose click sends GetCards, or a lazy list of cards. Tapping a card routes on its
 * upper-cased type to a payment, detail, installment or wallet-transfer destination, with the back
 * stack changed before each navigate call.
 */
package tj.alif.mobi.cards.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.cards.R
import tj.alif.mobi.cards.presentation.components.VerticalCardListItem
import tj.alif.mobi.cards.presentation.destinations.AddCardScreenDestination
import tj.alif.mobi.cards.presentation.uzcardshimmer.UzCardListShimmer
import tj.alif.mobi.cards.presentation.viewmodel.CardsViewModel
import tj.alif.mobi.cards.presentation.viewmodel.intents.CardIntent
import tj.alif.mobi.cards.presentation.viewmodel.uistates.CardUIState
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.cards.CardEmptySection
import tj.alif.mobi.core.ui.theme.AlifTheme

@Destination
@Suppress("UNUSED_EXPRESSION")
@Composable
fun CardsListScreen(
    model: CardsViewModel = hiltViewModel(),
    navigation: DestinationsNavigator
) {
    // The State object itself is passed down rather than its value, so the fields are read through
    // uiState.value inside CardListContent.
    val uiState = model.uiState.collectAsState()
    // The bound reference model::onEventDispatcher is what sends every intent raised by the
    // content back to the view model.
    CardListContent(uiState,
        navigation,
        eventDispatcher = model::onEventDispatcher)
}

@Composable
fun CardListContent(
    uiState: State<CardUIState>,
    navigation: DestinationsNavigator,
    eventDispatcher: (CardIntent) -> Unit
) {
    // The app bar's cancel slot is used as an add action that opens AddCardScreen, while back
    // navigates up.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        topBar = {
            ProfileAppBarView(
                elevation = 1.dp,
                title = stringResource(id = R.string.cards_title),
                backgroundColor = AlifTheme.colors.background,
                hasCancelText = true,
                hasNavigation = true,
                onBackClick = {
                    navigation.navigateUp()
                },
                onCancelClick = {
                    navigation.navigate(AddCardScreenDestination())
                }, cancelText = R.string.add
            )
        },
        containerColor = AlifTheme.colors.backgroundHome
    ) {
        // The scaffold's inner padding is applied first, so the background and the 16 dp
        // horizontal padding sit below the top bar.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(AlifTheme.colors.backgroundHome)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Branch order decides the body: loading wins over the empty flag, which wins over the
            // list. When no flag matches and cards is empty, only the spacer is drawn.
            when {
                uiState.value.loading -> {
                    UzCardListShimmer()
                }

                // Clicking the empty section retries by dispatching GetCards to the view model.
                uiState.value.isCardEmpty -> {
                    CardEmptySection(onClick = {
                        eventDispatcher.invoke(CardIntent.GetCards)
                    })
                }

                uiState.value.cards.isNotEmpty() -> {
                    LazyColumn(
                        contentPadding = PaddingValues(vertical = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        val list = uiState.value.cards
                        // Keys must be unique within the list, so a card without cardID is keyed
                        // by a text made from its index, which no Int cardID can equal.
                        items(
                            count = list.size,
                            key = { idx -> list[idx].cardID ?: "index-$idx" }
                        ) { index ->
                            val card = list[index]
                            // A null card type falls back to the UZCARD name for the logo lookup,
                            // and a lowercase type such as "humouz" is looked up as "HUMOUZ".
                            val logoCard =
                                Utils.findLogoCard(card.cardType?.uppercase() ?: CardType.UZCARD.name)
                            // Null card fields become empty strings or false here, so the item
                            // always receives non-null values.
                            val cardName = card.cardName ?: ""
                            val balance = card.balance ?: ""
                            val pan = card.maskedNumber ?: ""
                            val isVirtual = card.isVirtual ?: false
                            // The raw, non-upper-cased type is what is passed on for display.
                            val cardType = card.cardType ?: ""
                            // brandLogo joins the state's cardUrl and the card's brandLogoImg
                            // directly, with no separator added.
                            VerticalCardListItem(
                                cardName = cardName,
                                iconCard = logoCard,
                                brandLogo = "${uiState.value.cardUrl}${card.brandLogoImg}",
                                cardBalance = balance,
                                maskedNumber = pan,
                                isVirtual = isVirtual,
                                cartType = cardType,
                                isAzo = uiState.value.isAzo,
                                itemClick = {
                                    when (card.cardType?.uppercase()) {
                                        // For a bonus card, cards_list_screen is popped
                                        // inclusively with its state saved. Then
                                        // start_payment_screen is opened as single top, restoring
                                        // saved state and popping up to home_screen, so back leads
                                        // toward home.
                                        CardType.BONUS.name -> {
                                            navigation.popBackStack(
                                                route = "cards_list_screen",
                                                inclusive = true,
                                                saveState = true
                                            )
                                            navigation.navigate("start_payment_screen") {
                                                launchSingleTop = true
                                                restoreState = true
                                                popUpTo("home_screen") { saveState = true }
                                            }
                                        }

                                        // The match is on the upper-cased type, so "uzcard" also
                                        // lands here. A card with a null type matches no branch,
                                        // and its click does nothing.
                                        CardType.UZCARD.name, CardType.HUMOUZ.name -> {
                                            // The card ID goes into the route path, e.g. ID 42
                                            // gives "content_card_detail/42".
                                            navigation.navigate("content_card_detail/${card.cardID}")
                                        }

                                        // Installment cards follow the same back-stack steps as
                                        // bonus cards, but open installment_main_screen.
                                        CardType.INSTALLMENTS.name -> {
                                            navigation.popBackStack(
                                                route = "cards_list_screen",
                                                inclusive = true,
                                                saveState = true
                                            )
                                            navigation.navigate("installment_main_screen") {
                                                launchSingleTop = true
                                                restoreState = true
                                                popUpTo("home_screen") { saveState = true }
                                            }
                                        }

                                        CardType.WALLET.name -> {
                                            // The wallet account is the phone number from the
                                            // state, and navigate is set to true.
                                            val arg = TransferWalletArg(
                                                account = uiState.value.phoneNumber,
                                                navigate = true
                                            )
                                            // The top entry is popped first. The second pop then
                                            // returns to cards_list_screen, keeping it because
                                            // inclusive is false and saving no state.
                                            navigation.popBackStack()
                                            navigation.popBackStack(
                                                route = "cards_list_screen",
                                                inclusive = false,
                                                saveState = false
                                            )
                                            // The query string is built from the arg's fields,
                                            // e.g. account "123" gives
                                            // "transfer_to_wallet_screen?account=123&amount=…&navigate=true".
                                            navigation.navigate("transfer_to_wallet_screen" + "?account=${arg.account}&amount=${arg.amount}&navigate=${arg.navigate}")
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }

            // The spacer follows whichever body was chosen, leaving 34 dp at the bottom of the
            // column.
            Spacer(modifier = Modifier.height(34.dp))
        }
    }
}
