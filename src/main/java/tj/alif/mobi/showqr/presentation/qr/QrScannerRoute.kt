/*
 * Shows a camera QR scanner in Compose, turns each scan into an intent for QrViewModel, and then
 * turns the view model's UI state into navigation. QrScannerMain holds the permission state and
 * shows either OpenCamera or a screen with only a back image. OpenCamera inflates a view layout
 * inside AndroidView. Once the camera provider future completes, startCameraSetup builds the
 * preview and analysis use cases, stores them in states shared with OpenCamera, and binds them.
 * The scan callback unbinds the camera, sorts the text and calls the view model, while later
 * recompositions rebind or unbind from uiState.cameraState and pick one navigation or dialog
 * branch from the state flags.
 */
package tj.alif.mobi.showqr.presentation.qr

import android.content.Context
import android.content.pm.PackageManager
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.emv.qrcode.decoder.mpm.DecoderMpm
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import com.emv.qrcode.validators.Crc16Validate
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.qrutils.MLKitQrcodeAnalyzer
import tj.alif.mobi.core.common.qrutils.QrScannerResultListener
import tj.alif.mobi.core.model.qr.Intent
import tj.alif.mobi.core.ui.components.dialogs.InfoDialog
import tj.alif.mobi.core.ui.components.dialogs.ProgressDialog
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.databinding.QrScannerFragmentBinding
import tj.alif.mobi.showqr.presentation.intent.QrIntent
import tj.alif.mobi.showqr.presentation.uiState.CameraState

