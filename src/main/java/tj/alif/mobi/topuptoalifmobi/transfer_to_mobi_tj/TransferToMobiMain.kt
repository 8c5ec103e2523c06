/*
 * Builds the Compose screen for sending money to a mobile wallet. The screen sits inside a modal
 * bottom sheet that either asks for contacts access or offers to invite a contact. On entry it
 * checks the READ_CONTACTS permission and opens the sheet if the permission is denied. It then
 * draws TransferToMobiScreen, which gets the shared TransferToMobiViewModel and a callback that
 * picks the invite sheet before opening it. Helper composables draw contacts grouped by initial
 * and the frequent transfers list, and they react to the view model's wallet-check state by
 * storing transfer properties and sending ui events. Plain functions add a prefix to typed
 * numbers, classify phone numbers and share an invite text.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.launch
import tj.alif.frequenttransfers.presentation.screens.FrequentTransfersListMobi
import tj.alif.frequenttransfers.presentation.viewmodel.uistates.FrequentTransfersMobiData
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.contact.ContactModelData
import tj.alif.mobi.core.model.enums.FrequentTabEnum
import tj.alif.mobi.core.model.enums.TransferToMobiSheetType
import tj.alif.mobi.core.model.utils.MultipleEventsCutter
import tj.alif.mobi.core.ui.utils.clickableSingle
import tj.alif.mobi.core.model.utils.get
import tj.alif.mobi.core.ui.components.bottom_sheets.AlertModalCardContent
import tj.alif.mobi.core.ui.components.buttons.DefaultButton
import tj.alif.mobi.core.ui.components.buttons.DefaultButtonCancel
import tj.alif.mobi.core.ui.components.contacts.UserContactItem
import tj.alif.mobi.core.ui.components.empty_screens.FrequentEmptyScreen
import tj.alif.mobi.core.ui.components.empty_screens.SearchEmptyScreen
import tj.alif.mobi.core.ui.components.list_items.FrequentTabData
import tj.alif.mobi.core.ui.components.progress_bars.AlifBasicProgressBar
import tj.alif.mobi.core.ui.components.text_fields.isDigitsOnly
import tj.alif.mobi.core.ui.components.text_fields.model.InputResponseData
import tj.alif.mobi.core.ui.components.text_fields.model.InputStatus
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.TransferToMobiEvent
import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.states.MobiTransferProperties
import tj.alif.mobi.utils.Utils

@Composable
private fun BottomSheetContent(
    type: TransferToMobiSheetType,
    closeSheet: () -> Unit,
    requestAccessContacts: () -> Unit,
    inviteUserClicked: () -> Unit,
) {
    // Picks the sheet body from the type the caller holds. Any other TransferToMobiSheetType value
    // draws an empty sheet.
    when (type) {
        // The second callback sends the invite message, so in this sheet the accept button
        // triggers sharing rather than a permission request.
        TransferToMobiSheetType.InviteToAlifMobiModal -> InviteToAlifMobiModal(
            closeSheet,
            inviteUserClicked,
        )

        // The second callback here is the permission request, wired to the sheet's access button.
        TransferToMobiSheetType.GetContactsAccessModal -> GetContactsAccessModal(
            closeSheet,
            requestAccessContacts,
        )

        else -> {}
    }
}

@Composable
fun GetAccessToContactsModalCard(
    @DrawableRes icon: Int,
    title: String,
    description: String,
    legalLink: String,
    cancelClicked: Pair<() -> Unit, String>,
    accessClicked: Pair<() -> Unit, String>,
) {
    // The context is captured during composition because the click lambda below runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    // Passed with indication = null to the description's clickable, so tapping the text shows no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Finds where the link text sits inside the description so only that span gets underlined. The
    // span runs from this index for legalLink.length characters, so the description must contain
    // the link verbatim.
    val descriptionLegalIndex = description.indexOf(legalLink)
    val descriptionUnderlined = buildAnnotatedString {
        append(description)
        addStyle(
            style = SpanStyle(
                color = AlifTheme.colors.primary500,
                textDecoration = TextDecoration.Underline,
            ),
            start = descriptionLegalIndex,
            end = descriptionLegalIndex + legalLink.length,
        )
    }
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = AlifTheme.colors.surface500,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(72.dp),
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                color = AlifTheme.colors.basic500,
                style = AlifTheme.typography.title1,
                textAlign = TextAlign.Center,
            )
            Text(
                text = descriptionUnderlined,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        // Opens the privacy policy link
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(legalLink)))
                    },
                color = AlifTheme.colors.basic300,
                textAlign = TextAlign.Center,
                style = AlifTheme.typography.body2,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both button boxes use weight 1f, so cancel and access split the row width
                // equally, with the 10dp spacer between them.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DefaultButtonCancel(
                        text = cancelClicked.second,
                        onClick = { cancelClicked.first() },
                    )
                }
                Spacer(modifier = Modifier.padding(start = 10.dp))
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DefaultButton(
                        text = accessClicked.second,
                        onClick = { accessClicked.first() },
                    )
                }
            }
        }
    }
}

@Composable
fun GetContactsAccessModal(cancelClick: () -> Unit, accessClick: () -> Unit) {
    // The same link is passed as a format argument to the description string and as legalLink.
    // That lets GetAccessToContactsModalCard find it inside the formatted text, underline it and
    // open it on tap.
    val legalLink = Utils.privacyLink(SettingsHelper.countryCode)

    GetAccessToContactsModalCard(
        R.drawable.ic_contacts_access,
        stringResource(R.string.permission_contact),
        stringResource(R.string.permission_contacts, legalLink),
        legalLink,
        Pair(cancelClick, stringResource(id = R.string.close)),
        Pair(accessClick, stringResource(id = R.string.permission_get)),
    )
}

@Composable
fun InviteToAlifMobiModal(cancelClick: () -> Unit, accessClick: () -> Unit) {
    AlertModalCardContent(
        icon = R.drawable.ic_alert_in_modal,
        title = stringResource(R.string.invite_contact_to_mobi_title),
        description = stringResource(R.string.invite_contact_to_mobi_description),
        Pair(cancelClick, stringResource(id = R.string.close)),
        Pair(accessClick, stringResource(id = R.string.contact_invite)),
    )
}

@OptIn(
    ExperimentalPermissionsApi::class,
    ExperimentalMaterialApi::class,
)
@Composable
fun TransferToMobiMain(
    walletNumber: String?,
    topUpOwnWallet: () -> Unit,
    backPressed: () -> Unit,
    model: TransferToMobiViewModel = hiltViewModel(),
    onResultCallBack: (TransferToMobiViewModel) -> Unit,
) {
    val contactsPermissionState =
        rememberPermissionState(android.Manifest.permission.READ_CONTACTS)
    val screenTitle by model.screenTitle.collectAsState()
    // Read through .value rather than collected. The screen takes whatever the view model exposes
    // at composition time.
    val transferToMobiUiState = model.transferMobiUiState.value
    val searchText = model.searchText.collectAsState()
    val phoneNumber by model.phoneNumber.collectAsState()
    // The sheet's show and hide are suspend functions, so the open and close lambdas below launch
    // them in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )
    // Starts on the contacts-access sheet, so the sheet opened by the entry check shows the
    // permission request. In this function only openInviteUserToMobi changes it, and it must be
    // assigned before openBottomSheet so the sheet opens with the right body.
    var currentBottomSheet by remember { mutableStateOf(TransferToMobiSheetType.GetContactsAccessModal) }
    val openBottomSheet = {
        coroutineScope.launch { modalBottomSheetState.show() }
    }

    val closeBottomSheet = {
        coroutineScope.launch { modalBottomSheetState.hide() }
    }

    val localContext = LocalContext.current

    // Held here rather than in the view model, so the selected tab survives recomposition but not
    // leaving the composition.
    var selectedTabIndex by remember { mutableStateOf(0) }
    val onItemClick = { newSelectedTabIndex: Int ->
        selectedTabIndex = newSelectedTabIndex
    }
    BackHandler { backPressed() }

    // The constant key runs this once per entry into composition. It checks the permission only at
    // that moment, so later status changes do not reopen the sheet.
    LaunchedEffect(true) {
        if (contactsPermissionState.status is PermissionStatus.Denied) {
            openBottomSheet()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(
                currentBottomSheet,
                { closeBottomSheet() },
                {
                    // The permission request result comes back through contactsPermissionState.
                    // The status change then recomposes the when block below, while the sheet is
                    // hidden right away.
                    contactsPermissionState.launchPermissionRequest()
                    closeBottomSheet()
                },
                { sendMessage(phoneNumber, localContext) },
            )
        },
        sheetState = modalBottomSheetState,
        sheetBackgroundColor = Color.Transparent,
        sheetElevation = 0.dp,
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = screenTitle) },
                    navigationIcon = {
                        IconButton(onClick = backPressed) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
            backgroundColor = AlifTheme.colors.background,
        ) {
            // Content is drawn for Granted and for Denied, with or without rationale. Both drawn
            // branches pass identical arguments, so a change to one must be copied to the other.
            when (contactsPermissionState.status) {
                PermissionStatus.Granted ->
                    TransferToMobiScreen(
                        topUpOwnWallet = topUpOwnWallet,
                        transferToMobiUiState = transferToMobiUiState,
                        searchText = searchText,
                        selectedTabIndex = selectedTabIndex,
                        onItemClick = onItemClick,
                        walletNumber = walletNumber,
                        model = model,
                        onResultCallBack = onResultCallBack,
                        localContext = localContext,
                        openInviteUserToMobi = {
                            currentBottomSheet = TransferToMobiSheetType.InviteToAlifMobiModal
                            openBottomSheet()
                        },
                    )
                is PermissionStatus.Denied ->
                    TransferToMobiScreen(
                        topUpOwnWallet = topUpOwnWallet,
                        transferToMobiUiState = transferToMobiUiState,
                        searchText = searchText,
                        selectedTabIndex = selectedTabIndex,
                        onItemClick = onItemClick,
                        walletNumber = walletNumber,
                        model = model,
                        onResultCallBack = onResultCallBack,
                        localContext = localContext,
                        openInviteUserToMobi = {
                            currentBottomSheet = TransferToMobiSheetType.InviteToAlifMobiModal
                            openBottomSheet()
                        },
                    )
                else -> {}
            }
        }
    }
}

/**
 * Adds the "+992" prefix when the text starts with a digit and is exactly 1 or 9 characters long.
 * For example, "5" becomes "+9925" and "901234567" becomes "+992901234567". "12" stays unchanged
 * because of its length, and "+992..." stays unchanged because its first character is '+'. Empty
 * text is returned as is.
 */
