/*
 * Shows the invoice list for a QR payment and an error sheet for an expired QR code, keeping
 * screen logic in the view model. InvoiceListScreen requests the invoices once from the store,
 * merchant and terminal IDs. It hands the view model's one-shot events, while the lifecycle is
 * active, to InvoiceListEventCollector together with the navigation controller and the sheet
 * state. It also mirrors the loading flag in a progress dialog. InvoiceListView recomputes the
 * limit and forward-button flags on each recomposition, sends them back as intents, and draws the
 * sheet around the scaffold. checkLimit holds the price-versus-limit rule.
 */
package tj.alif.mobi.installment.presentation.screens.qrpayment.invoice

import android.app.Activity
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.ui.components.ErrorBottomSheetContent
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.screens.qrpayment.invoice.InvoiceListQRPaymentViewModel.InvoiceListIntent
import tj.alif.mobi.utils.Utils

@Composable
internal fun InvoiceListScreen(
    navController: NavController,
    viewModel: InvoiceListQRPaymentViewModel,
    argument: InvoiceListRequest
) {
    // A State, read through value, so every composable that reads it, InvoiceListView included,
    // recomposes when the view model emits.
    val state = viewModel.stateFlow.collectAsState()
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val activity = LocalContext.current as Activity
    // Called on each recomposition, not once, so the bottom bar is turned off again whenever the
    // screen redraws.
    Utils.setBottomBarState(activity, false)
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )


    // Keyed on Unit, so collection starts once per entry into composition; flowWithLifecycle
    // pauses it while the lifecycle is below STARTED and resumes it afterwards.
    LaunchedEffect(Unit) {
        viewModel.invoiceListEventFlow
            .flowWithLifecycle(lifecycle)
            .collect(
                InvoiceListEventCollector(
                    navController, argument, state, context, modalBottomSheetState, viewModel
                )
            )
    }

    // This is checked on every recomposition; leaving runs in an effect, once while it holds. Once
    // the QR code is expired and the error sheet is hidden, the screen leaves. If expiredQRCode is
    // set before the sheet is shown, the screen also leaves at once.
    if (!modalBottomSheetState.isVisible && state.value.expiredQRCode) {
        LaunchedEffect(Unit) { navController.navigateUp() }
    }

    // Keyed on Unit, so the request body is built and sent only on first composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("storeID", argument.storeID)
        jsonObject.put("merchantID", argument.merchantID)
        jsonObject.put("terminalID", argument.terminalID)
        viewModel.getInvoiceListQRPayment(jsonObject)
    }

    // Runs on every recomposition, so the dialog follows isLoading each time the state changes.
    if (state.value.isLoading) AlifAlert.showProgressDialog(context) else AlifAlert.hideProgressDialog()

    InvoiceListView(state, viewModel::onIntent, modalBottomSheetState)
}

@Composable
internal fun InvoiceListView(
    state: State<InvoiceListState>,
    intent: (InvoiceListIntent) -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    val context = LocalContext.current
    val calculatePrice = state.value.invoiceList

    // The limit is checked only while the QR code is valid and the list has loaded. For example,
    // price 500 with currentAmount 1000 sends LimitChanged(true), and a missing limit sends false.
    if (!state.value.expiredQRCode && state.value.invoiceList != null) {
        intent(
            InvoiceListIntent.LimitChanged(
                isLimit = checkLimit(
                    priceInvoice = calculatePrice?.price,
                    limit = state.value.limit?.currentAmount
                )
            )
        )

    }

    // Sent on every recomposition, not only on change; the button is enabled only when both
    // isSuccess and isHasLimit are true.
    intent(
        InvoiceListIntent
            .ForwardButtonStatusChanged(
                status = state.value.isSuccess && state.value.isHasLimit
            )
    )

    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered per keyboard controller, so the gesture block passed to pointerInput stays the
    // same object between recompositions.
    val view: (suspend PointerInputScope.() -> Unit) = remember(keyboardController) {
        {
            // A press or tap anywhere on the layout hides the keyboard, while double tap and long
            // press are swallowed with no action.
            detectTapGestures(
                onDoubleTap = {},
                onLongPress = {},
                onPress = { offset: Offset ->
                    keyboardController?.hide()
                },
                onTap = {
                    keyboardController?.hide()
                }
            )
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            ErrorBottomSheetContent(
                image = R.drawable.ic_qr_error,
                title = stringResource(R.string.nasia_qr_code_expired),
                subText = stringResource(R.string.nasia_ask_seller_update_qr),
                buttonText = stringResource(R.string.nasia_rescanning),
                onClick = {
                    coroutineScope.launch {
                        // NavigateUp is sent first, and then the sheet is hidden; hide suspends
                        // for the animation, so it runs in the coroutine.
                        intent(InvoiceListIntent.NavigateUp)
                        modalBottomSheetState.hide()
                    }
                }
            )
    },
    modifier = Modifier
        .fillMaxWidth()
        .pointerInput(Unit, view),
    sheetState = modalBottomSheetState,
    sheetShape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp),
    sheetBackgroundColor = AlifTheme.colors.surface500
    ) {
        // Adds its own tap detector so taps inside the content also hide the keyboard.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { keyboardController?.hide() })
                },
            topBar = {
                InvoiceListTopBar(intent)
            },
            backgroundColor = AlifTheme.colors.backgroundPale
        ) { innerPadding ->
            InvoiceListContent(state, 0, calculatePrice, intent, context)(innerPadding)
        }
    }
}

/**
 * Both values must be present and equal counts as within the limit: price 1000 with limit 1000
 * gives true, and price 1001 gives false.
 */
internal fun checkLimit(priceInvoice: Long?, limit: Long?) = priceInvoice != null && limit != null && priceInvoice <= limit