object QrScannerRoute {
    @Composable
    fun QrScannerMain(
        viewModel: QrViewModel,
        navigateIntentHandler: (Intent) -> Unit,
    ) {

        val context = LocalContext.current
        // Seeded from the current permission so that an already granted camera is shown on the
        // first frame, before the request below returns.
        var hasCameraPermission by remember {
            mutableStateOf(
                ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            )
        }
        // The request result overwrites the permission state. A refusal also hands
        // Intent.Permission to the caller, while this screen falls back to
        // OpenWithOutCameraPermission.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { granted ->
                hasCameraPermission = granted
                if (!granted) {
                    navigateIntentHandler.invoke(Intent.Permission)
                }
            }
        )
        // The constant key runs the request once while this composable stays in the composition,
        // even when the permission is already granted; the launcher then reports granted and the
        // state stays true.
        LaunchedEffect(key1 = true) {
            launcher.launch(android.Manifest.permission.CAMERA)
        }

        if (hasCameraPermission) {
            OpenCamera(viewModel, navigateIntentHandler)
        } else {
            OpenWithOutCameraPermission()
        }
    }

    /**
     * Fills the screen with only the back drawable at the top left. The image has no click
     * handler, so this screen offers no action of its own.
     */
    @Composable
    fun OpenWithOutCameraPermission() {

        Column(
            Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back),
                contentDescription = "imageBack",
                modifier = Modifier
                    .padding(16.dp)
            )
        }
    }

    @Composable
    fun OpenCamera(
        viewModel: QrViewModel,
        navigateIntentHandler: (Intent) -> Unit,
    ) {
        // Handed as a state object to ProgressDialog; this composable only switches it on, when
        // uiState.loading is true.
        val loadingState = remember { mutableStateOf(false) }
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current
        // Shared with startCameraSetup, where the torch observer keeps it as the opposite of the
        // current torch state.
        val isTorch: MutableState<Boolean> = remember { mutableStateOf(false) }
        // Reading the value here makes every new uiState recompose this function, which reruns the
        // camera switch and the whole navigation chain below.
        val uiState = viewModel.uiState.collectAsState().value

        // Null until the provider future completes and startCameraSetup stores it, so the safe
        // calls on it before then do nothing.
        val cameraProvider: MutableState<ProcessCameraProvider?> = remember { mutableStateOf(null) }
        // One background thread for frame analysis, created once when OpenCamera enters the
        // composition and shut down when it leaves.
        val cameraExecutor: MutableState<ExecutorService> = remember {
            mutableStateOf(Executors.newSingleThreadExecutor())
        }
        DisposableEffect(Unit) {
            onDispose {
                cameraExecutor.value.shutdown()
            }
        }
        // Both use cases are built in startCameraSetup and kept here so that the LAUNCH branch can
        // bind the same objects again after an unbind.
        val preview: MutableState<Preview?> = remember { mutableStateOf(null) }
        val imageAnalysis: MutableState<ImageAnalysis?> = remember { mutableStateOf(null) }
        val cameraSelector: MutableState<CameraSelector> = remember { mutableStateOf(CameraSelector.DEFAULT_BACK_CAMERA) }
        val unSupportedQr = remember {mutableStateOf(false) }
        // Saveable, unlike the unsupported-QR flag, so an open error dialog survives a
        // configuration change.
        val errorDialogState = rememberSaveable {
            mutableStateOf(false)
        }
        // Built anew on each recomposition. The analyzer keeps the instance that existed when the
        // camera was set up, which works because the callback only reads shared states and the
        // view model.
        val qrCodeScannerCallback = object : QrScannerResultListener {
            override fun onScanSuccess(result: String) {
                var scanResultCopy = result
                if (scanResultCopy.isNotNullOrEmpty()) {
                    // Stops preview and analysis at the first non-empty result so that one code is
                    // handled once; scanning resumes only when cameraState becomes LAUNCH.
                    cameraProvider.value?.unbindAll()
                    // Keeps everything after the first code=, for example pay?code=ABC&x=1 becomes
                    // ABC&x=1.
                    if (scanResultCopy.contains("code=")) {
                        scanResultCopy =
                            scanResultCopy.substring(scanResultCopy.indexOf("code=")).removePrefix("code=")
                    }
                    // Merchant account template "31" carrying this marker means a no-billing payment
                    if (scanResultCopy.length > 0 && scanResultCopy.contains("NA223496")) {
                        // Decoding happens only after the raw text contains the marker. The return
                        // below runs either way, so such text reaches none of the later branches
                        // even when template 31 lacks the marker.
                        val merchPayload = DecoderMpm.decode(
                            scanResultCopy,
                            MerchantPresentedMode::class.java
                        ) as MerchantPresentedMode
                        val merchantAccountInfo =
                            merchPayload.merchantAccountInformation["31"]
                        val noBillingPayload = merchantAccountInfo?.value.toString()
                        if (noBillingPayload.contains("NA223496")) {
                            viewModel.intentController(QrIntent.NoBillingPayment(scanResultCopy))
                        }
                        return
                    }
                    // Checked before the CRC, so any text containing atto goes to the Atto flow;
                    // CloseIntent is sent right after the load request.
                    if (scanResultCopy.contains("atto")) {
                        viewModel.intentController(QrIntent.LoadAttoQRInfo(scanResultCopy))
                        viewModel.intentController(QrIntent.CloseIntent)
                        return
                    }
                    // A failed CRC check sends the text to the generic QrResultHandler instead of
                    // the EMV path.
                    val validate = Crc16Validate.validate(scanResultCopy)
                    if (validate.isValid) {
                        val emvMerchPayload = DecoderMpm.decode(
                            scanResultCopy,
                            MerchantPresentedMode::class.java
                        ) as MerchantPresentedMode

                        val mccInfo = emvMerchPayload.merchantAccountInformation["31"]

                        try {
                            (DecoderMpm.decode(
                                mccInfo?.value.toString(),
                                MerchantPresentedMode::class.java
                            ) as MerchantPresentedMode)
                                .payloadFormatIndicator.value
                        } catch (ignored: Exception) {
                        }
                        // A missing template 31 becomes the text null here. That text lacks the
                        // marker, so the code goes on to getEmvQrInfo.
                        val noBillingInfo =
                            emvMerchPayload.merchantAccountInformation["31"]
                        val merchantAccountInfo = noBillingInfo?.value.toString()
                        if (merchantAccountInfo.contains("NA223496")) {
                            viewModel.intentController(QrIntent.NoBillingPayment(scanResultCopy))
                        } else {
                            var billNumber: String? = null
                            // The bill number is optional; any failure while reading it leaves it
                            // null, and an empty string is then passed instead.
                            try {
                                billNumber =
                                    emvMerchPayload.additionalDataField.value.billNumber.value
                            } catch (ignored: Exception) {
                            }
                            viewModel.getEmvQrInfo(
                                src = emvMerchPayload.crc.value,
                                terminalId = emvMerchPayload.merchantName.value,
                                billNUmber = emvMerchPayload.additionalDataField.value.terminalLabel.value,
                                merchantName = billNumber.orEmpty()
                            )
                        }
                    } else {
                        viewModel.intentController(QrIntent.QrResultHandler(scanResultCopy))
                    }
                }
            }
        }

        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The factory runs once per AndroidView instance, and the empty update block means
            // later recompositions never touch the inflated views.
            AndroidView(factory = { androidViewContext ->
                val viewBinding =
                    QrScannerFragmentBinding.inflate(LayoutInflater.from(androidViewContext), null, false)
                val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
                    ProcessCameraProvider.getInstance(androidViewContext)
                cameraProviderFuture.addListener(
                    {
                        // Runs on the main thread after the future completes, so get inside
                        // startCameraSetup returns without blocking. The preview view's size is
                        // read at that moment.
                        startCameraSetup(
                            cameraProvider = cameraProvider, cameraProviderFuture = cameraProviderFuture,
                            preview = preview, imageAnalysis = imageAnalysis, viewBinding = viewBinding,
                            qrCodeScannerCallback = qrCodeScannerCallback,
                            cameraExecutor = cameraExecutor, viewLifecycleOwner = lifecycleOwner,
                            cameraSelector = cameraSelector,
                            isTorch = isTorch, context = context
                        )
                    },
                    ContextCompat.getMainExecutor(androidViewContext)
                )
                viewBinding.overlay.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    viewBinding.overlay.setViewFinder()
                }
                viewBinding.back.setColorFilter(ContextCompat.getColor(context, R.color.white))
                viewBinding.back.setOnClickListener {
                    navigateIntentHandler.invoke(Intent.NavigateUp)
                }
                viewBinding.root
            },
                update = {

                })
        }

        // Runs on every recomposition. While the state stays LAUNCH, each pass calls
        // bindToLifecycle again with the stored use cases; before the provider exists, both
        // branches do nothing.
        when (uiState.cameraState) {
            CameraState.LAUNCH -> {
                cameraProvider.value?.bindToLifecycle(
                    lifecycleOwner, cameraSelector.value, imageAnalysis.value, preview.value
                )
            }
            CameraState.CLOSE -> {
                cameraProvider.value?.unbindAll()
            }
            else -> {}
        }
        if (uiState.loading) {
            loadingState.value = true
        }
        ProgressDialog(showDialog = loadingState)
        // Only the first true flag in this chain acts on each pass. Most branches send CloseIntent
        // before handing the caller an intent.
        if (uiState.backStack) {
            navigateIntentHandler.invoke(Intent.NavigateUp)
        }
        else if (uiState.attoPayment) {
            viewModel.intentController(QrIntent.CloseIntent)
            navigateIntentHandler.invoke(
                Intent.AttoPayment(
                    attoInfoQRPayload = uiState.attoInfoQRPayload,
                    terminalId = uiState.terminalId
                )
            )
        }
        else if (uiState.noBillingPayment) {
            viewModel.intentController(QrIntent.CloseIntent)
            navigateIntentHandler.invoke(
                Intent.NoBillingPayment(
                    noBilling = uiState.noBillingPayload, storeId = uiState.storeId
                )
            )
        }
        else if (uiState.errorMessage.isNotNullOrEmpty()) {
            // Only opens the dialog; while an error message is present, the flags after this
            // branch are not checked.
            errorDialogState.value = true
        }
        else if (uiState.openTopUpMobi) {
            viewModel.intentController(QrIntent.CloseIntent)
            AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.QR_PAYMENT_MOBI)
            navigateIntentHandler.invoke(
                Intent.TopUpMobi(
                    account = uiState.account, fromScanner = uiState.fromScanner
                )
            )
        }
        else if (uiState.openDeepLink) {
            viewModel.intentController(QrIntent.CloseIntent)
            navigateIntentHandler.invoke(Intent.OpenDeepLink(link = uiState.link))
        }
        else if (uiState.emvQrPayment) {
            viewModel.intentController(QrIntent.CloseIntent)
            navigateIntentHandler.invoke(
                Intent.EmvQr(
                    qrData = uiState.qrPayload,
                    crc = uiState.crc,
                    billNumber = uiState.terminalId,
                    terminalId = uiState.billNumber
                )
            )
        }
        else if (uiState.openInitialCard) {
            viewModel.intentController(QrIntent.CloseIntent)
            navigateIntentHandler.invoke(Intent.OpenCardInitial(cardId = uiState.cardId))
        }
        else if (uiState.qrPayment) {
            viewModel.intentController(QrIntent.CloseIntent)
            // A cashback of 0 is replaced with 1, and any other value, null included, is kept: 0
            // gives 1, and 5 stays 5.
            val qrPayload = uiState.qrPayload?.copy(
                cashback = if (uiState.qrPayload?.cashback != 0) uiState.qrPayload?.cashback
                else 1
            )
            navigateIntentHandler.invoke(Intent.OpenQr(qrData = qrPayload))
        }
        else if (uiState.unSupportedQr) {
            viewModel.intentController(QrIntent.CloseIntent)
            // Shows the unsupported-code dialog below instead of navigating.
            unSupportedQr.value = true
        }
        else if (uiState.bmlPayment) {
            viewModel.intentController(QrIntent.CloseIntent)
            navigateIntentHandler.invoke(
                Intent.BmlPayment(
                    noBilling = uiState.noBillingPayload,
                    storeId = uiState.storeId,
                    rightType = uiState.rightType
                )
            )
        }

        // Confirming sends CloseIntent, hides the dialog and asks for LAUNCH, which rebinds the
        // camera that the scan unbound.
        if (errorDialogState.value) {
            InfoDialog(
                title = uiState.errorMessage,
                description = "",
                confirmBtnText = stringResource(R.string.got_it)
            ) {
                viewModel.intentController(QrIntent.CloseIntent)
                errorDialogState.value = false
                viewModel.intentController(QrIntent.UpdateCameraState(CameraState.LAUNCH))
            }
        }

        // Closing it hides the dialog and asks for LAUNCH so scanning resumes. No CloseIntent is
        // sent here because one was already sent when the flag was seen.
        if (unSupportedQr.value) {
            InfoDialog(
                title = stringResource(R.string.qr_scan_select_image_title),
                description = stringResource(R.string.qr_scan_is_unsupported),
                confirmBtnText = stringResource(R.string.got_it),
                dialogType = tj.alif.mobi.core.model.dialogs.DialogTypes.DEFAULT
            ) {
                unSupportedQr.value = false
                viewModel.intentController(QrIntent.UpdateCameraState(CameraState.LAUNCH))
            }
        }
    }

    /**
     * Called from the provider future listener. It fills the shared provider, preview and analysis
     * states, attaches the analyzer, binds everything to the lifecycle and wires the flash button
     * to the returned camera.
     */
    private fun startCameraSetup(
        cameraProvider: MutableState<ProcessCameraProvider?>,
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        preview: MutableState<Preview?>,
        imageAnalysis: MutableState<ImageAnalysis?>,
        viewBinding: QrScannerFragmentBinding,
        qrCodeScannerCallback: QrScannerResultListener,
        cameraExecutor: MutableState<ExecutorService>?,
        viewLifecycleOwner: LifecycleOwner,
        cameraSelector: MutableState<CameraSelector>,
        isTorch: MutableState<Boolean>,
        context: Context
    ) {
        cameraProvider.value = cameraProviderFuture.get()
        preview.value = Preview.Builder().build()
        // The target resolution comes from the preview view's current size. Keep-only-latest drops
        // frames that arrive while the analyzer is busy, keeping only the newest.
        imageAnalysis.value = ImageAnalysis.Builder().setTargetResolution(
            Size(
                viewBinding.cameraPreview.width,
                viewBinding.cameraPreview.height
            )
        ).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

        val brCodeQrCodeAnalyzer = MLKitQrcodeAnalyzer(qrCodeScannerCallback)

        // Without an executor, the analysis use case is bound with no analyzer.
        cameraExecutor?.value?.let { executor ->
            imageAnalysis.value?.setAnalyzer(
                executor, brCodeQrCodeAnalyzer
            )
        }

        preview.value?.setSurfaceProvider(viewBinding.cameraPreview.surfaceProvider)
        // The returned camera is needed for flash and torch control, and it is null when the
        // provider is null.
        val camera = cameraProvider.value?.bindToLifecycle(
            viewLifecycleOwner,
            cameraSelector.value,
            imageAnalysis.value,
            preview.value
        )
        val hasCameraFlash = camera?.cameraInfo?.hasFlashUnit() ?: false
        // The toggle is made visible and clickable only when the camera has a flash unit;
        // otherwise its layout visibility is kept.
        if (hasCameraFlash) {
            viewBinding.flashlightToggle.visibility = View.VISIBLE
            viewBinding.flashlightToggle.setOnClickListener {
                // Requests the value held in isTorch, which the observer below sets to the
                // opposite of the current state.
                camera?.cameraControl?.enableTorch(isTorch.value)
            }
        }
        // isTorch holds the torch state the next toggle click requests
        camera?.cameraInfo?.torchState?.observe(viewLifecycleOwner, Observer {
            // Example: with the torch off, isTorch becomes true and the flash_off icon is shown. A
            // click then enables the torch, the state turns ON, isTorch becomes false and the icon
            // becomes flash_on.
            it?.let { it1 ->
                if (it1 == TorchState.ON) {
                    isTorch.value = false
                    viewBinding.flashlightToggle.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.flash_on
                        )
                    );
                } else {
                    isTorch.value = true
                    viewBinding.flashlightToggle.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.flash_off
                        )
                    )
                }
            }
        })
    }
}
