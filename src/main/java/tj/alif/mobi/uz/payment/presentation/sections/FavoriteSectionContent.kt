/*
 * Renders the favorites strip of the payment screen: a header row with the section title and an
 * "all" link, then a horizontally scrolling row of tiles. The row holds an optional
 * frequent-payments tile, one tile per saved favorite and a closing tile for adding a new
 * favorite. Each favorite's click handler reads its operationType, and for some types its method
 * or destAddressMethod, then builds a JSON requisite argument, a payment query route, or a
 * TransferInitialArgs/TransferWalletArg object and navigates by string route. All data comes from
 * uiState.value, and eventDispatcher is used only to report clicks on payment favorites.
 */
package tj.alif.mobi.uz.payment.presentation.sections

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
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

import kotlin.text.replace

import tj.alif.mobi.core.args.transfer.TransferInitialArgs
import tj.alif.mobi.core.args.transfer.TransferWalletArg
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.ProviderActionType
import tj.alif.mobi.core.model.requisite.common.RequisiteArg
import tj.alif.mobi.core.model.requisite.common.RequisiteData
import tj.alif.mobi.core.ui.components.mainscreen.favorites.CreateFavoriteItem
import tj.alif.mobi.core.ui.components.mainscreen.favorites.FavoriteItem
import tj.alif.mobi.core.ui.components.mainscreen.favorites.FrequentPaymentItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.presentation.destinations.PaymentMainScreenDestination
import tj.alif.mobi.uz.payment.presentation.destinations.TopPaymentScreenDestination
import tj.alif.mobi.uz.payment.presentation.intents.ProviderIntent
import tj.alif.mobi.uz.payment.presentation.state.ProviderUiState

/**
 * Holds no state of its own. Because uiState is read through .value, composition tracks the State
 * passed in. Navigation goes straight through navigator rather than through eventDispatcher.
 */
