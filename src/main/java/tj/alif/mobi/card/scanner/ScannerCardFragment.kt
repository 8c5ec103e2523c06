/*
 * Runs a back-camera preview with frame analysis and searches the recognized text for a card
 * number written as four space-separated groups. Control goes from onViewCreated to startScanning,
 * which either opens the camera at once or requests permission and continues in
 * onRequestPermissionsResult. openCameraWithScanner waits for the camera provider and calls
 * bindPreview, whose analyzer callback passes each result to getCardName. On the first match,
 * getCardName stops analysis, publishes the digits under "cardNumber" and navigates up.
 * onDestroyView releases cameraProvider and cameraExecutor.
 */
package tj.alif.mobi.card.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.text.Text
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.databinding.ScannerCardFragmentBinding

@AndroidEntryPoint(Fragment::class)
class ScannerCardFragment : Hilt_ScannerCardFragment() {

    private lateinit var binding: ScannerCardFragmentBinding
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set when the provider future completes and null before then, so calls made on it earlier do
     * nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private val cameraPermissionRequestCode = 1
    /**
     * Follows the torch state reported by the camera rather than the clicks, and the flash button
     * requests the opposite of this value.
     */
    private var flashEnabled = false

    /**
     * Unbinding first means a repeated call never stacks use cases. This needs cameraExecutor,
     * which openCameraWithScanner sets before its listener can call here.
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider?) {
        cameraProvider?.unbindAll()
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        // The target size is read from the preview view at the moment of binding. Only the newest
        // frame is kept while the analyzer is still busy.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(
                android.util.Size(
                    binding.cameraPreview.width,
                    binding.cameraPreview.height
                )
            )
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        imageAnalysis.setAnalyzer(
            cameraExecutor,
            MLKitAnalyzer(object : ScanningResultListener {
                override fun onScanned(result: Text) {
                    getCardName(result, cameraProvider, imageAnalysis)
                }
            })
        )

        preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        val camera = cameraProvider?.bindToLifecycle(
            this, cameraSelector,
            imageAnalysis, preview
        )
        // The flash button is made visible and given a handler only when the bound camera reports
        // a flash unit.
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            binding.ivFlashControl.isVisible = true
            binding.ivFlashControl.setOnClickListener {
                camera.cameraControl.enableTorch(!flashEnabled)
            }

            camera.cameraInfo.torchState.observe(viewLifecycleOwner) {
                // Null states are skipped, and any state other than ON is shown as off.
                it ?: return@observe

                if (it == TorchState.ON) {
                    flashEnabled = true
                    binding.ivFlashControl.setImageResource(R.drawable.ic_flash_on_24px)
                } else {
                    flashEnabled = false
                    binding.ivFlashControl.setImageResource(R.drawable.ic_flash_off_24px)
                }
            }
        }

    }

    private fun getCardName(
        result: Text,
        cameraProvider: ProcessCameraProvider?,
        imageAnalysis: ImageAnalysis
    ) {
        for (block in result.textBlocks) {
            // Any block that starts with a digit and is shorter than 20 characters is shown, so
            // later blocks in the same frame overwrite earlier ones.
            if (Character.isDigit(block.text[0]) && block.text.length < 20) {
                binding.numberPreview.setText(block.text)

            }

            // Nineteen characters in four parts means three spaces and sixteen other characters.
            // For example, "4O12 3456 789I 2345" becomes "4012345678912345" after the
            // substitutions and space removal below.
            if (block.text.length == 19 && block.text.split(" ").size == 4) {
                // Map characters OCR commonly confuses with digits back to digits
                val cardNumber = block.text.replace("D", "0").replace("L", "6").replace("I", "1")
                    .replace("e", "2").replace("b", "6").replace("i", "1").replace("S", "5")
                    .replace("O", "0").replace("B", "8").replace("H", "4").replace("o", "0")
                    .replace(" ", "")

                // Analysis is cleared and the camera unbound before navigating, so a later frame
                // cannot deliver a second match.
                if (cardNumber.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                    imageAnalysis.clearAnalyzer()
                    cameraProvider?.unbindAll()
                    setFragmentResult(
                        "cardNumber",
                        Bundle(1).apply { putString("cardNumber", cardNumber) })

                    // The value also goes to the previous destination's saved state, so a caller
                    // can read it from either channel.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "cardNumber",
                        cardNumber
                    )
                    findNavController().navigateUp()
                }

            }
        }
    }

    private fun openCameraWithScanner() {
        // Each call creates a new single-thread executor. bindPreview runs on the main thread once
        // the provider is ready.
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraExecutor = Executors.newSingleThreadExecutor()

        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                bindPreview(cameraProvider)
            },
            ContextCompat.getMainExecutor(requireContext())
        )

        // Every layout change of the overlay recomputes its viewfinder.
        binding.overlay.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            binding.overlay.setViewFinder()
        }

    }

    private fun startScanning() {
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCameraWithScanner()
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.CAMERA),
                cameraPermissionRequestCode
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScannerCardFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read because one permission is requested, and an empty result
        // is ignored.
        if (requestCode == cameraPermissionRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCameraWithScanner()
            } else {
                // When no rationale would be shown after a denial, the user is sent to this app's
                // settings screen instead.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, cameraPermissionRequestCode)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startScanning()
        binding.backIcon.setOnClickListener {
            navigateUp()
        }
    }

    override fun onDestroyView() {
        cameraProvider?.unbindAll()
        // The executor exists only once the camera was opened, so shutdown is guarded.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
        super.onDestroyView()
    }

    companion object

}
