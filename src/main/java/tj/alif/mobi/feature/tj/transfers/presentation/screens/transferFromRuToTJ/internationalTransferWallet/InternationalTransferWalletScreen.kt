/*
 * Builds the Compose screen where the user types a phone number or picks a contact to send to,
 * with an exchange-rate row at the top. The screen reads rate, search text, UI state and
 * wallet-check state from InternationalTransferWalletViewModel, and sends input back through
 * intents and helper actions such as SearchTextChangeListener and PaymentNavigationAction. Below
 * the search field it shows either an error notice or two tabs: frequent transfers, and device
 * contacts behind the READ_CONTACTS permission. CheckWalletInfoResponse watches the wallet lookup
 * result and either navigates on, or marks the field as success or error and enables the forward
 * button. Helper functions at file level check Tajik and Russian number formats and build the tab
 * list.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.screens.transferFromRuToTJ.internationalTransferWallet

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.launch
import tj.alif.frequenttransfers.presentation.screens.FrequentTransfersListMobi
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiData
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.toFixed
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.enums.FrequentTabEnum
import tj.alif.mobi.core.model.enums.TransferToMobiSheetType
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.components.ShimmerAnimation
import tj.alif.mobi.core.ui.components.ShimmerEffectType
import tj.alif.mobi.core.ui.components.app_bar.CustomTopAppBar
import tj.alif.mobi.core.ui.components.bottom_sheets.AlertModalCardContent
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.contacts.GetContactsAccess
import tj.alif.mobi.core.ui.components.empty_screens.FrequentEmptyScreen
import tj.alif.mobi.core.ui.components.empty_screens.SearchEmptyScreen
import tj.alif.mobi.core.ui.components.list_items.FrequentTabData
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.text_fields.InputPrimaryNumber
import tj.alif.mobi.core.ui.components.text_fields.isDigitsOnly
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.transfers.R
import tj.alif.mobi.feature.tj.transfers.presentation.intent.InternationalTransferWalletIntent
import tj.alif.mobi.feature.tj.transfers.presentation.navigation.InternationalTransferNavigationIntent
import java.util.Locale

@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun TransferToWalletContactsScreen(
    navController: NavController,
    viewModel: InternationalTransferWalletViewModel = hiltViewModel(),
    uiData: UiTransferCategoryModel,
    navigate: (InternationalTransferNavigationIntent) -> Unit
) {
    // searchText is a TextFieldValue flow collected as Compose state, so each keystroke recomposes
    // the screen; its text feeds the frequent list filter and the forward-button check.
    val searchText by viewModel.searchText.collectAsState()
    // Read through .value during composition, so a change to uiState recomposes this function; it
    // supplies phoneMobiResponseData and enableButton.
    val uiState = viewModel.uiState.value
    // Plain remember, so the chosen tab goes back to index 0 (frequent transfers) when the
    // activity is recreated, unlike permissionRequested below.
    var selectedTabIndex by remember { mutableStateOf(0) }

    val onItemClick: (Int) -> Unit = { index ->
        selectedTabIndex = index
    }

    val contactsPermissionState =
        rememberPermissionState(Manifest.permission.READ_CONTACTS)
    // Saved across recreation so the ask-once-then-settings logic in the contacts tab keeps its
    // place after a rotation.
    var permissionRequested by rememberSaveable { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    // skipHalfExpanded makes the invite sheet move straight between hidden and fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // phoneNumber is the address handed to sendMessage when the user taps invite in the sheet.
    val phoneNumber by viewModel.phoneNumber.collectAsState()

    // show() and hide() are suspend animations, so each lambda launches one in the scope tied to
    // this composition, which is cancelled when the screen leaves.
    val openBottomSheet = { coroutineScope.launch { modalBottomSheetState.show() } }
    val closeBottomSheet = { coroutineScope.launch { modalBottomSheetState.hide() } }

    var currentBottomSheet by remember { mutableStateOf(TransferToMobiSheetType.GetContactsAccessModal) }

    // Source currency for the rate request is the first currency in the payload, or an empty
    // string when the payload or its list is null or empty; the target is always TJS.
    val fromCurrency = uiData.payload?.currencies?.firstOrNull() ?: ""

    val rateState = viewModel.rate
    val context = LocalContext.current

    // Keyed on a constant, so the rate is requested once when the screen enters composition, not
    // on each recomposition.
    LaunchedEffect(true) {
        viewModel.getCurrencyRateByGate(fromCurrency, Currency.TJS.code)
    }

    ModalBottomSheetLayout(
        sheetContent = {
            InviteToAlifMobiModal(
                cancelClick = { closeBottomSheet() },
                accessClick = { sendMessage(phoneNumber, context) }
            )
        },
        sheetState = modalBottomSheetState,
        sheetBackgroundColor = Color.Transparent,
    ) {
        Column(
            modifier = Modifier
                .background(AlifTheme.colors.background)
        ) {

            CustomTopAppBar(uiData.title, 0.dp, onBackClicked = { navController.popBackStack() })

            // The rate result's code picks the header: 0 draws a 60.dp shimmer placeholder, 200
            // draws the rate row from its payload, and any other code draws nothing, so the search
            // field moves up.
            when (rateState.value.code) {
                0 -> Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        .height(60.dp),
                ) {
                    ShimmerAnimation(ShimmerEffectType.RECTANGLE, Modifier.padding(0.dp))
                }

                200 -> {
                    // Modifier order matters: the outer padding stays outside the tappable area,
                    // and clip and the surface background come before the inner 12.dp padding, so
                    // that padding lies inside the rounded coloured box.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                            .clickable {
                                // Tapping the rate row opens the currency converter.
                                NavigateToCurrencyAction(navigate)()
                            }
                            .clip(RoundedCornerShape(8.dp))
                            .background(AlifTheme.colors.surface400)
                            .padding(12.dp)
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_exchange_currency),
                            null,
                            Modifier.size(24.dp),
                            tint = AlifTheme.colors.primary500
                        )
                        Column(modifier = Modifier.padding(start = 12.dp)) {
                            val payload = rateState.value.payload
                            // Locale.ROOT keeps uppercasing independent of the device language, so
                            // a code containing "i" is not turned into a dotted capital under a
                            // Turkish locale and getCurrencySign gets the same code on any device.
                            val fromCode = payload.ratioFrom.uppercase(Locale.ROOT)
                            val toCode = payload.ratioTo.uppercase(Locale.ROOT)
                            // Rate is shown for 1000 units of the source currency
                            val amount = (payload.ratePerUnit.toDouble() * 1000).toFixed(2)
                            // Worked example: ratePerUnit 0.1234 times 1000 gives 123.4, which
                            // goes through toFixed(2) and the two-decimal formatter; the sign for
                            // toCode is appended directly after the number with no space.
                            val rateText = Utils.currencyFormatter(amount, 2, true) +
                                    Utils.getCurrencySign(context, toCode)
                            // The left side always shows the fixed 1000 units plus the
                            // source-currency sign, matching the multiplier used for amount.
                            val baseText = "1000 " + Utils.getCurrencySign(context, fromCode)
                            Row {
                                Text(
                                    text = baseText,
                                    color = AlifTheme.colors.basic500,
                                    style = AlifTheme.typography.body1
                                )
                                Text(
                                    text = " = ",
                                    color = AlifTheme.colors.basic300,
                                    style = AlifTheme.typography.body1
                                )
                                Text(
                                    text = rateText,
                                    color = AlifTheme.colors.basic500,
                                    style = AlifTheme.typography.body1
                                )
                            }
                            Text(
                                text = stringResource(R.string.currency_rate_now),
                                color = AlifTheme.colors.basic300,
                                style = AlifTheme.typography.body3
                            )
                        }
                        // The weighted spacer takes the leftover width, pushing the arrow to the
                        // right edge of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Icon(
                            painterResource(R.drawable.ic_arrow_right_basic),
                            null,
                            tint = AlifTheme.colors.basic500
                        )
                    }
                }

                else -> {
                }
            }
            // The Box lets the forward button and the wallet-check overlay sit on top of the
            // search content, placed within the full remaining height.
            Box(modifier = Modifier.fillMaxSize()) {
                Column {
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                    ) {
                        // The field shows searchText; edits go through SearchTextChangeListener,
                        // the end icon through ClearSearchAction, and phoneResponse passes the
                        // current status and message from uiState to the field.
                        InputPrimaryNumber(
                            textFieldValue = searchText,
                            textChanged = SearchTextChangeListener(viewModel, viewModel.searchText.collectAsState()),
                            endIconClicked = ClearSearchAction(viewModel),
                            label = stringResource(R.string.number_or_name),
                            phoneResponse = uiState.phoneMobiResponseData,
                        )
                    }

                    // Status is compared by its enum name string. While it holds the error status,
                    // this notice replaces the tabs and lists, so neither frequent transfers nor
                    // contacts can be picked until the status changes.
                    if (uiState.phoneMobiResponseData.status == InputStatus.isError.name) {
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(AlifTheme.colors.note)
                                .padding(12.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_salom_limits_info),
                                contentDescription = "",
                                tint = AlifTheme.colors.notification
                            )
                            Text(
                                text = stringResource(R.string.warning_info_text),
                                modifier = Modifier.padding(start = 12.dp),
                                color = AlifTheme.colors.basic500,
                                style = AlifTheme.typography.body3
                            )
                        }
                    } else {
                        LazyRow(modifier = Modifier.padding(start = 8.dp, top = 15.dp, end = 8.dp)) {
                            // The list is rebuilt from string resources on each composition, and
                            // its order fixes the indices that selectedTabIndex relies on: 0 is
                            // frequent transfers, 1 is contacts.
                            val tabs = getFrequentMobiTabData(context)
                            items(tabs.size) { index ->
                                Text(
                                    text = tabs[index].title,
                                    modifier = Modifier
                                        .padding(8.dp)
                                        .clickable { onItemClick(index) },
                                    color = if (index == selectedTabIndex) {
                                        // Only the tab whose index equals selectedTabIndex gets
                                        // the primary colour; the rest use basic500.
                                        AlifTheme.colors.primary500
                                    } else {
                                        AlifTheme.colors.basic500
                                    }
                                )
                            }
                        }

                        // The selected tab is matched by its type string; since selectedTabIndex
                        // only ever takes indices of the two-entry list, one of the two named
                        // branches always matches.
                        when (getFrequentMobiTabData(context)[selectedTabIndex].type) {
                            FrequentTabEnum.mostUsed.name -> {
                                // FrequentTransfersClickHandler(viewModel) turns the chosen
                                // frequent transfer into a view-model action; only the plain text
                                // of the search field is passed down.
                                FrequentTransfersList(
                                    frequentChosen = FrequentTransferClickHandler(viewModel),
                                    searchText = searchText.text
                                )
                            }

                            FrequentTabEnum.myContacts.name -> {
                                // PermissionStatus has only the Denied and Granted cases, so this
                                // when covers every state.
                                when (contactsPermissionState.status) {
                                    is PermissionStatus.Denied -> {
                                        // Accompanist reports Denied before the first request as
                                        // well. In that case shouldShowRationale is false, so this
                                        // branch asks once, then sends the user to system settings.
                                        if (contactsPermissionState.status.shouldShowRationale) {
                                            Box(
                                                modifier = Modifier
                                                    .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                                            ) {
                                                // When a rationale is available after an earlier
                                                // denial, each tap asks again through the system
                                                // dialog.
                                                GetContactsAccess { contactsPermissionState.launchPermissionRequest() }
                                            }
                                        } else {
                                            Box(
                                                modifier = Modifier
                                                    .padding(start = 16.dp, top = 40.dp, end = 16.dp)
                                            ) {
                                                GetContactsAccess {
                                                    // The else has no braces, so startActivity is its
                                                    // only statement: every tap after the first in-app
                                                    // request opens this app's details page in system
                                                    // settings, where the permission can be granted by
                                                    // hand.
                                                    if (!permissionRequested) {
                                                        permissionRequested = true
                                                        contactsPermissionState.launchPermissionRequest()
                                                    } else
                                                    context.startActivity(
                                                        Intent(
                                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                            Uri.fromParts("package", context.packageName, null)
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    is PermissionStatus.Granted -> {
                                        // ContactClickHandler(viewModel) turns the chosen contact
                                        // into a view-model action.
                                        ContactsList(
                                            contactChosen = ContactClickHandler(viewModel)
                                        )
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }

                // Aligned to the bottom centre of the Box, the button floats over the lists, which
                // keep 75.dp of bottom padding so their last rows are not hidden under it.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.BottomCenter)
                        .padding(16.dp)
                ) {
                    DefaultButton(
                        text = stringResource(R.string.forward),
                        enabled = (searchText.text.isTjPhoneNumber() || searchText.text.isRuPhoneNumber()) && uiState.enableButton,
                        onClick = {
                            PaymentNavigationAction(viewModel, uiData, navigate)()
                        }
                    )
                }

                // With its default argument, this resolves the view model from the same owner as
                // the screen's own default and reacts to its checkWalletState; isForwardItem runs
                // SecondaryPaymentNavigationAction when the lookup allows forwarding.
                CheckWalletInfoResponse(
                    contactNotFound = {
                        currentBottomSheet = TransferToMobiSheetType.GetContactsAccessModal
                        openBottomSheet()
                    },
                    isForwardItem = {
                        SecondaryPaymentNavigationAction(viewModel, uiData, navigate)()
                    }
                )
            }
        }
    }

}

// Prefixes a bare local number with the Tajik country code
fun checkFirstDigit(text: String): String {
    // Only the first character is tested for being a digit, and only lengths 1 and 9 get the
    // prefix. A nine-character local number becomes 13 characters, the length isTjPhoneNumber
    // expects after "+992", and a single digit becomes five characters. Empty text, text starting
    // with "+", and any other length come back unchanged.
    return if (text.isNotEmpty() && Character.isDigit(text.first()) && (text.length == 1 || text.length == 9)) {
        "+992$text"
    } else {
        text
    }
}

fun String.isTjPhoneNumber(): Boolean {
    // Two shapes pass: "+992" with 13 characters in total, so nine after the code, or exactly nine
    // characters passing isDigitsOnly that do not start with "+992". The "+" is removed before the
    // digit check so the leading plus does not fail it.
    return (startsWith("+992", true) && removePrefix("+").isDigitsOnly() && length == 13) ||
            (!startsWith("+992", true) && isDigitsOnly() && length == 9)
}

fun String.isRuPhoneNumber(): Boolean {
    // Only "+7" with 12 characters in total passes, so ten characters after the code; the same
    // number without the plus is rejected.
    return startsWith("+7", true) && removePrefix("+").isDigitsOnly() && length == 12
}

/**
 * Turns the view model's wallet-check result into navigation, input-field feedback, a toast or a
 * spinner, drawn in a full-size Box over the screen.
 */
