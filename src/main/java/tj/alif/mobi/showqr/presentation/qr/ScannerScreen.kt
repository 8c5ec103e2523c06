/*
 * Shows the QR scanner and turns each scan result held in the view model's uiState into
 * navigation. On entry it asks for camera permission, then shows the camera scanner if it is
 * granted or a fallback screen if not. Two effects watch the state. One opens an error dialog when
 * unSupportedQr becomes true. The other reacts to each new paymentType by dispatching CloseIntent,
 * usually clearing the back stack down to "home_screen", and opening the matching payment screen.
 * When the error dialog returns a value, the scanner resets its camera state to LAUNCH so scanning
 * can resume.
 */
package tj.alif.mobi.showqr.presentation.qr

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tj.alif.mobi.core.args.bml.BmlPayArgs
import tj.alif.mobi.core.args.transfer.TransferInitialArgs
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.qr.RightType
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.data.model.BmlPaymentType
import tj.alif.mobi.showqr.presentation.components.OpenCameraScanner
import tj.alif.mobi.showqr.presentation.components.OpenWithOutCameraPermission
import tj.alif.mobi.showqr.presentation.destinations.BmlPayScreenDestination
import tj.alif.mobi.showqr.presentation.destinations.ErrorDialogDestination
import tj.alif.mobi.showqr.presentation.destinations.InvoicePayScreenDestination
import tj.alif.mobi.showqr.presentation.intent.ScannerIntent.CloseIntent
import tj.alif.mobi.showqr.presentation.intent.ScannerIntent.UpdateCameraState
import tj.alif.mobi.showqr.presentation.uiState.CameraState
import tj.alif.mobi.showqr.presentation.viewmodel.ScannerViewModel
import tj.alif.mobi.showqr.presentation.viewmodel.ScannerViewModelImpl

