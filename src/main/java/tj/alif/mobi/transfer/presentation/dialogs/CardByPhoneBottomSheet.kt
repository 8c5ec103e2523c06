/*
 * Shows a bottom sheet of the places a transfer to a phone number can go: an optional wallet row
 * and the recipient's cards. The destination composable collects the view model's UI state and
 * passes it, with the intent dispatcher, to the content composable. The content picks one of four
 * layouts: a spinner, a not-found card, a blank spacer or the selectable list. Choosing the wallet
 * navigates by a string route to the wallet transfer screen. Choosing a card navigates to
 * TransferFinalScreenDestination with a TransferArgModel built from that card.
 */
package tj.alif.mobi.transfer.presentation.dialogs

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.annotation.Destination
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.ui.components.bottom_sheets.InfoModalCardContent
import tj.alif.mobi.core.ui.components.bottom_sheets.paymentmethod.CardVerticallyItem
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferArgModel
import tj.alif.mobi.transfer.presentation.destinations.TransferFinalScreenDestination
import tj.alif.mobi.transfer.presentation.viewmodels.cardbyphone.CardByPhoneIntent
import tj.alif.mobi.transfer.presentation.viewmodels.cardbyphone.CardByPhoneUIState
import tj.alif.mobi.transfer.presentation.viewmodels.cardbyphone.CardByPhoneViewModel

/**
 * Registers this composable as a navigation destination shown as a bottom sheet; hiltViewModel
 * supplies a view model scoped to this back stack entry unless a caller passes one in.
 */