@Composable
private fun CheckWalletInfoResponse(
    viewModel: InternationalTransferWalletViewModel = hiltViewModel(),
    contactNotFound: () -> Unit,
    isForwardItem: () -> Unit
) {
    val context = LocalContext.current
    // The error and empty branches send their events from composition, not from a callback, so
    // they fire on every recomposition while checkWalletState holds the same value. The owner
    // branch sends its events and callback once per state.
    val response = viewModel.checkWalletState.value
    val ownerName = response.ownerName
    val error = response.error

    Box(modifier = Modifier.fillMaxSize()) {
        // Branches are tried in order: an owner name wins over error, empty and loading, and the
        // spinner shows only when none of the earlier cases match.
        when {
            ownerName != null -> {
                // stringResource is composable, so the fallback text is read here in composition,
                // not inside the coroutine below.
                val contactFoundText = stringResource(R.string.contact_found)
                // Keyed on the whole response, so the block runs again only when a different
                // response value arrives.
                LaunchedEffect(response) {
                    if (response.isForwardEnabled) {
                        isForwardItem.invoke()
                    } else {
                        viewModel.onUiEvent(
                            InternationalTransferWalletIntent.OnMobiResponseDataChanged(
                                InputResponseData(
                                    status = InputStatus.isSuccess.name,
                                    message = if (ownerName.isEmpty()) contactFoundText else ownerName
                                )
                            )
                        )
                        viewModel.onUiEvent(InternationalTransferWalletIntent.OnButtonEnabled(true))
                    }
                }
            }

            error != null -> {
                // The error text is shown as a short toast, then OnResetBadResponse is sent to
                // clear the result.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
                viewModel.onUiEvent(InternationalTransferWalletIntent.OnResetBadResponse)
            }

            response.isEmpty -> {
                // The button is enabled while the field is set to error with the not-found
                // message; because of that error status, the screen swaps the tabs for the warning
                // notice.
                viewModel.onUiEvent(InternationalTransferWalletIntent.OnButtonEnabled(true))
                viewModel.onUiEvent(
                    InternationalTransferWalletIntent.OnMobiResponseDataChanged(
                        InputResponseData(
                            status = InputStatus.isError.name,
                            message = stringResource(R.string.user_not_found)
                        )
                    )
                )
                viewModel.onUiEvent(InternationalTransferWalletIntent.OnResetBadResponse)
            }

            response.isLoading -> {
                // Centred in the full-size Box, so the spinner sits over the middle of the screen
                // content.
                AlifBasicProgressBar(Modifier.align(Alignment.Center))
            }
        }
    }

}