fun checkFirstDigit(text: String) =
    if (text.isNotEmpty() && text.first()
            .isDigit() && (text.count() == 1 || text.count() == 9)
    ) "+992$text" else text

@Composable
internal fun checkWalletInfoResponse(
    model: TransferToMobiViewModel = hiltViewModel(),
    contactNotFound: () -> Unit,
    isForwardItem: () -> Unit,
) {
    val context = LocalContext.current

    // The current wallet-check snapshot. Each new state object from the view model recomposes this
    // block and rekeys the LaunchedEffect below.
    val value = model.checkWalletState.value
    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
        // Branch order matters. Wallet data wins over an error, and both win over the empty and
        // loading checks. The error and empty branches run their side effects (toast, ui events,
        // callbacks) during composition, so they repeat on every recomposition while the state
        // stays the same. The wallet data branch sends its events and callback once per state.
        when {
            value.checkWalletData != null -> {
                // ownerName and ownerNameMobi read the same field. The first feeds the success
                // message, the second the stored transfer properties.
                val ownerName = value.checkWalletData!!.ownerName
                val shortcut = value.checkWalletData!!.shortcut
                val ownerNameMobi = value.checkWalletData!!.ownerName
                val contactThumbUrl = value.contactThumbUrl
                // Written during composition, so it is reassigned on every recomposition while
                // wallet data is present, not only once per state.
                model.mobiTransferProperties.value = MobiTransferProperties(
                    shortcut,
                    ownerNameMobi,
                    contactThumbUrl,
                )
                // stringResource is composable and cannot be called inside LaunchedEffect, so the
                // fallback text is resolved here first.
                val contactFoundText = stringResource(R.string.contact_found)
                LaunchedEffect(value) {
                    // When forwarding is enabled, the caller's isForwardItem handles the result.
                    // Otherwise the input is marked successful and the button is enabled.
                    if (value.isForwardEnabled) {
                        isForwardItem()
                    } else {
                        model.onUiEvent(
                            TransferToMobiEvent.OnMobiResponseDataChanged(
                                InputResponseData(
                                    status = InputStatus.isSuccess.name,
                                    message = ownerName.ifEmpty { contactFoundText },
                                ),
                            ),
                        )
                        model.onUiEvent(TransferToMobiEvent.OnButtonEnabled(true))
                    }
                }
            }
            value.error != null -> {
                Toast.makeText(context, value.error, Toast.LENGTH_SHORT).show()
                // Resets the bad response after showing the error text, so the view model can
                // clear the error state.
                model.onUiEvent(TransferToMobiEvent.OnResetBadResponse)
            }
            value.isEmpty -> {
                // Lets the caller react to an empty lookup, then resets the response the same way
                // as the error branch.
                contactNotFound()
                model.onUiEvent(TransferToMobiEvent.OnResetBadResponse)
            }
            value.isLoading -> AlifBasicProgressBar(
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactsList(
    searchText: String,
    walletNumber: String?,
    topUpOwnWalletClicked: () -> Unit,
    model: TransferToMobiViewModel = hiltViewModel(),
    contactChosen: (ContactModelData) -> Unit,
) {
    val convertedUIState = model.contactsState.value
    val localList by model.contactsData.collectAsState()
    val localContext = LocalContext.current
    // Loads contacts only when the collected list is null or empty on entry, so a list already
    // held by the view model is reused.
    LaunchedEffect(true) {
        if (localList.isNullOrEmpty()) model.getAllContacts()
    }
    // Wallet contacts and the rest are grouped separately by firstChar. groupBy keeps the order in
    // which each key first appears, so headers follow the list's order. All wallet sections come
    // before all non-wallet ones, and an initial present in both gets two headers. For example,
    // [Ali(wallet), Bob, Anna(wallet)] gives a wallet section A with [Ali, Anna], then a
    // non-wallet section B with [Bob].
    val isWalletGroup = localList.filter { it.isWallet }.groupBy { it.firstChar }
    val isNotWalletGroup = localList.filterNot { it.isWallet }.groupBy { it.firstChar }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LazyColumn(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = 75.dp),
        ) {
            when {
                // The top-up-own-wallet row shows only while the search field is empty, so it is
                // hidden during a search.
                searchText.isEmpty() ->
                    item {
                        TopUpOwnWallet(walletNumber, topUpOwnWalletClicked)
                    }
                else -> {}
            }
            isWalletGroup.forEach { (initial, contactsForInitial) ->
                stickyHeader {
                    Text(text = initial)
                }
                items(contactsForInitial.size) { index ->
                    UserContactItem(contactChosen, contactsForInitial[index])
                }
            }
            isNotWalletGroup.forEach { (initial, contactsForInitial) ->
                stickyHeader {
                    Text(text = initial)
                }
                items(contactsForInitial.size) { index ->
                    UserContactItem(contactChosen, contactsForInitial[index])
                }
            }
        }
        when {
            // These overlays are drawn in the same Box on top of the list, and the first matching
            // case wins. "Contacts exist but the shown list is empty" is checked before the
            // general empty state, and loading is checked last.
            convertedUIState.contactsMobi.isNotEmpty() && localList.isEmpty() -> {
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(top = 70.dp),
                    Alignment.TopStart,
                ) {
                    SearchEmptyScreen()
                }
            }
            // Reached only when the first case does not hold. It shows the no-contacts
            // illustration instead of the search-empty screen.
            convertedUIState.isEmpty -> {
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(top = 70.dp),
                    Alignment.TopStart,
                ) {
                    FrequentEmptyScreen(
                        emptyFrequentText = stringResource(R.string.contacts_empty_txt),
                        painterResourceId = R.drawable.no_contacts_mobi,
                    )
                }
            }
            // The progress bar sits on top of the list and is centered, only when neither empty
            // case matched.
            convertedUIState.isLoading ->
                AlifBasicProgressBar(
                    modifier = Modifier.align(Alignment.Center),
                )
        }
    }
}

