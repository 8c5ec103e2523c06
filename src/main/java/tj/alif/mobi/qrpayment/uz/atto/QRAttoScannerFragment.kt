/*
 * Shows a camera screen that reads QR codes using CameraX and an ML Kit analyzer, and passes the
 * first non-empty result to the view model. Once camera permission is granted, it gets the camera
 * provider asynchronously. It then binds a back-camera preview and an image-analysis use case to
 * the fragment's lifecycle. A torch toggle appears when both the camera and the device report a
 * flash. A successful scan unbinds the camera and shuts down the analysis executor so later frames
 * are not analyzed, while the view model's LiveData drive the progress dialog and error handling.
 */
package tj.alif.mobi.qrpayment.uz.atto

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.common.util.concurrent.ListenableFuture
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.core.ui.helpers.permission.Permission
import tj.alif.mobi.core.ui.helpers.permission.PermissionManager
import tj.alif.mobi.databinding.QrAttoScannerFragmentBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.core.common.qrutils.MLKitQrcodeAnalyzer
import tj.alif.mobi.core.common.qrutils.QrScannerResultListener
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class QRAttoScannerFragment : Hilt_QRAttoScannerFragment() {

    private var _binding: QrAttoScannerFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    internal val binding get() = _binding!!

    private val viewModel: QRAttoScannerViewModel by viewModels()
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var cameraProvider: ProcessCameraProvider ? = null

    private var cameraExecutor: ExecutorService? = null
    /**
     * Mirrors the torch state the camera reports; the toggle requests the opposite of this value,
     * so each tap switches the torch.
     */
    private var isTorch = false

    private val permissionManager = PermissionManager.from(this)

    /**
     * Ignores the incoming message and always shows the fixed wrong-QR text, then leaves the
     * screen via navigateUp.
     */
    private val errorObserver = Observer<String> { errorMessage ->
        isTorch = false
        val errTxt = getString(R.string.atto_wrongQr)
        AlifAlert.showAlert(requireContext(), message = errTxt)
        findNavController().navigateUp()
    }

    private fun initDataBinding() {

        // The image path is built by appending a file name directly to viewModel.imageUrl.
        binding.imgValidator.loadImage(viewModel.imageUrl + "busScanner.png")

        binding.validationQR.setOnClickListener {
            // Stays disabled until the sheet is dismissed, so repeated taps cannot open several
            // sheets.
            binding.validationQR.isEnabled = false
            val bottomSheet = AttoValidatorBottomSheet()
            bottomSheet.show(parentFragmentManager, "AttoValidatorBottomSheet")
            bottomSheet.setOnDismissListener {
                binding.validationQR.isEnabled = true
            }
        }

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // The camera opens only after permission is granted; on denial the user is sent to
        // permission setup and no camera is bound.
        permissionManager
            .request(Permission.Camera)
            .rationale(
                getString(R.string.permission_camera) + " " + getString(R.string.permission_camera_qr),
                R.drawable.permission_camera
            )
            .checkPermission { granted ->
                if (granted) {
                    openCameraWithScanner()
                } else {
                    Utils.setUpPermission(requireContext())
                }
            }
    }

    private val infoQRObserver = Observer<AttoInfoQRPayload> { payload ->
    }

    private val progressObserver = Observer<Boolean> { isShow ->
        if (isShow == true) {
            AlifAlert.showProgressDialog(
                true,
                parentFragmentManager,
                ProcessDialogType.SPINNING,
                getString(R.string.loading_txt)
            )
        } else {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
        }
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider?) {
        // Unbinding first lets this method run again without the new use cases clashing with ones
        // bound earlier.
        cameraProvider?.unbindAll()
        val preview: Preview = Preview.Builder().build()
        val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // Targets the preview view's current pixel size, and KEEP_ONLY_LATEST drops stale frames
        // while the analyzer is busy, so it always works on the newest image.
        val analysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(binding.preview.width, binding.preview.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        val analyzer = MLKitQrcodeAnalyzer(qrCodeScannerCallback)
        // If cameraExecutor is null, no analyzer is attached and nothing is scanned.
        cameraExecutor?.let { analysis.setAnalyzer(it, analyzer) }
        preview.setSurfaceProvider(binding.preview.surfaceProvider)
        // Bound to the fragment rather than its view lifecycle, so the camera follows the
        // fragment's start and stop. A null provider yields a null camera, which hides the torch
        // toggle.
        val camera = cameraProvider?.bindToLifecycle(this, cameraSelector, analysis, preview)
        val hasCamera = camera?.cameraInfo?.hasFlashUnit() ?: false

        if (hasCamera && isDeviceSupportsFlash()) {
            binding.flashlightToggle.visibility = View.VISIBLE
            binding.flashlightToggle.setOnClickListener {
                // isTorch itself changes only when the torchState observer below reports the new
                // state.
                camera!!.cameraControl.enableTorch(!isTorch)
            }
            // The reported torch state, not the tap, drives both isTorch and the icon.
            camera!!.cameraInfo.torchState.observe(viewLifecycleOwner) { torchState ->
                if (torchState != null) {
                    if (torchState == TorchState.ON) {
                        isTorch = true
                        binding.flashlightToggle.setImageResource(R.drawable.ic_flash_on_24px)
                        binding.flashlightToggle.setColorFilter(
                            ContextCompat.getColor(binding.flashlightToggle.context, R.color.white)
                        )
                    } else {
                        isTorch = false
                        binding.flashlightToggle.setImageResource(R.drawable.ic_flash_off_24px)
                    }
                }
            }
        }

    }

    private val qrCodeScannerCallback = object : QrScannerResultListener {
        override fun onScanSuccess(result: String) {
            // Empty decode results are ignored and scanning continues.
            if (result.isNotEmpty()) {
                // The camera and executor are stopped before the request, so later frames do not
                // trigger further getInfoQR calls.
                cameraProvider?.unbindAll()
                cameraExecutor?.shutdown()
                viewModel.getInfoQR(result)
            }
        }
    }

    private fun isDeviceSupportsFlash(): Boolean {
        // Checking activity first avoids requireActivity throwing while the fragment is detached.
        return activity?.packageManager != null && requireActivity().packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    private fun openCameraWithScanner() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The listener runs on the main thread once the provider future completes, and only then
        // is the preview bound.
        cameraProviderFuture?.addListener(
            {
                // Used to bind the lifecycle of cameras to the lifecycle owner
                cameraProvider = cameraProviderFuture?.get()
                // Preview
                bindPreview(cameraProvider)
            },
            ContextCompat.getMainExecutor(requireContext())
        )

        // Recomputes the viewfinder each time the overlay's bounds change.
        binding.overlay.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            binding.overlay.setViewFinder()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with the fragment as owner from onCreate keeps these observers across view
        // recreation.
        viewModel.errorLiveData.observe(this, errorObserver)
        viewModel.infoQRLiveData.observe(this, infoQRObserver)
        viewModel.progressLiveData.observe(this, progressObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = QrAttoScannerFragmentBinding.inflate(layoutInflater, container, false)
        binding.apply {
            lifecycleOwner = this@QRAttoScannerFragment
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera and the analysis thread when the fragment is destroyed, in case no
        // scan succeeded.
        cameraProvider?.unbindAll()
        cameraExecutor?.shutdown()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).statusBarVisibility(true, true)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_RESIZE makes the window resize to make room for the soft keyboard while this
        // screen is shown.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (activity as AppCompatActivity).supportActionBar?.apply {
            hide()
            setDisplayHomeAsUpEnabled(false)
        }
        // Runs after the view exists, because setup reads the binding and the preview's size.
        initDataBinding()
    }
}
