/*
 * Renders the home screen's saved-payments strip from HomeUIState and turns taps into navigation
 * routes plus analytics intents. While favLoading is true it shows a fixed row of shimmer
 * placeholders. Otherwise it shows a horizontally scrolling row: an optional frequent-payments
 * tile, one tile per favorite and a create tile. Tapping a favorite branches on its operationType
 * string and, for transfers, on destAddressMethod. It then builds a route string, with query
 * parameters or Moshi-encoded JSON, calls navigation.navigate, and afterwards dispatches a
 * SendMixPanelEvent through eventDispatcher.
 */
package tj.alif.mobi.home.presentation.components

import android.net.Uri
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.args.transfer.TransferInitialArgs
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.enums.MixPanelEventValues
import tj.alif.mobi.core.common.enums.MixPanelEvents
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.ui.R
import tj.alif.mobi.core.ui.components.mainscreen.cards.SectionHeader
import tj.alif.mobi.core.ui.components.mainscreen.favorites.CreateFavoriteItem
import tj.alif.mobi.core.ui.components.mainscreen.favorites.FavoriteItem
import tj.alif.mobi.core.ui.components.mainscreen.favorites.FrequentPaymentItem
import tj.alif.mobi.core.ui.components.mainscreen.shimmers.FavoritesItemShimmer
import tj.alif.mobi.home.presentation.viewmodels.intents.HomeIntent
import tj.alif.mobi.home.presentation.viewmodels.uistates.HomeUIState

/**
 * Reads uiState.value during composition, so the section recomposes whenever the state changes.
 * eventDispatcher receives only SendMixPanelEvent intents, and navigationDispatcher receives only
 * OpenAllFavorites, from the header action.
 */