@Composable
private fun FrequentTransfersList(
    frequentChosen: (FrequentTransfersMobiData) -> Unit,
    searchText: String
) {
    // The column fills the space under the tabs; its 75.dp bottom padding leaves room for the
    // forward button overlay.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 75.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each chosen item is passed straight to frequentChosen; filtering by searchText is left
        // to FrequentTransfersListMobi.
        FrequentTransfersListMobi(
            searchText = searchText, frequentChosen = {
                frequentChosen(it)
            }
        )
    }
}

/**
 * Two tabs in fixed order. type holds the enum name as a String, which is what the screen's when
 * compares against, and titles come from the context so they follow the current resources.
 */
fun getFrequentMobiTabData(
    context: Context
) = listOf(

    FrequentTabData(
        imgRes = R.drawable.ic_frequent_star,
        title = context.getString(R.string.frequent_transfers_tab_name),
        type = FrequentTabEnum.mostUsed.name
    ),
    FrequentTabData(
        imgRes = R.drawable.ic_frequent_contact,
        title = context.getString(R.string.contacts),
        type = FrequentTabEnum.myContacts.name
    )
)

@Composable
fun InviteToAlifMobiModal(
    cancelClick: () -> Unit,
    accessClick: () -> Unit
) {
    // Each Pair holds a click handler and its button label; in the screen, cancel hides the sheet
    // and the invite button calls sendMessage.
    AlertModalCardContent(
        icon = R.drawable.ic_alert_in_modal,
        title = stringResource(id = R.string.invite_contact_to_mobi_title),
        description = stringResource(id = R.string.invite_contact_to_mobi_description),
        cancelClicked = Pair(
            { cancelClick() },
            stringResource(id = R.string.close)
        ),
        accessClicked = Pair(
            { accessClick() },
            stringResource(id = R.string.contact_invite)
        )
    )
}

