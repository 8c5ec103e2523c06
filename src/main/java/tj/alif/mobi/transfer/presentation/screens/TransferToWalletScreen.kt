/*
 * Shows the screen for sending money to a wallet by phone number or name. It collects the view
 * model's UI state and search text as lifecycle-aware state and passes them to the stateless
 * content composable. All user actions go back as TransferToWalletIntent values through a single
 * dispatcher. The contacts permission request, the search field, the recent-transfer row and each
 * contact row all feed the same GetContacts intent, so any of them can drive the lookup. Once a
 * wallet is resolved, the screen builds a TransferArgModel from it and opens the final transfer
 * screen, either by a tap or from a navigate flag in the state.
 */
package tj.alif.mobi.transfer.presentation.screens

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.random.Random
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.ui.components.ProfileAppBarView
import tj.alif.mobi.core.ui.components.buttons.CompactFillWidthBtn
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.core.ui.components.text_fields.CardNumberTextField
import tj.alif.mobi.core.ui.components.transfer.CardHolderItem
import tj.alif.mobi.core.ui.components.transfer.PinnedTransferItem
import tj.alif.mobi.core.ui.components.transfer.TopCardsEmptyItem
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.R
import tj.alif.mobi.transfer.presentation.arguments.TransferArgModel
import tj.alif.mobi.transfer.presentation.components.FavoriteTransferItem
import tj.alif.mobi.transfer.presentation.components.ShimmerTopTransfer
import tj.alif.mobi.transfer.presentation.components.WalletEmptyItem
import tj.alif.mobi.transfer.presentation.destinations.TransferFinalScreenDestination
import tj.alif.mobi.transfer.presentation.viewmodels.transferwallet.TransferToWalletIntent
import tj.alif.mobi.transfer.presentation.viewmodels.transferwallet.TransferToWalletUIState
import tj.alif.mobi.transfer.presentation.viewmodels.transferwallet.TransferToWalletViewModel

/**
 * Entry destination that wires the Hilt view model to the content and turns the state's navigate
 * flag into one navigation to the final transfer screen, filled from the resolved wallet with
 * currency UZS and operation type TOPUP.
 */
@Destination
@Composable
fun TransferToWalletScreen(
    account: String = "",
    amount: String = "",
    navigate: Boolean = false,
    viewModel: TransferToWalletViewModel = hiltViewModel(),
    navController: DestinationsNavigator
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // content reads the last value until the screen is visible again.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val searchState = viewModel.searchTextState.collectAsStateWithLifecycle()

    // The dispatcher is passed as a method reference, so the content composable never holds the
    // view model itself.
    TransferToWalletContent(
        uiState,
        viewModel::onEventDispatcher,
        navController,
        searchState
    )

    // Keyed on the flag, the effect restarts only when navigate changes value, not on every
    // recomposition of the screen.
    LaunchedEffect(uiState.value.navigate) {
        if (uiState.value.navigate) {
            // The flag is reset to false before navigating, so coming back to this screen does not
            // fire the same navigation again while the state still holds true.
            viewModel.onEventDispatcher(TransferToWalletIntent.NavigateState(false))
            // Wallet fields fall back to empty strings when no wallet is set. The shortcut fills
            // accountId, accountNumber, fullCardBin and phoneNumber alike, and isPhone is true
            // when the shortcut text contains the state's phoneNumber.
            navController.navigate(
                TransferFinalScreenDestination(
                    TransferArgModel(
                        balance = "",
                        accountId = uiState.value.wallet?.shortcut ?: "",
                        accountName = uiState.value.wallet?.ownerName ?: "",
                        currencyCode = Currency.UZS.code,
                        isBalanceQueryable = false,
                        method = SelectedMethod.WALLET.type,
                        accountMethodType = "",
                        gate = "mobi",
                        accountNumber = uiState.value.wallet?.shortcut ?: "",
                        fullCardBin = uiState.value.wallet?.shortcut ?: "",
                        comment = "",
                        title = uiState.value.wallet?.ownerName ?: "",
                        phoneNumber = uiState.value.wallet?.shortcut ?: "",
                        isPhone = (uiState.value.wallet?.shortcut ?: "")
                            .contains(uiState.value.phoneNumber),
                        typeTransfer = "user",
                        amount = uiState.value.amount,
                        operationType = OperationType.TOPUP
                    )
                )
            )
        }
    }
}