@Composable
fun FavoriteSectionContent(
    uiState: State<ProviderUiState>,
    navigator: DestinationsNavigator,
    eventDispatcher: (ProviderIntent) -> Unit
) {
    // Wraps its content height, so the section takes only the height of the header, the gaps and
    // the tile row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.favorite),
                color = AlifTheme.colors.basic300,
                style = AlifTheme.typography.subtitle2
            )
            // As the only weighted child in this row, it takes all remaining width whatever its
            // weight value, which pushes the "all" link toward the end.
            Spacer(modifier = Modifier.weight(.5f))
            Text(
                text = stringResource(id = R.string.all),
                modifier = Modifier.clickable {
                    // Navigates by a raw route string, so this text must match a route registered
                    // with the navigation graph.
                    navigator.navigate("favorites")
                },
                color = AlifTheme.colors.primary500,
                style = AlifTheme.typography.subtitle2
            )
            // Keeps the link 24dp from the end edge, wider than the 16dp gap before the title.
            Spacer(modifier = Modifier.width(24.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // horizontalScroll comes before padding, so the 16dp padding sits inside the scrolled
        // content and scrolls away with the first tile.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The frequent-payments tile and its trailing gap appear only when topPaymentsIcons is
            // non-null. Because the spacer is inside let, no gap is left when the tile is missing.
            uiState.value.topPaymentsIcons?.let { icon ->
                FrequentPaymentItem(
                    icon,
                    "",
                    stringResource(id = R.string.frequent_payments)
                ) {
                    navigator.navigate(TopPaymentScreenDestination())
                }
                Spacer(modifier = Modifier.size(8.dp))
            }
            // One tile per favorite in list order. Each click lambda captures its own data item,
            // and uiState.value is read again only when paymentRoute is needed.
            uiState.value.favorites.forEach { data ->
                val title = data.title
                val payeeAccount = data.payeeAccount
                // Arguments are positional; a null operationType is shown as an empty string, and
                // order is passed as text.
                FavoriteItem(
                    "",
                    data.img,
                    data.operationType ?: "",
                    title,
                    payeeAccount,
                    data.order.toString(),
                    false
                ) {
                    // Branches by comparing the operationType string with OperationType values. A
                    // null or unmatched type falls into the final else, where only
                    // TRANSFER_TO_CARD, C2C and CASHOUT act, so any other type makes the click do
                    // nothing.
                    if (data.operationType == OperationType.PAYMENT.value) {
                        // Sent before any navigation, and only for payment favorites, whichever
                        // payment route follows.
                        eventDispatcher(ProviderIntent.SendMixPanelEventForFavorites)
                        // A method of exactly "account" takes the requisite path, where the
                        // favorite is serialized to JSON. Any other method, including null, uses
                        // the provider payment route.
                        if (data.method == "account") {
                            // A new Moshi instance with the reflective Kotlin adapter is built on
                            // every click. In the RequisiteData built next, null mfo, account name
                            // and TIN become empty strings, and each "/" in extraInfo becomes a
                            // space.
                            val moshiAdapter: JsonAdapter<RequisiteArg> =
                                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                                    .adapter(RequisiteArg::class.java)
                            moshiAdapter.toJson(
                                RequisiteArg(
                                    RequisiteData(
                                        data.receiverMfo ?: "",
                                        data.payeeAccount,
                                        data.payeeAccountName ?: "",
                                        data.receiverTin ?: "",
                                        data.extraInfo.replace("/", " "),
                                        data.payerAccountName,
                                        data.title,
                                        data.amount
                                    ), null, true

                                )
                            ).apply {
                                // Long account numbers open the budget requisite screen
                                if (data.payeeAccount.length >= 25) {
                                    // Uri.encode percent-escapes the whole JSON so it fits in one
                                    // route segment. For example, a 25-character payeeAccount
                                    // comes here, while a 20-character one goes to the account
                                    // screen.
                                    navigator.navigate(
                                        "requisite_budget_screen/${Uri.encode(this)}"
                                    )
                                } else {
                                    navigator.navigate(
                                        "requisite_account_first_screen/${Uri.encode(this)}"
                                    )
                                }
                            }
                        } else {
                            // The base route comes from paymentRoute in state, with id, account
                            // and amount added as query values. serviceId passes through toInt(),
                            // so for a serviceId of 12 the query reads id=12. account and amount
                            // are inserted as they are.
                            navigator.navigate(
                                "${uiState.value.paymentRoute}?id=${data.serviceId.toInt()}&account=${data.payeeAccount}&amount=${
                                    data.amount
                                }"
                            )
                        }
                    } else if (data.operationType == OperationType.TRANSFER.value) {
                        // The checks run in order: shortcut first, then "pan" or a payee account
                        // of 16 characters once spaces are removed, then phoneToken, and otherwise
                        // the wallet screen. For example, "8600 1234 5678 9012" with no method
                        // matches the second branch because stripping spaces leaves 16 digits.
                        if (data.destAddressMethod == "shortcut") {
                            // The amount goes through Utils.diramToSomoni2 on its string form.
                            // Fields not set here keep their TransferInitialArgs defaults, and the
                            // route interpolates those defaults as they are.
                            TransferInitialArgs(
                                shortcut = data.payeeAccount,
                                navigate = true,
                                amount = Utils.diramToSomoni2(data.amount.toString())
                            ).apply {
                                // Inside apply, shortcut, account, phoneNumber, navigate and
                                // amount resolve to this args object's properties. That lets every
                                // transfer_initial_screen branch share the same template.
                                navigator.navigate(
                                    "transfer_initial_screen?cardId=$shortcut&account=$account&phoneNumber=$phoneNumber&navigate=$navigate&amount=$amount"
                                )
                            }
                        } else if (data.destAddressMethod == "pan" || data.payeeAccount.replace(
                                " ",
                                ""
                            ).length == 16
                        ) {
                            // A 16-digit payee account is treated as a card number
                            TransferInitialArgs(
                                account = data.payeeAccount,
                                amount = Utils.diramToSomoni2(data.amount.toString()),
                                navigate = true
                            ).apply {
                                navigator.navigate(
                                    "transfer_initial_screen?cardId=$shortcut&account=$account&phoneNumber=$phoneNumber&navigate=$navigate&amount=$amount"
                                )
                            }
                        } else if (data.destAddressMethod == "phoneToken") {
                            // The only transfer branch that passes navigate = false; the shortcut,
                            // card and account branches pass true.
                            TransferInitialArgs(
                                phoneNumber = data.payeeAccount,
                                navigate = false,
                                amount = Utils.diramToSomoni2(data.amount.toString())
                            ).apply {
                                navigator.navigate(
                                    "transfer_initial_screen?cardId=$shortcut&account=$account&phoneNumber=$phoneNumber&navigate=$navigate&amount=$amount"
                                )
                            }
                        } else {
                            // Any other transfer method, including null, treats payeeAccount as a
                            // wallet account and opens the wallet transfer screen.
                            TransferWalletArg(
                                account = data.payeeAccount,
                                amount = Utils.diramToSomoni2(data.amount.toString()),
                                navigate = true
                            ).apply {
                                navigator.navigate(
                                    "transfer_to_wallet_screen?account=$account&amount=$amount&navigate=$navigate"
                                )
                            }
                        }
                    } else if (data.operationType == OperationType.TOPUP.value) {
                        // TOPUP builds the same wallet argument and route as the WALLET branch
                        // below.
                        TransferWalletArg(
                            account = data.payeeAccount,
                            amount = Utils.diramToSomoni2(data.amount.toString()),
                            navigate = true
                        ).apply {
                            navigator.navigate(
                                "transfer_to_wallet_screen?account=$account&amount=$amount&navigate=$navigate"
                            )
                        }
                    } else if (data.operationType == OperationType.WALLET.value) {
                        // WALLET is handled exactly like TOPUP, with navigate = true and the
                        // amount converted the same way.
                        TransferWalletArg(
                            account = data.payeeAccount,
                            amount = Utils.diramToSomoni2(data.amount.toString()),
                            navigate = true
                        ).apply {
                            navigator.navigate(
                                "transfer_to_wallet_screen?account=$account&amount=$amount&navigate=$navigate"
                            )
                        }
                    } else {
                        // These three card-style types route by destAddressMethod like transfers,
                        // but without the "pan" or 16-character check. Any method other than
                        // shortcut or phoneToken puts payeeAccount into the account field.
                        if (data.operationType == OperationType.TRANSFER_TO_CARD.value || data.operationType == OperationType.C2C.value || data.operationType == OperationType.CASHOUT.value) {
                            if (data.destAddressMethod == "shortcut") {
                                TransferInitialArgs(
                                    shortcut = data.payeeAccount,
                                    navigate = true,
                                    amount = Utils.diramToSomoni2(data.amount.toString())
                                ).apply {
                                    navigator.navigate(
                                        "transfer_initial_screen?cardId=$shortcut&account=$account&phoneNumber=$phoneNumber&navigate=$navigate&amount=$amount"
                                    )
                                }
                            } else if (data.destAddressMethod == "phoneToken") {
                                TransferInitialArgs(
                                    phoneNumber = data.payeeAccount,
                                    navigate = false,
                                    amount = Utils.diramToSomoni2(data.amount.toString())
                                ).apply {
                                    navigator.navigate(
                                        "transfer_initial_screen?cardId=$shortcut&account=$account&phoneNumber=$phoneNumber&navigate=$navigate&amount=$amount"
                                    )
                                }
                            } else {
                                TransferInitialArgs(
                                    account = data.payeeAccount,
                                    amount = Utils.diramToSomoni2(data.amount.toString()),
                                    navigate = true
                                ).apply {
                                    navigator.navigate(
                                        "transfer_initial_screen?cardId=$shortcut&account=$account&phoneNumber=$phoneNumber&navigate=$navigate&amount=$amount"
                                    )
                                }
                            }
                        }
                    }
                }
                // An 8dp gap follows every favorite tile, including the last.
                Spacer(modifier = Modifier.size(8.dp))
            }
            // Combined with the previous tile's 8dp gap, this leaves 12dp before the create tile.
            // With no tiles at all, the gap is 4dp.
            Spacer(modifier = Modifier.size(4.dp))
            // Always the last tile in the row. It opens the payment main screen with the
            // ADD_FAVORITE constant's name, uppercased, as its argument.
            CreateFavoriteItem(false) {
                navigator.navigate(
                    PaymentMainScreenDestination(
                        ProviderActionType.ADD_FAVORITE.name.uppercase()
                    )
                )
            }
        }
    }
}
