/*
 * Shows a full-screen CameraX QR scanner in Compose by hosting an inflated view layout through
 * AndroidView. The composable keeps the camera provider, use cases, analysis executor and torch
 * flag in remembered state. Once the provider future resolves on the main thread, configureCamera
 * fills that state, binds preview and analysis, and wires the flashlight button. A successful scan
 * unbinds the camera, dispatches CLOSE and then CheckScannerResult with the trimmed text. After
 * that, the cameraState in uiState rebinds on LAUNCH or unbinds on CLOSE at each recomposition.
 */
package tj.alif.mobi.showqr.presentation.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.qrutils.MLKitQrcodeAnalyzer
import tj.alif.mobi.core.common.qrutils.QrScannerResultListener
import tj.alif.mobi.core.ui.components.dialogs.LoadingDialog
import tj.alif.mobi.showqr.R
import tj.alif.mobi.showqr.databinding.QrScannerFragmentBinding
import tj.alif.mobi.showqr.presentation.intent.ScannerIntent
import tj.alif.mobi.showqr.presentation.uiState.CameraState
import tj.alif.mobi.showqr.presentation.uiState.ScannerUiState

@Composable
fun OpenCameraScanner(
    navigator: DestinationsNavigator,
    uiState: State<ScannerUiState>,
    eventDispatcher: (ScannerIntent) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Holds the value the next flashlight click passes to enableTorch, so the torch observer keeps
    // it opposite to the current torch state.
    val isTorch = remember { mutableStateOf(false) }
    val cameraProvider: MutableState<ProcessCameraProvider?> = remember { mutableStateOf(null) }
    // One single-thread executor is created for the composable's lifetime; the analyzer runs on
    // it, and it is shut down in onDispose.
    val cameraExecutor  = remember { mutableStateOf(Executors.newSingleThreadExecutor()) }
    val imageAnalysis  = remember { mutableStateOf<ImageAnalysis?>(null)  }
    val preview = remember { mutableStateOf<Preview?>(null) }
    val cameraSelector = remember { mutableStateOf(CameraSelector.DEFAULT_BACK_CAMERA) }

    // Runs once on first composition and asks for the LAUNCH camera state.
    LaunchedEffect(key1 = Unit, block = {
        eventDispatcher.invoke(ScannerIntent.UpdateCameraState(CameraState.LAUNCH))
    })

    // Releases the analysis thread when the screen leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            // Detaches the analyzer before its executor is shut down, so no more frames are handed
            // to it.
            imageAnalysis.value?.clearAnalyzer()
            cameraExecutor.value.shutdown()
        }
    }

    if (uiState.value.loading) LoadingDialog()

    // A new listener is built on every recomposition, but the factory below runs once, so the
    // camera keeps the one from the first composition.
    val qrCodeScannerCallback = object : QrScannerResultListener {
        override fun onScanSuccess(result: String) {
            if (result.isNotNullOrEmpty()) {
                // Unbinding stops preview and analysis, so no further frames reach the analyzer
                // after a hit.
                cameraProvider.value?.unbindAll()
                eventDispatcher(ScannerIntent.UpdateCameraState(CameraState.CLOSE))
                var mResult = result
                // Keep only the part after "code=" when the scanned text carries it
                if (result.contains("code=")) mResult = result.substring(result.indexOf("code=")).removePrefix("code=")
                // For "pay?code=ABC&x=1", substring gives "code=ABC&x=1" and removePrefix leaves
                // "ABC&x=1", so anything after the code is kept. Text without "code=" is passed
                // whole.
                eventDispatcher(ScannerIntent.CheckScannerResult(mResult))
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // The factory runs once when the view is created, and the empty update block means later
        // recompositions leave the view alone.
        AndroidView(
            factory = {
                val viewBinding = QrScannerFragmentBinding.inflate(LayoutInflater.from(it), null, false)
                val cameraProviderFuture = ProcessCameraProvider.getInstance(it)
                cameraProviderFuture.addListener(
                    Runnable {
                        // Runs on the main executor after the future completes, so get() inside
                        // configureCamera does not block.
                        configureCamera(
                            cameraProvider = cameraProvider,
                            cameraProviderFuture = cameraProviderFuture,
                            preview = preview,
                            imageAnalysis = imageAnalysis,
                            viewBinding = viewBinding,
                            qrCodeScannerCallback = qrCodeScannerCallback,
                            cameraExecutor = cameraExecutor,
                            viewLifecycleOwner = lifecycleOwner,
                            cameraSelector = cameraSelector,
                            isTorch = isTorch,
                            context = context
                        )
                    },
                    ContextCompat.getMainExecutor(it)
                )
                viewBinding.overlay.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    viewBinding.overlay.setViewFinder()
                }
                viewBinding.back.setColorFilter(ContextCompat.getColor(context, R.color.white))
                viewBinding.back.setOnClickListener { navigator.navigateUp() }
                return@AndroidView viewBinding.root
            },
            update = {
            },
        )

        // Checked on every recomposition. Before configureCamera has run, the provider is null and
        // neither branch does anything.
        when(uiState.value.cameraState) {
            CameraState.LAUNCH -> {
                try {
                    cameraProvider.value?.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector.value,
                        imageAnalysis.value,
                        preview.value
                    )
                } catch (e: Exception) {
                    // Binding failures are only printed, and the screen stays without a bound
                    // camera.
                    e.printStackTrace()
                }
            }
            CameraState.CLOSE -> { cameraProvider.value?.unbindAll() }
            else -> {  }
        }


    }
}