@Destination(style = DestinationStyleBottomSheet::class)
@Composable
fun CardByPhoneBottomSheet(
    model: CardByPhoneViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {
    // Passes the State object rather than its value, so the content reads uiState.value at each
    // use; the method reference sends every intent straight to the view model.
    CardByPhoneBottomSheetContent(
        model.uiState.collectAsState(),
        model::onEventDispatcher,
        navController = navController
    )
}

@Composable
fun CardByPhoneBottomSheetContent(
    uiState: State<CardByPhoneUIState>,
    eventDispatcher: (CardByPhoneIntent) -> Unit,
    navController: DestinationsNavigator
) {
    // Caps the sheet at 95% of the screen height, e.g. an 800dp screen gives 760dp, so a long card
    // list scrolls inside the sheet instead of growing past the screen.
    val maxHeight = (LocalConfiguration.current.screenHeightDp * 0.95).dp
    val context = LocalContext.current

    // Draws the dialog alongside the list for as long as errorMessage is non-empty; it disappears
    // only once the state comes back with an empty message.
    if (uiState.value.errorMessage.isNotEmpty()) {
        InfoDialog(
            title = uiState.value.errorMessage, null, confirmBtnText = context.getString(R.string.got_it)
        ) {
            // Dispatches ChangeMessage with an empty string as the dismiss action, which is the
            // empty value the check above treats as no error.
            eventDispatcher.invoke(CardByPhoneIntent.ChangeMessage(""))
        }
    }

    LazyColumn(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .imePadding()
            .fillMaxWidth()
            .heightIn(max = maxHeight)
            .background(AlifTheme.colors.surface500)
    ) {
        // Branch order matters: the spinner appears only while both cards and wallet are loading.
        // If only one is still loading, control falls through to the empty checks, e.g.
        // loadingCards true and loadingWallet false goes on to test emptyCard and emptyWallet.
        if (uiState.value.loadingCards && uiState.value.loadingWallet) {
            item {
                Spacer(modifier = Modifier.height(45.dp))
                CircularProgressIndicator(modifier = Modifier.size(32.dp), color = AlifTheme.colors.primary500, strokeWidth = 3.dp)
                Spacer(modifier = Modifier.height(45.dp))
            }
        } else if (uiState.value.emptyCard && uiState.value.emptyWallet) {
            item {
                // The single button closes the sheet by navigating up; nothing else is offered
                // when neither a card nor a wallet exists.
                InfoModalCardContent(
                    onClick = {
                        navController.navigateUp()
                    },
                    icon = tj.alif.mobi.core.resources.R.drawable.ic_wallet_not_found,
                    title = stringResource(tj.alif.mobi.core.resources.R.string.p2p_wallet_not_found_title),
                    subtitle = stringResource(R.string.p2p_wallet_not_found_subtitle),
                    buttonText = stringResource(R.string.understооd),
                    withBackground = false,
                    iconWidth = 48,
                    iconHeight = 48,
                    radiusButton = 16.dp
                )
            }
        } else if (uiState.value.cards.isEmpty() && uiState.value.wallet == null) {
            // Reached when neither empty flag pair is set but there is still nothing to list; the
            // 20dp spacer keeps the sheet from having zero height.
            item {
                Spacer(modifier = Modifier.height(20.dp))
            }
        } else {
            // The header (drag handle, holder name and hint) appears only when a holder name is
            // known; otherwise the list starts directly with the wallet or cards.
            if (uiState.value.cardHolderName.isNotEmpty()) {
                item {
                    Spacer(modifier = Modifier.height(12.dp))
                    // A 36 by 5dp bar with a circular shape, drawn as the sheet's drag handle.
                    Box(
                        modifier = Modifier
                            .width(36.dp)
                            .height(5.dp)
                            .background(AlifTheme.colors.surface300, CircleShape)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = uiState.value.cardHolderName,
                        style = AlifTheme.typography.title1,
                        color = AlifTheme.colors.basic500,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = stringResource(id = tj.alif.mobi.core.resources.R.string.p2p_select_card_by_phone),
                        style = AlifTheme.typography.body2,
                        color = AlifTheme.colors.basic300,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            // Adds the wallet row only when the state holds a wallet; the wallet value itself is
            // not read, and both its balance and type lines show the no-commissions text.
            uiState.value.wallet?.let {
                item {
                    // On selection, the account is +998 followed by the last nine characters of
                    // phoneNumber. For example, "0123456789" becomes "+998123456789". The route
                    // string embeds arg.amount, which keeps the default from TransferWalletArg
                    // because only account and navigate are set.
                    CardVerticallyItem(
                        balance = stringResource(tj.alif.mobi.core.resources.R.string.no_commissions),
                        type = stringResource(tj.alif.mobi.core.resources.R.string.no_commissions),
                        name = stringResource(tj.alif.mobi.core.resources.R.string.alif_wallet),
                        withOutCurrency = true,
                        maskedNumberColor = AlifTheme.colors.primary500,
                        cardIcon = Utils.findLogoCard(CardType.INSTALLMENTS.name),
                        onCardSelected = {
                            val arg = TransferWalletArg(
                                account = "+998${uiState.value.phoneNumber.takeLast(9)}",
                                navigate = true
                            )
                            // Wallet transfer screen route with its query arguments
                            navController.navigate(
                                "transfer_to_wallet_screen?account=${arg.account}&amount=${arg.amount}&navigate=${arg.navigate}"
                            )
                        },
                        installInfoDialogClick = {

                        })
                }
            }
            // Emits one row per card keyed by its token; LazyColumn requires keys to be unique, so
            // two cards with the same token would fail at layout time.
            items(uiState.value.cards, key = { it.token }) {
                // The logo is looked up from the upper-cased gate. Selecting the card passes its
                // token as accountId with destAddressMethod "phoneToken" and isPhone true,
                // together with the state's phone number. The balance is sent empty and
                // isBalanceQueryable is false, so the next screen receives no balance for this
                // card.
                CardVerticallyItem(
                    maskedNumber = it.maskedPan,
                    gate = it.gate,
                    balance = "",
                    type = it.gate ?: "",
                    isDefault = it.isDefault,
                    withOutCurrency = true,
                    name = it.cardHolderName,
                    cardIcon = Utils.findLogoCard(it.gate.uppercase() ?: CardType.UZCARD.name),
                    onCardSelected = {
                        navController.navigate(
                            TransferFinalScreenDestination(
                                TransferArgModel(
                                    title = it.cardHolderName,
                                    accountId = it.token,
                                    accountName = it.cardHolderName,
                                    accountNumber = it.maskedPan,
                                    balance = "",
                                    currencyCode = it.currency,
                                    isBalanceQueryable = false,
                                    method = SelectedMethod.CARD.type,
                                    accountMethodType = "",
                                    gate = it.gate,
                                    bin = it.bin,
                                    destAddressMethod = "phoneToken",
                                    maskedNumber = it.maskedPan,
                                    isPhone = true,
                                    phoneNumber = uiState.value.phoneNumber
                                )
                            )
                        )
                    },
                    installInfoDialogClick = {

                    },
                )
            }

        }
    }
}