@Composable
internal fun FrequentTransfersList(
    searchText: String?,
    walletNumber: String?,
    topUpOwnWalletClicked: () -> Unit,
    frequentChosen: (FrequentTransfersMobiData) -> Unit,
) {
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(bottom = 75.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FrequentTransfersListMobi(
            walletNumber = walletNumber,
            topUpOwnWalletClicked = topUpOwnWalletClicked,
            searchText = searchText.orEmpty(),
            frequentChosen = { data -> frequentChosen(data) },
        )
    }
}

/**
 * Returns the two tabs in fixed order, contacts first, then frequent transfers. Each tab's third
 * value is the FrequentTabEnum name as a string rather than the enum itself.
 */
fun getFrequentMobiTabData(context: Context): List<FrequentTabData> {
    return listOf(
        FrequentTabData(
            R.drawable.ic_frequent_contact,
            context.getString(R.string.contacts),
            FrequentTabEnum.myContacts.name,
        ),
        FrequentTabData(
            R.drawable.ic_frequent_star,
            context.getString(R.string.frequent_transfers_tab_name),
            FrequentTabEnum.mostUsed.name,
        ),
    )
}

@OptIn(ExperimentalPermissionsApi::class)
fun PermissionStatus.isPermanentlyDenied(): Boolean =
    !this.shouldShowRationale && !this.isGranted