private fun sendMessage(
    phoneNumber: String,
    context: Context
) {
    // A plain-text ACTION_SEND carries the invite text from resources; the number goes under the
    // "address" key, which is not one of Intent's EXTRA constants.
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra("address", phoneNumber)
        putExtra(Intent.EXTRA_TEXT, context.getString(R.string.contact_invite_to_install))
    }
    context.startActivity(intent)
}

/**
 * Lists device contacts from the view model, wallet contacts first, each section grouped under
 * sticky first-character headers, with empty and loading overlays on top. The opt-in is needed for
 * stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactsList(
    viewModel: InternationalTransferWalletViewModel = hiltViewModel(),
    contactChosen: (ContactModelData) -> Unit
) {

    // contactsState and checkWallet are read through .value, so changes to either recompose the
    // list.
    val contactsState = viewModel.contactsState.value
    val localList by viewModel.contactsData.collectAsState()
    val checkWallet = viewModel.checkWalletState.value

    // Runs once on entry and loads contacts only when the held list is empty, so coming back to
    // the tab reuses the list already in the view model.
    LaunchedEffect(true) {
        if (localList.isNullOrEmpty()) viewModel.getAllContacts()
    }

    // groupBy keeps keys in order of first appearance, so headers follow localList order, and a
    // letter used by both wallet and non-wallet contacts gets a header in each section. For the
    // list A (wallet), B, A, the wallet section shows "A", and the other section shows "B" then
    // "A".
    val isWalletGroup = localList.filter { it.isWallet }.groupBy { it.firstChar }
    val isNotWalletGroup = localList.filter { !it.isWallet }.groupBy { it.firstChar }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 75.dp)
        ) {
            // The wallet section is emitted before the non-wallet one, so wallet contacts always
            // come first.
            isWalletGroup.forEach { (char, contacts) ->
                stickyHeader {
                    Text(text = char)
                }
                // Rows have no keys and show the contact's toString(); a tap passes that contact
                // to contactChosen.
                items(contacts) { item ->
                    Text(modifier = Modifier.clickable {
                        contactChosen.invoke(item)
                    }, text = item.toString())
                }
            }

            isNotWalletGroup.forEach { (char, contacts) ->
                stickyHeader {
                    Text(text = char)
                }
                items(contacts) { item ->
                    Text(modifier = Modifier.clickable {
                        contactChosen.invoke(item)
                    }, text = item.toString())
                }
            }
        }
        when {
            (contactsState.contactsMobi.isNotEmpty() && localList.isEmpty() && !checkWallet.isLoading) -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 70.dp)
            ) {
                // The overlays are checked in order. SearchEmptyScreen shows when
                // contactsState.contactsMobi is non-empty but localList is empty and no wallet
                // check is loading. Otherwise the empty-contacts screen shows when
                // contactsState.isEmpty, and otherwise a spinner while loading. Each overlay is
                // drawn over the LazyColumn inside the Box.
                SearchEmptyScreen()
            }

            contactsState.isEmpty -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 70.dp)
            ) {
                // Shown 70.dp down from the top with the empty-contacts text and illustration.
                FrequentEmptyScreen(
                    emptyFrequentText = stringResource(id = R.string.contacts_empty_txt),
                    painterResourceId = R.drawable.ic_empty_contacts
                )
            }

            // Centred in the Box over the LazyColumn, and shown only when neither empty case above
            // matched.
            contactsState.isLoading -> AlifBasicProgressBar(Modifier.align(Alignment.Center))
        }
    }


}