@Composable
fun ScannerScreen(
    code: String = "",
    navigator: DestinationsNavigator,
    model: ScannerViewModel = hiltViewModel<ScannerViewModelImpl>(),
    dialogResultRecipient: ResultRecipient<ErrorDialogDestination, Boolean>
) {
    // Collected with the lifecycle, so state updates are only gathered while the screen's
    // lifecycle is at least STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Starts from the current permission check, so an already granted permission shows the camera
    // on the first frame, before the launcher reports back.
    var hasCameraPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        )
    }
    // The launcher's answer overwrites the flag, so a denial switches the screen to the fallback
    // content.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { hasCameraPermission = it }
    )

    // A constant key makes the permission request run once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(key1 = true) {
        launcher.launch(Manifest.permission.CAMERA)
    }
    // Only NavResult.Value is handled; Canceled is filtered out, so dismissing the dialog leaves
    // the camera state unchanged.
    dialogResultRecipient.onNavResult { result ->
        if (result != NavResult.Canceled) {
            when (result) {
                is NavResult.Value -> {
                    model.eventDispatcher(CloseIntent)
                    // Restarts the camera that the Error and UnSupportedQr branches below set to
                    // CLOSE.
                    model.eventDispatcher(UpdateCameraState(CameraState.LAUNCH))
                }
                else -> {}
            }
        }
    }
    // Keyed on the flag, so it reruns only when the flag changes; a false value navigates nowhere.
    LaunchedEffect(key1 = state.value.unSupportedQr) {
        if (state.value.unSupportedQr)
            navigator.navigate(
                ErrorDialogDestination(
                    title = context.getString(R.string.qr_scan_select_image_title),
                    description = context.getString(R.string.qr_scan_is_unsupported)
                )
            )
    }

    // Re-evaluated on every recomposition, so a permission granted later swaps the fallback for
    // the scanner.
    if (hasCameraPermission) {
        OpenCameraScanner(
            navigator, uiState = state, eventDispatcher = model::eventDispatcher
        )
    } else {
        OpenWithOutCameraPermission {
            navigator.navigateUp()
        }
    }

    // Restarts only when paymentType changes by equality, so an equal result emitted twice in a
    // row does not navigate twice.
    LaunchedEffect(key1 = state.value.paymentType) {
        when (val paymentType = state.value.paymentType) {
            is BmlPaymentType.AttoPayment -> {
                model.eventDispatcher(CloseIntent)
                // A Moshi instance with the reflection-based Kotlin adapter is built each time
                // this branch runs.
                val moshi = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()

                val jsonAdapter = moshi.adapter(AttoInfoQRPayload::class.java)
                // The payload is copied with the wrapper's terminalID, so the serialized JSON
                // carries the terminal along with the payload.
                val json =
                    jsonAdapter.toJson(paymentType.payload.copy(terminalID = paymentType.terminalID))
                // Removes the scanner first, so going back from the bus payment screen does not
                // return here.
                navigator.popBackStack()
                // The JSON is URL-encoded because it is placed as a segment inside a route string.
                navigator.navigate("pay_bus_screen/${Uri.encode(json)}")
            }
            is BmlPaymentType.BmlPayment -> {
                model.eventDispatcher(CloseIntent)
                // With inclusive false, "home_screen" stays on the stack and only the screens
                // above it are removed.
                navigator.popBackStack("home_screen", false, false)
                navigator.navigate(
                    BmlPayScreenDestination(
                         BmlPayArgs(
                            payload = paymentType.noBillingPayload,
                            storeId = paymentType.storeID,
                            type = paymentType.rightType,
                        )
                    )
                )
            }
            is BmlPaymentType.Default -> {}
            is BmlPaymentType.EmvQrPayment -> {
            }
            is BmlPaymentType.Error -> {
                model.eventDispatcher(CloseIntent)
                // The camera is stopped while the dialog is shown; the dialog result handler above
                // sets it back to LAUNCH.
                model.eventDispatcher(UpdateCameraState(CameraState.CLOSE))
                navigator.navigate(
                    ErrorDialogDestination(
                        title = context.getString(R.string.qr_scan_select_image_title),
                        description = paymentType.message
                    )
                )
            }
            is BmlPaymentType.InVoicePayment -> {
                model.eventDispatcher(CloseIntent)
                navigator.popBackStack("home_screen", false, false)
                navigator.navigate(
                    InvoicePayScreenDestination(invoiceId = paymentType.inVoiceId)
                )
            }
            is BmlPaymentType.NoBillingPayment -> {
                model.eventDispatcher(CloseIntent)
                model.eventDispatcher(UpdateCameraState(CameraState.CLOSE))
                navigator.popBackStack("home_screen", false, false)
                navigator.navigate(
                    BmlPayScreenDestination(
                         BmlPayArgs(
                            payload = paymentType.payload,
                            storeId = paymentType.storeID.orEmpty(),
                            type = RightType.POS,
                        )
                    )
                )
            }
            is BmlPaymentType.OpenDeepLink -> {
                model.eventDispatcher(CloseIntent)
                navigator.popBackStack("home_screen", false, false)

                // The shortcut is the text after the first "=": "pay?c=AB=1" gives "AB=1", and a
                // link with no "=" is passed through whole.
                val args = TransferInitialArgs(
                    shortcut = paymentType.link.substringAfter("="),
                    navigate = true,
                    amount = "",
                )

                // Only the shortcut is URL-encoded; account and phoneNumber are taken from
                // TransferInitialArgs' own defaults.
                navigator.navigate(
                    "transfer_initial_screen?cardId=${Uri.encode(args.shortcut)}&account=${args.account}" +
                            "&phoneNumber=${args.phoneNumber}&navigate=${args.navigate}&amount=${args.amount}"
                )
            }
            is BmlPaymentType.QrPayment -> {
            }
            is BmlPaymentType.TopUpMobi -> {
            }
            is BmlPaymentType.TransferToCard -> {
            }

            // UnSupportedQr is matched by equality rather than with "is", so it is a single
            // object, not a class.
            BmlPaymentType.UnSupportedQr -> {
                model.eventDispatcher(CloseIntent)
                model.eventDispatcher(UpdateCameraState(CameraState.CLOSE))
                navigator.navigate(
                    ErrorDialogDestination(
                        title = context.getString(R.string.error),
                        description = context.getString(R.string.qr_scan_is_unsupported),
                    )
                )
            }
        }
    }
}
