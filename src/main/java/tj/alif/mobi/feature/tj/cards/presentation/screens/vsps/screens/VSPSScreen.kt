/*
 * Shows one card's list of merchant items, each with an on/off switch, and routes every user
 * action through the view model as an intent. Three view-model flows drive it: uiState holds the
 * list, loading, error and navigate-back flags; switchState holds the result of the last switch
 * request; dialogState holds the open confirmation sheet. On first composition the screen asks for
 * the list using the card's gate and token. Flipping a switch opens a bottom sheet. Confirming the
 * sheet hides it, closes the dialog, then sends a connect or cancel request, and its result
 * appears as a snackbar.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.screens

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialogWithoutTitle
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.R
import tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.components.ConfirmModalDialog
import tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.components.VSPSItem
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.VSPSViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.VSPSIntents
import tj.alif.mobi.core.ui.components.empty_screens.EmptyScreen

/**
 * gate and token identify the card and are passed unchanged into the load, connect and cancel
 * intents. navigateBack is called only from the effect that watches uiState.isNavigateBack.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun VSPSScreen(
    viewModel: VSPSViewModel,
    gate : String,
    token : String,
    navigateBack: () -> Unit
) {

    // Remembered so queued and visible snackbars survive recomposition; both snackbar effects
    // below post to this same host.
    val snackBarHostState = remember { SnackbarHostState() }
    val uiState = viewModel.uiState.collectAsState().value
    val switchState = viewModel.switchState.collectAsState().value
    val dialogState = viewModel.dialogState.collectAsState().value
    // Shared between the sheet and its confirm handler, which must wait for the hide animation
    // before it dispatches anything.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Resolved here because stringResource is composable and cannot be called from the
    // LaunchedEffect coroutines that show the snackbars.
    val snackBarDoneTitle = stringResource(R.string.done)
    val snackBarErrorTitle = stringResource(R.string.vsps_cancel_operation)
    
    // The Unit key runs the load once per entry into composition. A later change to gate or token
    // does not reload the list.
    LaunchedEffect(Unit) {
        viewModel.onEventDispatcher(VSPSIntents.LoadPayments(gate, token))
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = "", style = AlifTheme.typography.headingM) },
                navigationIcon = {
                    IconButton(onClick = { viewModel.onEventDispatcher(VSPSIntents.NavigateBack) }) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                },
                backgroundColor = AlifTheme.colors.background
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackBarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        },
        containerColor = AlifTheme.colors.background
    ) { values ->

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(values)
                .padding(top = 12.dp)
        ) {
            // The item callback reports the switch's current state and the merchant it belongs to.
            // Neither is stored here; both go straight into the dialog intent.
            items(uiState.data) { vspsItem ->
                VSPSItem(vspsItem) { isOn, merchant ->
                    Log.e("VSPS_TAG", "switch: $isOn")
                    viewModel.onEventDispatcher(
                        VSPSIntents.OpenDialog(
                        typeOfDialog = if (isOn) {
                            // A switch that is currently on opens the cancel-stop dialog, which on
                            // confirm sends ConnectPayment. A switch that is off opens the
                            // create-stop dialog, which on confirm sends CancelPayment.
                            TypeOfDialog.CANCEL_STOP_PAYMENT_DIALOG
                        } else TypeOfDialog.CREATE_STOP_PAYMENT_DIALOG,
                        data = merchant
                       )
                    )

                }
            }
        }


        // One overlay covers both the list load and any pending switch request.
        if (uiState.loading || switchState.loading) {
            LoadingDialog()
        }

        // The empty placeholder appears only after loading has finished with no items and no
        // error, and while no exit is pending. This keeps it from flashing behind the loader or
        // the error dialog.
        if (!uiState.loading
            && uiState.data.isEmpty()
            && uiState.error.isEmpty()
            && !uiState.isNavigateBack
            ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(values),
                contentAlignment = Alignment.Center
            ) {
                EmptyScreen(
                    iconId = R.drawable.ic_vsps,
                    title = stringResource(R.string.vsps_empty_title),
                    description = stringResource(R.string.vsps_empty_description)
                )
            }
        }

        // Navigation happens inside an effect keyed on the flag, so it fires once when the flag
        // turns true rather than on every recomposition.
        LaunchedEffect(key1 = uiState.isNavigateBack) {
            if(uiState.isNavigateBack) {
                navigateBack()
            }
        }

        // Any non-empty error text shows this generic dialog instead of the error itself.
        // Confirming it sends NavigateBack, so leaving still goes through the view model and the
        // effect above.
        if (uiState.error.isNotEmpty()) {
            ConfirmAlertDialogWithoutTitle(
                description = stringResource(R.string.check_internet),
                positiveButtonText = stringResource(R.string.got_it),
                enableNegativeButton = false,
            onConfirmClick = {
                viewModel.onEventDispatcher(VSPSIntents.NavigateBack)
            })
        }


        // Keyed on both values so the snackbar waits until the reload is finished. For example, if
        // success turns true while loading is true, nothing shows until loading becomes false and
        // the effect re-runs.
        LaunchedEffect(key1 = switchState.success, key2 = uiState.loading) {
            if (switchState.success && !uiState.loading) {
                snackBarHostState.showSnackbar(
                    message = snackBarDoneTitle,
                    duration = SnackbarDuration.Short
                )
            }
        }

        // Keyed only on the error text, so the same error repeated does not show the snackbar a
        // second time.
        LaunchedEffect(key1 = switchState.error) {
            if (switchState.error.isNotEmpty() && !switchState.loading) {
                snackBarHostState.showSnackbar(
                    message = snackBarErrorTitle,
                    duration = SnackbarDuration.Short
                )
            }
        }


        // A null type means no sheet. Dismissing by swipe or scrim only sends CloseDialog and
        // makes no request.
        if (dialogState.typeOfDialog != null) {
            ModalBottomSheet(
                onDismissRequest = { viewModel.onEventDispatcher(VSPSIntents.CloseDialog) },
                modifier = Modifier.padding(8.dp),
                sheetState = sheetState,
                containerColor = Color.Transparent,
                dragHandle = {}
            ) {
                // Title, subtitle and both icon colours are chosen by the same check. Create-stop
                // gets the primary palette and the switch-off texts; any other type gets the
                // notification palette and the switch-on texts.
                ConfirmModalDialog(
                    title = stringResource(
                        if (dialogState.typeOfDialog == TypeOfDialog.CREATE_STOP_PAYMENT_DIALOG) R.string.vsps_switch_off else R.string.vsps_switch_on
                    ),
                    subtitle = stringResource(
                        if (dialogState.typeOfDialog == TypeOfDialog.CREATE_STOP_PAYMENT_DIALOG) R.string.vsps_desc_off else R.string.vsps_desc_on
                    ) + " " + dialogState.data?.rawMerchantName,
                    buttonText = stringResource(R.string.vsps_confirm),
                    iconBackgroundColor = if (dialogState.typeOfDialog == TypeOfDialog.CREATE_STOP_PAYMENT_DIALOG) AlifTheme.colors.primary500 else AlifTheme.colors.notification,
                    iconColor = if (dialogState.typeOfDialog == TypeOfDialog.CREATE_STOP_PAYMENT_DIALOG) AlifTheme.colors.primary400 else AlifTheme.colors.note,
                    onClick = {
                        scope.launch {
                            // Hiding runs in the screen's coroutine scope. invokeOnCompletion
                            // fires after the animation ends, or when it is cancelled.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            // Requests are sent only once the sheet is actually hidden. If the
                            // hide was interrupted and the sheet is still visible, the
                            // confirmation is dropped.
                            if (!sheetState.isVisible) {
                                viewModel.onEventDispatcher(VSPSIntents.CloseDialog)
                                // dialogState is the value captured in this composition, so it
                                // still holds the item even after CloseDialog. checkNotNull throws
                                // IllegalStateException if the dialog was opened without data.
                                val vspsItem = checkNotNull(dialogState.data)
                                if (dialogState.typeOfDialog == TypeOfDialog.CANCEL_STOP_PAYMENT_DIALOG) {
                                    // Only the connect request carries the stop instruction id
                                    // from the item.
                                    viewModel.onEventDispatcher(VSPSIntents.ConnectPayment(
                                        cardGate = gate,
                                        cardToken = token,
                                        merchantName = vspsItem.rawMerchantName,
                                        instructionId = vspsItem.stopInstructionId
                                    ))
                                } else {
                                    // The cancel request sends gate, token and merchant name, with
                                    // no instruction id.
                                    viewModel.onEventDispatcher(VSPSIntents.CancelPayment(
                                        cardGate = gate,
                                        cardToken = token,
                                        merchantName = vspsItem.rawMerchantName,
                                    ))
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}