@Composable
fun FavoriteSection(
    uiState: State<HomeUIState>,
    eventDispatcher: (HomeIntent) -> Unit,
    navigationDispatcher: (HomeIntent) -> Unit,
    navigation: DestinationsNavigator,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Adds a 20dp gap above the header, separating this section from whatever is composed
        // above it.
        Spacer(modifier = Modifier.size(20.dp))
        SectionHeader(
            text = stringResource(id = R.string.saved_payments),
            actionType = "favorites",
            additionalText = stringResource(id = R.string.all),
            isAdditionalTextClickable = true,
        ) {
            // Navigates to the "favorites" route directly and only then sends OpenAllFavorites, so
            // the intent is dispatched after the navigation request is made.
            navigation.navigate("favorites")
            navigationDispatcher(HomeIntent.OpenAllFavorites)
        }
        // The loaded row and the shimmer row are mutually exclusive. Whenever favLoading flips,
        // one replaces the other.
        if (uiState.value.favLoading.not()) {
            // horizontalScroll comes before padding in the modifier chain, so the 16dp inset
            // belongs to the scrolled content and moves with it. rememberScrollState keeps the
            // scroll offset across recompositions.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // When topPaymentsIcons is null, both the frequent-payments tile and its trailing
                // 8dp spacer are skipped, so the first favorite starts at the left inset.
                uiState.value.topPaymentsIcons?.let { model ->
                    FrequentPaymentItem(
                        topPayments = model,
                        authToken = uiState.value.authToken,
                        title = stringResource(id = R.string.frequent_payments)
                    ) {
                        navigation.navigate("top_payment_screen")
                    }
                    Spacer(modifier = Modifier.size(8.dp))
                }
                // The index is ignored, so this behaves like forEach in list order. A null
                // operationType is shown to FavoriteItem as an empty string, and order is passed
                // as its string form.
                uiState.value.favorites.forEachIndexed { _, it ->
                    FavoriteItem(
                        uiState.value.providerBaseUrl,
                        it.img,
                        it.operationType ?: "",
                        title = it.title,
                        subtitle = it.payeeAccount,
                        order = it.order.toString(),
                    ) {
                        // The when has no else branch, so a favorite whose operationType matches
                        // none of these values, including null, does nothing on tap: it neither
                        // navigates nor sends an event.
                        when (it.operationType) {
                            OperationType.PAYMENT.value -> {
                                // Only method "account" goes to the requisite screens with a JSON
                                // argument. Every other payment method opens the route held in
                                // uiState.paymentRoute with query parameters.
                                if (it.method == "account") {
                                    // A new Moshi instance and adapter are built on each tap.
                                    // KotlinJsonAdapterFactory lets Moshi serialize the Kotlin
                                    // RequisiteArg class through reflection.
                                    val moshi = Moshi.Builder()
                                        .add(KotlinJsonAdapterFactory())
                                        .build()
                                    val jsonAdapter: JsonAdapter<RequisiteArg> =
                                        moshi.adapter(RequisiteArg::class.java)
                                    // Null receiver fields become empty strings. Every slash in
                                    // extraInfo becomes a space, so "rent/flat 3" is sent as "rent
                                    // flat 3".
                                    val requisiteData = RequisiteData(
                                        mfo = it.receiverMfo ?: "",
                                        account = it.payeeAccount,
                                        receiverName = it.payeeAccountName ?: "",
                                        recipientID = it.receiverTin ?: "",
                                        paymentDescription = it.extraInfo.replace("/", " "),
                                        senderName = it.title,
                                        title = it.payerAccountName,
                                        amount = it.amount
                                    )
                                    // Uri.encode escapes the JSON, so characters such as '/', '?'
                                    // or '&' inside it stay within the single path segment the
                                    // route expects.
                                    val json2 = jsonAdapter.toJson(RequisiteArg(requisiteData, null, true))
                                    // The payee account length selects the requisite screen
                                    if (it.payeeAccount.length >= 25) {
                                        // The split is on length alone. A 25-character payee
                                        // account goes to the budget screen and a 20-character one
                                        // goes to the account-first screen.
                                        navigation.navigate("requisite_budget_screen/${Uri.encode(json2)}")
                                    } else {
                                        navigation.navigate("requisite_account_first_screen/${Uri.encode(json2)}")
                                    }
                                } else {
                                    // serviceId is converted with toInt and the amount with
                                    // toLong().round() before being placed into the query string.
                                    navigation.navigate("${uiState.value.paymentRoute}?id=${it.serviceId.toInt()}&account=${it.payeeAccount}&amount=${it.amount.toLong().round()}")
                                }
                                // Both payment paths, requisite and payment route, record the same
                                // PROVIDER_SELECTED event, and they do so after navigating.
                                eventDispatcher(
                                    HomeIntent.SendMixPanelEvent(
                                        type = MixPanelEvents.PROVIDER_SELECTED,
                                        action = "method",
                                        value = MixPanelEventValues.PAYMENT_FAVORITE.value
                                    )
                                )
                            }

                            OperationType.TRANSFER.value -> {
                                // The checks run in order: shortcut first, then pan or any account
                                // that is 16 characters long once spaces are removed, then
                                // phoneToken. "4444 1111 2222 3333" reaches the card branch even
                                // when destAddressMethod is something else, and whatever matches
                                // none of these falls back to the wallet screen.
                                if (it.destAddressMethod == "shortcut") {
                                    // Each route interpolates shortcut, account and phoneNumber.
                                    // The fields not passed here keep whatever defaults
                                    // TransferInitialArgs declares, and those defaults appear in
                                    // the URL as they are.
                                    val args = TransferInitialArgs(
                                        shortcut = it.payeeAccount,
                                        navigate = true,
                                        amount = Utils.diramToSomoni2(it.amount.toString())
                                    )
                                    navigation.navigate(
                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                    )
                                } else if (it.destAddressMethod == "pan" || it.payeeAccount.replace(" ", "").length == 16) {
                                    val args = TransferInitialArgs(
                                        account = it.payeeAccount,
                                        navigate = true,
                                        amount = Utils.diramToSomoni2(it.amount.toString())
                                    )
                                    navigation.navigate(
                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                    )
                                } else if (it.destAddressMethod == "phoneToken") {
                                    // The phoneToken branch is the only transfer path that sets
                                    // navigate to false. Every other branch passes true.
                                    val args = TransferInitialArgs(
                                        phoneNumber = it.payeeAccount,
                                        navigate = false,
                                        amount = Utils.diramToSomoni2(it.amount.toString())
                                    )
                                    navigation.navigate(
                                        "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                    )
                                } else {
                                    // The fallback uses TransferWalletArg and the wallet route,
                                    // not the initial transfer screen, so its query has only
                                    // account, amount and navigate.
                                    val arg = TransferWalletArg(
                                        account = it.payeeAccount,
                                        amount = Utils.diramToSomoni2(it.amount.toString()),
                                        navigate = true
                                    )
                                    navigation.navigate(
                                        "transfer_to_wallet_screen?account=${arg.account}&amount=${arg.amount}&navigate=${arg.navigate}"
                                    )
                                }
                                // All four transfer sub-branches send this same P2P_SAVED event
                                // once navigation has been requested.
                                eventDispatcher(
                                    HomeIntent.SendMixPanelEvent(
                                        type = MixPanelEvents.USER_ENTER_TRANSFER_SECTION,
                                        action = "first enter",
                                        value = MixPanelEventValues.P2P_SAVED.value
                                    )
                                )
                            }

                            // TOPUP builds exactly the same wallet route and event as the transfer
                            // fallback, and does no destAddressMethod check.
                            OperationType.TOPUP.value -> {
                                val arg = TransferWalletArg(
                                    account = it.payeeAccount,
                                    amount = Utils.diramToSomoni2(it.amount.toString()),
                                    navigate = true
                                )
                                navigation.navigate(
                                    "transfer_to_wallet_screen?account=${arg.account}&amount=${arg.amount}&navigate=${arg.navigate}"
                                )
                                eventDispatcher(
                                    HomeIntent.SendMixPanelEvent(
                                        type = MixPanelEvents.USER_ENTER_TRANSFER_SECTION,
                                        action = "first enter",
                                        value = MixPanelEventValues.P2P_SAVED.value
                                    )
                                )
                            }

                            // WALLET is handled identically to TOPUP: it opens the wallet screen
                            // with the payee account, the converted amount and navigate=true.
                            OperationType.WALLET.value -> {
                                val arg = TransferWalletArg(
                                    account = it.payeeAccount,
                                    amount = Utils.diramToSomoni2(it.amount.toString()),
                                    navigate = true
                                )
                                navigation.navigate(
                                    "transfer_to_wallet_screen?account=${arg.account}&amount=${arg.amount}&navigate=${arg.navigate}"
                                )
                                eventDispatcher(
                                    HomeIntent.SendMixPanelEvent(
                                        type = MixPanelEvents.USER_ENTER_TRANSFER_SECTION,
                                        action = "first enter",
                                        value = MixPanelEventValues.P2P_SAVED.value
                                    )
                                )
                            }

                            // These three types share one branch. Unlike TRANSFER, there is no
                            // 16-digit check and no wallet fallback: anything other than shortcut
                            // or phoneToken is sent as an account.
                            OperationType.TRANSFER_TO_CARD.value, OperationType.C2C.value, OperationType.CASHOUT.value -> {
                                when (it.destAddressMethod) {
                                    "shortcut" -> {
                                        val args = TransferInitialArgs(
                                            shortcut = it.payeeAccount,
                                            navigate = true,
                                            amount = Utils.diramToSomoni2(it.amount.toString())
                                        )
                                        navigation.navigate(
                                            "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                        )
                                    }

                                    "phoneToken" -> {
                                        val args = TransferInitialArgs(
                                            phoneNumber = it.payeeAccount,
                                            navigate = false,
                                            amount = Utils.diramToSomoni2(it.amount.toString())
                                        )
                                        navigation.navigate(
                                            "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                        )
                                    }

                                    else -> {
                                        val args = TransferInitialArgs(
                                            account = it.payeeAccount,
                                            navigate = true,
                                            amount = Utils.diramToSomoni2(it.amount.toString())
                                        )
                                        navigation.navigate(
                                            "transfer_initial_screen?cardId=${args.shortcut}&account=${args.account}&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                                        )
                                    }
                                }
                                // The event is identical to the TRANSFER one, so analytics cannot
                                // tell these card-type operations apart from plain transfers.
                                eventDispatcher(
                                    HomeIntent.SendMixPanelEvent(
                                        type = MixPanelEvents.USER_ENTER_TRANSFER_SECTION,
                                        action = "first enter",
                                        value = MixPanelEventValues.P2P_SAVED.value
                                    )
                                )
                            }
                        }
                    }
                    // An 8dp spacer follows every favorite, including the last, so the create tile
                    // is always separated from the preceding tile.
                    Spacer(modifier = Modifier.size(8.dp))
                }
                CreateFavoriteItem {
                    // The ADD_FAVORITE enum name is passed as a path segment. launchSingleTop
                    // stops a second copy of the payment screen being stacked when it is already
                    // on top.
                    navigation.navigate("payment_main_screen/${ProviderActionType.ADD_FAVORITE.name}") {
                        launchSingleTop = true
                        restoreState = true
                        // Pops the back stack to home_screen, keeping home itself, and saves the
                        // state of the popped entries. restoreState then brings back any state
                        // previously saved for this destination.
                        popUpTo("home_screen") {
                            saveState = true
                        }
                    }
                }
            }
        } else {
            // The loading placeholder is not scrollable. It has four shimmers with 16dp outer
            // spacers and 8dp gaps, and SpaceBetween spreads any leftover width evenly between all
            // nine children.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Spacer(modifier = Modifier.size(16.dp))
                FavoritesItemShimmer()
                Spacer(modifier = Modifier.size(8.dp))
                FavoritesItemShimmer()
                Spacer(modifier = Modifier.size(8.dp))
                FavoritesItemShimmer()
                Spacer(modifier = Modifier.size(8.dp))
                FavoritesItemShimmer()
                Spacer(modifier = Modifier.size(16.dp))

            }
        }
    }
}