/**
 * Stateless body of the screen. It reads everything from uiState and reports user actions only
 * through eventDispatcher, which keeps it previewable apart from the view model.
 */
@Composable
fun TransferToWalletContent(
    uiState: State<TransferToWalletUIState>,
    eventDispatcher: (TransferToWalletIntent) -> Unit,
    navController: DestinationsNavigator,
    searchState: State<String>
) {
    val context = LocalContext.current
    // The remembered MutableState is overwritten with the loading flag on every recomposition, so
    // the progress dialog follows uiState.loading without a separate effect.
    val shadowEnabled = remember { mutableStateOf(false) }
    shadowEnabled.value = uiState.value.loading
    ProgressDialog(shadowEnabled)

    // The permission callback first reports the grant result and then, only if granted, asks for
    // contacts filtered by the current search text. This keeps the permission flag in the state
    // set before any contacts query is made.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        eventDispatcher(TransferToWalletIntent.ChangeContactPermission(isGranted))
        if (isGranted) eventDispatcher(TransferToWalletIntent.GetContacts(searchState.value))
    }
    // Keyed on Unit, the request is launched once when this content first enters composition, not
    // again on later recompositions.
    LaunchedEffect(key1 = Unit) {
        requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    // The dialog stays up while errorMessage is non-empty. Dismissing it sends an empty message,
    // which removes the dialog on the next recomposition.
    if (uiState.value.errorMessage.isNotEmpty()) {
        InfoDialog(
            title = uiState.value.errorMessage,
            description = null,
            confirmBtnText = context.getString(R.string.got_it),
            onDismissRequest = { eventDispatcher(TransferToWalletIntent.ChangeMessage("")) }
        )
    }

    Column(
        modifier = Modifier
            .background(AlifTheme.colors.backgroundHome)
            .fillMaxSize()
            .padding(top = ConstantsUtils.statusBarPadding.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfileAppBarView(
            elevation = 0.dp,
            backgroundColor = AlifTheme.colors.backgroundHome,
            title = stringResource(R.string.history_transfer_to_wallet),
            onBackClick = { navController.navigateUp() }
        )
        // weight(1F) lets this inner column take all height left under the app bar, which the
        // bottom-aligned forward button relies on to sit at the bottom.
        Column(modifier = Modifier.weight(1F)) {
            Spacer(modifier = Modifier.height(40.dp))
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(AlifTheme.colors.special400),
                horizontalAlignment = Alignment.Start
            ) {
                // Each keystroke sends the text as GetContacts, the same intent used for contact
                // taps, so typing and picking share one lookup path. Clearing sends an empty query
                // and then a focus change, in that order.
                CardNumberTextField(
                    hintText = stringResource(R.string.number_or_name),
                    value = searchState.value,
                    errorMessage = false,
                    showKeyboard = uiState.value.showKeyboard,
                    isText = uiState.value.isText,
                    isPhoneNumber = true,
                    keyboardOptions = KeyboardType.Text,
                    onValueChange = {
                        eventDispatcher(TransferToWalletIntent.GetContacts(it))
                    },
                    onClickClear = {
                        eventDispatcher(TransferToWalletIntent.GetContacts(""))
                        eventDispatcher(TransferToWalletIntent.ChangeFocusKeyboard)
                    }
                )

                // The holder card appears only while the state has a wallet. An empty owner name
                // is replaced by the "contact found" text, and the card is enabled by
                // nextButtonEnabled.
                uiState.value.wallet?.let {
                    CardHolderItem(
                        iconCard = R.drawable.ic_alif,
                        cardHolderName = it.ownerName.ifEmpty { stringResource(R.string.contact_found) },
                        isEnable = uiState.value.nextButtonEnabled,
                        onClick = {

                            navController.navigate(
                                TransferFinalScreenDestination(
                                    TransferArgModel(
                                        balance = "",
                                        accountId = uiState.value.wallet?.shortcut ?: "",
                                        accountName = uiState.value.wallet?.ownerName
                                            ?: "",
                                        currencyCode = Currency.UZS.code,
                                        isBalanceQueryable = false,
                                        method = SelectedMethod.WALLET.type,
                                        accountMethodType = "",
                                        gate = "mobi",
                                        accountNumber = uiState.value.wallet?.shortcut ?: "",
                                        fullCardBin = uiState.value.wallet?.shortcut ?: "",
                                        comment = "",
                                        title = uiState.value.wallet?.ownerName ?: "",
                                        phoneNumber = uiState.value.wallet?.shortcut ?: "",
                                        isPhone = (uiState.value.wallet?.shortcut ?: "").contains(
                                            uiState.value.phoneNumber
                                        ),
                                        typeTransfer = "user",
                                        amount = uiState.value.amount,
                                        operationType = OperationType.TOPUP
                                    )
                                )
                            )
                        }
                    )
                }

                // When the lookup reports an empty wallet, this item offers to share the app with
                // that person instead of transferring.
                if (uiState.value.emptyWallet) {
                    WalletEmptyItem {
                        shareLink(context)
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // The branches are tried in order, so the shimmer wins while recent transfers load.
            // Once a wallet is ready for transfer (nextButtonEnabled) or marked empty, neither the
            // placeholder nor the row is shown.
            when {
                uiState.value.loadingTopTransfer -> ShimmerTopTransfer()

                uiState.value.topTransfers.isEmpty()
                        && !uiState.value.nextButtonEnabled
                        && !uiState.value.emptyWallet -> {
                    TopCardsEmptyItem(title = stringResource(id = R.string.transfer_uz_here_will_be_recent_transfers))
                }

                uiState.value.topTransfers.isNotEmpty()
                        && !uiState.value.nextButtonEnabled
                        && !uiState.value.emptyWallet -> {
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        content = {
                            items(
                                items = uiState.value.topTransfers,
                                key = {
                                    it.id
                                },
                                itemContent = { transfer ->
                                    FavoriteTransferItem(
                                        title = transfer.destAccountDisplayName,
                                        subtitle = transfer.destAccount,
                                        backgroundColor = Brush.linearGradient(
                                            remember(transfer.id) { getRandomizeColor() }
                                        ),
                                        onClick = { },
                                        onLongClick = {
                                            eventDispatcher(
                                                TransferToWalletIntent.GetContacts(
                                                    transfer.destAccount
                                                )
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            // The heading is hidden only when a cursor exists and has zero rows. A null cursor, as
            // before contacts load, still shows the heading above an empty list.
            if (!(uiState.value.contactsCursor != null && uiState.value.contactsCursor!!.count == 0)) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.contacts),
                    color = AlifTheme.colors.basic300,
                    style = AlifTheme.typography.subtitle2
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Rows are read straight from the shared contacts cursor. The count falls back to 0
            // when there is no cursor.
            LazyColumn {
                items(
                    count = uiState.value.contactsCursor?.count ?: 0,
                    itemContent = { index ->
                        uiState.value.contactsCursor?.moveToPosition(index)
                        val name =
                            uiState.value.contactsCursor?.getString(
                                uiState.value.contactsCursor
                                    ?.getColumnIndex(
                                        ContactsContract.Contacts.DISPLAY_NAME
                                    ) ?: 1
                            )

                        val phone =
                            uiState.value.contactsCursor?.getString(
                                uiState.value.contactsCursor
                                    ?.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    ) ?: 1
                            )?.replace(" ", "")
                                ?.replace("-", "")
                        PinnedTransferItem(
                            title = name.toString(),
                            avatarTitle = name.toString().getInitialName(),
                            subtitle = phone.toString(),
                            isShowMoreButton = false,
                            brush = Brush.linearGradient(
                                remember(name, phone) { getRandomizeColor() }
                            ),
                            isPinned = false,
                            backgroundColor = AlifTheme.colors.backgroundHome,
                            isShowPopup = false,
                            itemClick = {
                                eventDispatcher(
                                    TransferToWalletIntent.GetContacts(
                                        phone.toString()
                                    )
                                )
                            }
                        )
                    }
                )
            }
            // The forward button shows only when a wallet is ready and not marked empty. The same
            // check appears in the recent-transfer branches above, so the two never show at once.
            if (uiState.value.nextButtonEnabled && !uiState.value.emptyWallet) {
                // fillMaxSize with BottomCenter alignment pins the button to the bottom of the
                // weighted column. imePadding lifts it above the soft keyboard, and
                // systemBarsPadding keeps it clear of the navigation bar.
                Box(
                    modifier = Modifier
                        .imePadding()
                        .systemBarsPadding()
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    CompactFillWidthBtn(
                        text = stringResource(R.string.forward),
                        enabled = uiState.value.nextButtonEnabled,
                        radius = 16.dp,
                        buttonHeight = 56.dp,
                        onClick = {
                            navController.navigate(
                                TransferFinalScreenDestination(
                                    TransferArgModel(
                                        balance = "",
                                        accountId = uiState.value.wallet?.shortcut ?: "",
                                        accountName = uiState.value.wallet?.ownerName ?: "",
                                        currencyCode = Currency.UZS.code,
                                        isBalanceQueryable = false,
                                        method = SelectedMethod.WALLET.type,
                                        accountMethodType = "",
                                        gate = "mobi",
                                        accountNumber = uiState.value.wallet?.shortcut ?: "",
                                        fullCardBin = uiState.value.wallet?.shortcut ?: "",
                                        comment = "",
                                        title = uiState.value.wallet?.ownerName ?: "",
                                        phoneNumber = uiState.value.wallet?.shortcut ?: "",
                                        isPhone = (uiState.value.wallet?.shortcut ?: "").contains(
                                            uiState.value.phoneNumber
                                        ),
                                        typeTransfer = "user",
                                        amount = uiState.value.amount,
                                        operationType = OperationType.TOPUP
                                    )
                                )
                            )
                        }
                    )
                }
            }
        }
        // Fixed gap below the weighted column, kept under the button area at the screen bottom.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Returns one of ten two-colour gradient pairs at random. nextInt(0, 10) excludes 10, so the index
 * is always within 0 to 9 and valid for this list. Callers wrap it in remember to keep one pair
 * per item.
 */
fun getRandomizeColor() = listOf(
    listOf(Color(248, 185, 201), Color(238, 94, 131)),
    listOf(Color(172, 246, 199), Color(31, 180, 83)),
    listOf(Color(254, 201, 107), Color(255, 173, 91)),
    listOf(Color(170, 217, 255), Color(62, 153, 228)),
    listOf(Color(194, 192, 248), Color(103, 100, 211)),
    listOf(Color(252, 184, 245), Color(233, 41, 214)),
    listOf(Color(243, 222, 219), Color(195, 141, 133)),
    listOf(Color(255, 242, 188), Color(229, 186, 13)),
    listOf(Color(170, 244, 76), Color(116, 193, 18)),
    listOf(Color(233, 196, 248), Color(177, 91, 212))
)[Random.nextInt(0, 10)]


/**
 * Opens the system share sheet with a plain-text store listing address for this app, built from
 * the context's package name.
 */
private fun shareLink(context: Context) {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    val shareBody =
        "https://play.google.com/store/apps/details?id=${context.packageName}"
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
    sharingIntent.type = "text/plain"
    // createChooser with a null title makes the system show its chooser, and the null options
    // bundle starts it without any activity animation options.
    ContextCompat.startActivity(context, Intent.createChooser(sharingIntent, null), null)
}