/**
 * Accepts "+7" followed by ten characters, 12 in total, where everything after the plus must pass
 * isDigitsOnly. For example, "+79161234567" has length 12 and matches.
 */
fun String.isRuPhoneNumber(): Boolean {
    return this.startsWith("+7", ignoreCase = true) &&
        this.removePrefix("+").isDigitsOnly() &&
        this.length == 12
}

/**
 * && binds tighter than ||, so this is two alternatives. The first is "+992" plus nine more
 * characters, 13 in total, with the part after the plus passing isDigitsOnly, for example
 * "+992901234567". The second is a 9-character string without the "+992" prefix that passes
 * isDigitsOnly, for example "901234567". The second form is the same length that checkFirstDigit
 * prefixes.
 */
fun String.isTjPhoneNumber(): Boolean {
    return this.startsWith("+992", ignoreCase = true) &&
        this.removePrefix("+").isDigitsOnly() &&
        this.length == 13 || this.startsWith(
        "+992",
        ignoreCase = true,
    ) == false && this.isDigitsOnly() && this.length == 9
}

internal fun sendMessage(phoneNumber: String, context: Context) {
    // Sends a plain-text share intent. The "address" extra is a plain string key that a receiving
    // app may read as the recipient, not an Intent constant.
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra("address", phoneNumber)
    intent.putExtra(
        Intent.EXTRA_TEXT,
        context.getString(R.string.contact_invite_to_install),
    )
    // Started directly rather than through a chooser, so the system resolves which app handles the
    // send action.
    context.startActivity(intent)
}