/**
 * Fills the shared state with the provider and use cases, binds them to the lifecycle owner, and
 * links the flashlight button to the bound camera's torch.
 */
@SuppressLint("UnsafeOptInUsageError")
private fun configureCamera(
    cameraProvider: MutableState<ProcessCameraProvider?>,
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    preview: MutableState<Preview?>,
    imageAnalysis: MutableState<ImageAnalysis?>,
    viewBinding: QrScannerFragmentBinding,
    qrCodeScannerCallback: QrScannerResultListener,
    cameraExecutor: MutableState<ExecutorService>,
    viewLifecycleOwner: LifecycleOwner,
    cameraSelector: MutableState<CameraSelector>,
    isTorch: MutableState<Boolean>,
    context: Context
) {
    // The future has already completed when this runs from its listener, so get() returns at once.
    cameraProvider.value = cameraProviderFuture.get()

    preview.value = Preview.Builder().build()
    // Target resolution is taken from the preview view's size at this moment. KEEP_ONLY_LATEST
    // drops older frames while the analyzer is busy.
    imageAnalysis.value = ImageAnalysis.Builder()
        .setTargetResolution(Size(viewBinding.cameraPreview.width, viewBinding.cameraPreview.height))
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build().also { it.setAnalyzer(cameraExecutor.value, MLKitQrcodeAnalyzer(qrCodeScannerCallback)) }

    preview.value?.setSurfaceProvider(viewBinding.cameraPreview.surfaceProvider)

    // Clears earlier bindings on this provider before binding again.
    cameraProvider.value?.unbindAll()

    val camera: Camera? = cameraProvider.value?.bindToLifecycle(
        viewLifecycleOwner,
        cameraSelector.value,
        imageAnalysis.value,
        preview.value
    )

    // The button is made visible only when the camera has a flash unit; otherwise it keeps its
    // layout visibility.
    if (camera?.cameraInfo?.hasFlashUnit() == true) {
        viewBinding.flashlightToggle.visibility = View.VISIBLE
        viewBinding.flashlightToggle.setOnClickListener { camera.cameraControl.enableTorch(isTorch.value) }
    }

    // When the torch turns ON, isTorch becomes false, so the next click turns it off, and the icon
    // changes to match. Any other state sets isTorch to true.
    camera?.cameraInfo?.torchState?.observe(viewLifecycleOwner) {
        if (it != null) {
            if (it == TorchState.ON) {
                isTorch.value = false
                viewBinding.flashlightToggle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.flash_on))
            } else {
                isTorch.value = true
                viewBinding.flashlightToggle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.flash_off))
            }
        }
    }
}
