/*
 * Scans QR codes either live from the back camera or from an image picked in the gallery, and
 * sends each decoded string to a payment, installment, cash-out, withdrawal, card-transfer or
 * top-up screen. Live frames go from CameraX into an ML Kit analyzer when Google Play services are
 * available, or into a ZXing analyzer otherwise, and both report to qrCodeScannerCallback; gallery
 * images are compressed and then decoded with ZXing in qrFromGallery. Both paths run the same EMV
 * merchant-presented-mode checks on tag 31 of the merchant account information, and CRC-failing
 * strings fall through to qrResultHandler. Server-backed results come from QRScannerViewModel
 * through LiveData observers that navigate or alert. After a camera code is accepted, the camera
 * is unbound and its executor shut down, so scanning resumes only through another
 * openCameraWithScanner call.
 */
package tj.alif.mobi.qrpayment

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.emv.qrcode.decoder.mpm.DecoderMpm
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import com.emv.qrcode.validators.Crc16Validate
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.common.util.concurrent.ListenableFuture
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.doOnPinDialogFragmentDismissed
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.payment.NewQRModel
import tj.alif.mobi.core.model.profile.ProfileModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.ui.helpers.ImageFilePath
import tj.alif.mobi.core.ui.helpers.permission.Permission
import tj.alif.mobi.core.ui.helpers.permission.PermissionManager
import tj.alif.mobi.databinding.QrscannerFragmentBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.core.common.qrutils.MLKitQrcodeAnalyzer
import tj.alif.mobi.core.common.qrutils.QrScannerResultListener
import tj.alif.mobi.qr.ZXingBarcodeAnalyzer
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.ImageUtils
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.visibleOrGone
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Camera objects are nullable fields because openCameraWithScanner creates them after the view
 * exists, and onDestroy releases whichever of them were created.
 */
@AndroidEntryPoint(Fragment::class)
class QRScannerFragment : Hilt_QRScannerFragment() {
    /**
     * Analyzer callbacks arrive on the camera executor thread, so results are posted through this
     * main-looper handler before touching views, navigation or the view model.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Inflated once per fragment instance, so onCreateView hands back the same root view each time
     * it is called.
     */
    private val binding by lazy { QrscannerFragmentBinding.inflate(layoutInflater) }
    internal val viewModel by viewModels<QRScannerViewModel>()
    private val permissionManager = PermissionManager.from(this)
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    /**
     * A new single-thread executor is made on each openCameraWithScanner call; the current one is
     * shut down after a successful scan and in onDestroy.
     */
    private var cameraExecutor: ExecutorService? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Mirrors the torch state reported by the camera; the flashlight button asks for the opposite
     * of this value.
     */
    private var isTorch: Boolean = false
    /**
     * Keeps repeated openCameraWithScanner calls from stacking more layout listeners on the
     * overlay.
     */
    private var isOverlayListenerAdded: Boolean = false

    /**
     * The pair's first value is passed on as the store id and the second as the no-billing
     * payload.
     */
    private val posResultObserver = Observer<Pair<String, NoBillingPayload>> {
        goToScreenById(
            R.id.action_qrScannerFragment_to_noBillingPaymentFragment, bundleOf(
                "noBilling" to it.second, "storeId" to it.first
            )
        )
    }
    /**
     * Each emitted invoice request registers a fresh profile-status observer tied to the view
     * lifecycle, and that observer hands the profile and invoice to the nasiya handler.
     */
    private val nasiyaResultObserver = Observer<InvoiceListRequest> { invoce ->
        viewModel.getProfileStatuses().observe(
            viewLifecycleOwner, nasiyaInvoiceObserver(invoce)
        )
    }

    /**
     * Any message from the view model ends the scan session: the torch flag is reset, the text is
     * shown and the screen is left.
     */
    private val messageObserver = Observer<String> {
        isTorch = false
        AlifAlert.showAlert(requireContext(), message = it)
        findNavController().navigateUp()
    }

    /**
     * Receives the results of viewModel.getInfoQR, which the scan callback calls for strings
     * containing "atto".
     */
    private val infoQRObserver = infoQRObserverFactory()

    private val progressObserver = Observer<Boolean> {
        if (it) {
            AlifAlert.showProgressDialog(
                true, parentFragmentManager, ProcessDialogType.SPINNING, getString(
                    R.string.loading_txt
                )
            )
        } else {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
        }
    }

    /**
     * Shared by both camera analyzers. The checks run in this order: a literal match on
     * "NA223496", then "atto", then the EMV CRC, and anything failing the CRC goes to
     * qrResultHandler.
     */
    private val qrCodeScannerCallback: QrScannerResultListener =
        object : QrScannerResultListener {
            override fun onScanSuccess(result: String) {
                handler.post {
                    var qrResult = result
                    // Empty results are ignored, and the camera keeps running.
                    if (qrResult.isNotNullOrEmpty()) {
                        // Stops the camera before any routing so that later frames cannot trigger
                        // a second navigation for the same code.
                        cameraProvider?.unbindAll()
                        cameraExecutor?.shutdown()

                        // Keeps only the text after the first "code="; for "pay?code=X&b=1" the
                        // result is "X&b=1".
                        if (qrResult.contains("code="))
                            qrResult =
                                qrResult.substring(qrResult.indexOf("code=")).removePrefix("code=")

                        // Fast path: the literal may appear anywhere in the string, so it is
                        // confirmed inside tag 31 before the installment flow starts. No CRC check
                        // is made on this path.
                        if (qrResult.isNotEmpty() && qrResult.contains("NA223496")) {
                            val emvQrCodeDecoder: MerchantPresentedMode = run {
                                DecoderMpm.decode(
                                    qrResult, MerchantPresentedMode::class.java
                                )
                            }
                            // A missing tag 31 entry gives null, and `?.value.toString()` then
                            // yields the string "null". The contains test is then false rather
                            // than throwing.
                            if (emvQrCodeDecoder.merchantAccountInformation["31"]?.value.toString()
                                    .contains("NA223496")
                            ) {
                                checkStatus(qrResult)
                                viewModel.qrData = qrResult
                            }
                        } else {
                            if (qrResult.contains("atto"))
                                viewModel.getInfoQR(qrResult)
                            else {
                                // Only strings passing the EMV CRC check are decoded as
                                // merchant-presented mode here.
                                val validationResult = Crc16Validate.validate(qrResult)
                                if (validationResult.isValid) {
                                    val emvQrCodeDecoder: MerchantPresentedMode = run {
                                        DecoderMpm.decode(
                                            qrResult, MerchantPresentedMode::class.java
                                        )
                                    }
                                    // The tag 31 value is itself decoded as a nested
                                    // merchant-presented-mode string, and its payload format
                                    // indicator serves as the label compared below.
                                    val cashOutMerchant =
                                        emvQrCodeDecoder.merchantAccountInformation["31"]?.value.toString()
                                    val cashOutQr: MerchantPresentedMode? = run {
                                        DecoderMpm.decode(
                                            cashOutMerchant, MerchantPresentedMode::class.java
                                        )
                                    }
                                    val merchantIdentificationLabel: String? =
                                        cashOutQr?.payloadFormatIndicator?.value
                                    val merchantLabel: String =
                                        run {
                                            emvQrCodeDecoder.merchantAccountInformation["31"]
                                        }?.value.toString()
                                    // Branch order matters: a tag 31 match on "NA223496" wins over
                                    // the two label checks, and only codes matching none of them
                                    // go to onMerchant.
                                    when {
                                        merchantLabel.contains("NA223496") -> {
                                            checkStatus(qrResult)
                                            viewModel.qrData = qrResult
                                        }
                                        merchantIdentificationLabel == "M3014721" -> onCashOut(
                                            qrResult
                                        )

                                        merchantIdentificationLabel == "C1543857" -> onWithdrawalsCash(
                                            qrResult
                                        )
                                        else -> {
                                            val crc = emvQrCodeDecoder.crc.value
                                            var billNumber: String? = null
                                            // The bill number is optional, and any exception while
                                            // reading it leaves it null.
                                            try {
                                                billNumber =
                                                    emvQrCodeDecoder.additionalDataField.value.billNumber.value
                                            } catch (_: Exception) {
                                            }
                                            val name = emvQrCodeDecoder.merchantName.value
                                            onMerchant(
                                                crc,
                                                name,
                                                emvQrCodeDecoder.additionalDataField.value.terminalLabel.value,
                                                billNumber
                                            )
                                        }
                                    }
                                } else
                                    qrResultHandler(qrResult)
                            }
                        }
                    }
                }
            }
        }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the owner here, not the view, so each observer is registered once
        // per fragment instance and keeps working across view recreation.
        viewModel.posResultLiveData.observe(this, posResultObserver)
        viewModel.nasiyaResultLiveData.observe(this, nasiyaResultObserver)
        viewModel.messageLiveData.observe(this, messageObserver)
        viewModel.infoQRLiveData.observe(this, infoQRObserver)
        viewModel.progressLiveData.observe(this, progressObserver)
    }

    /**
     * The callback is scoped to the view lifecycle. When opened from home, back goes to the home
     * screen; otherwise the callback disables itself first, so that onBackPressed reaches the next
     * handler instead of running this callback again.
     */
    private fun backPress() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            if (arguments?.getBoolean("fromHome") == true) {
                goToScreenById(R.id.action_global_homeFragment)
            } else {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Lets data-binding expressions in the layout observe LiveData using this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Called from onViewCreated, again once the camera permission is granted, and from the back
     * callback set up in onResume. The provider listener runs on the main executor, gets the
     * provider and then binds the use cases.
     */
    private fun openCameraWithScanner() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture?.addListener({
            cameraProvider = cameraProviderFuture?.get()
            bindPreview()
        }, ContextCompat.getMainExecutor(requireContext()))
        if (!isOverlayListenerAdded) binding.qrScannerOverlay.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.qrScannerOverlay.setViewFinder()
        }
        isOverlayListenerAdded = true
    }

    /**
     * Unbinding first lets every call rebind the preview and analysis use cases from scratch.
     */
    private fun bindPreview() {
        cameraProvider?.unbindAll()
        val preview = Preview.Builder()
            .build()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        // Targets the preview view's current size. STRATEGY_KEEP_ONLY_LATEST drops frames while
        // the analyzer is busy, so results come from recent frames.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(binding.preview.width, binding.preview.height))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        // Uses the ML Kit analyzer only when Play services report SUCCESS, and ZXing otherwise;
        // both report to the same callback.
        val mlKitQrCodeAnalyzer =
            if (isDeviceSupportGoogleService()) MLKitQrcodeAnalyzer(qrCodeScannerCallback)
            else ZXingBarcodeAnalyzer(qrCodeScannerCallback)
        cameraExecutor?.let { imageAnalysis.setAnalyzer(it, mlKitQrCodeAnalyzer) }
        preview.setSurfaceProvider(binding.preview.surfaceProvider)
        // Bound to the fragment lifecycle; the use cases are also released explicitly after a scan
        // and in onDestroy.
        val camera = cameraProvider?.bindToLifecycle(
            this, cameraSelector, imageAnalysis, preview
        )
        // The toggle appears only when the camera has a flash unit. A click asks for the opposite
        // of isTorch, and isTorch changes only when the torch-state observer below fires.
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            binding.flashlightToggle.visibility = View.VISIBLE
            binding.flashlightToggle.setOnClickListener {
                camera.cameraControl.enableTorch(!isTorch)
            }
        }
        camera?.cameraInfo?.torchState?.observe(viewLifecycleOwner) { state ->
            if (state != null) {
                // State 1 sets isTorch and shows the on icon in white; any other non-null state
                // shows the off icon.
                if (state == 1) {
                    isTorch = true
                    binding.flashlightToggle.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_flash_on_24px
                        )

                    )
                    binding.flashlightToggle.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                } else {
                    isTorch = false
                    binding.flashlightToggle.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_flash_off_24px
                        )

                    )
                }
            }
        }
    }

    /**
     * Any status other than ConnectionResult.SUCCESS counts as unsupported, so the ZXing analyzer
     * is used.
     */
    private fun isDeviceSupportGoogleService(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(requireContext())
        return status == ConnectionResult.SUCCESS
    }

    /**
     * The verification result is handed to QRScannerWithdrawalsCashHandler together with the
     * scanned string.
     */
    private fun onWithdrawalsCash(qrResult: String) {
        viewModel.isUserVerified().observe(
            viewLifecycleOwner, onWithdrawalsCashObserver(qrResult)
        )
    }

    private fun checkStatus(qrResult: String) {
        gotoInstallment(qrResult)
    }

    /**
     * Reads the store label as the merchant id, the payload format indicator of the nested tag 31
     * string as the account number, and the terminal label, then asks the view model for
     * no-billing data by merchant id.
     */
    internal fun gotoInstallment(qrResult: String) {
        val data = run { DecoderMpm.decode(qrResult, MerchantPresentedMode::class.java) }
        val merchantId = data.additionalDataField.value.storeLabel.value
        val remAccountLabel: String =
            run { data.merchantAccountInformation["31"] }?.value.toString()
        val nibs =
            run { DecoderMpm.decode(remAccountLabel, MerchantPresentedMode::class.java) }
        val accountNumber: String = nibs.payloadFormatIndicator.value
        val terminalId = data.additionalDataField.value.terminalLabel.value
        val model = InvoiceListRequest(merchantId, accountNumber, terminalId)
        viewModel.noBillingById(model.merchantID, model)
    }

    /**
     * Observed with the fragment as owner, so each call adds another observer that lives until the
     * fragment is destroyed.
     */
    private fun onMerchant(
        crc: String, merchantName: String, terminalId: String, billNUmber: String?
    ) {
        viewModel.getEmvQRData(crc, terminalId, billNUmber)
            .observe(this, onMerchantObserver(merchantName, crc, billNUmber, terminalId))
    }

    /**
     * The cash-out verification result goes to QRScannerCashOutHandler along with the scanned
     * string.
     */
    private fun onCashOut(qrResult: String) {
        viewModel.isUserVerifiedForCashOut()
            .observe(viewLifecycleOwner, onCashOutResultObserver(qrResult))
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Runs on every resume while a "qrImg" uri is in the arguments. After the PIN dialog
        // closes, it installs a back callback and decodes that image once storage permission is
        // granted.
        arguments?.let { it ->
            it.getParcelable<Uri>("qrImg")?.let { uri ->
                requireActivity().doOnPinDialogFragmentDismissed {
                    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                        try {
                            openCameraWithScanner()
                            findNavController().navigate(R.id.qrScannerFragment)
                            // The callback disables itself after navigating so it handles only one
                            // back press; any exception in this block is swallowed.
                            isEnabled = false
                        } catch (_: Exception) {
                        }
                    }
                    permissionManager.request(Permission.Storage)
                        .rationale(
                            "${getString(R.string.permission_gallery)} ${getString(R.string.permission_gallery_qr)}",
                            R.drawable.permission_gallery
                        )
                        .checkPermission { granted ->
                            if (granted) {
                                ImageFilePath.getPath(requireContext(), uri)?.let { compression(File(it)) }
                            } else Utils.setUpPermission(requireContext())
                        }
                }
            }
        }
    }

    @Override
    override fun onPause() {
        super.onPause()
    }

    /**
     * Releases the camera use cases and the executor in case no scan completed before destruction.
     */
    @Override
    override fun onDestroy() {
        super.onDestroy()
        cameraProvider?.unbindAll()
        cameraExecutor?.shutdown()
    }

    @Override
    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).statusBarVisibility(true, true)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (activity as AppCompatActivity).supportActionBar?.hide()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Opens the camera before the permission check in initDataBinding, which opens it again
        // once access is granted.
        openCameraWithScanner()
        initDataBinding()
    }

    private fun initDataBinding() {
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
        // The merchant-map entry is shown only when the configured country is TJ.
        binding.mapTitle.visibleOrGone(SettingsHelper.countryCode == CountryCode.TJ.name)
        binding.mapTitle.setOnClickListener {
            FirebaseEventsUtils.registerEntryEvents(
                requireActivity().applicationContext, "QRSCAN_MERCHANTS"
            )
            goToScreenById(
                R.id.action_qrScannerFragment_to_mapFragment,
                bundleOf("type" to "isMerchants")
            )
        }
        binding.galleryButton.setOnClickListener {
            pickImageFromGallery()
        }
        backPress()
        // A "qrMap" argument sends the user straight on to the merchant map.
        if (arguments?.get("qrMap") == SectionName.qrMap.name) {
            goToScreenById(
                R.id.action_qrScannerFragment_to_mapFragment,
                bundleOf("type" to "isMerchants")
            )
        }
        // With option "gallery", the picker opens only after the PIN dialog has been dismissed.
        arguments?.getString("option")?.takeIf { it == "gallery" }?.let {
            requireActivity().doOnPinDialogFragmentDismissed {
                pickImageFromGallery()
            }
        }
        permissionManager.request(Permission.Camera)
            .rationale(
                "${getString(R.string.permission_camera)} ${getString(R.string.permission_camera_qr)}",
                R.drawable.permission_camera
            )
            .checkPermission { granted ->
                if (granted) {
                    openCameraWithScanner()
                } else Utils.setUpPermission(requireContext())
            }
        // identification code returned by the verification screen
        setFragmentResultListener("ResultCode") { _, bundle ->
            val code = bundle.getString("code")
            val body = JSONObject()
            body.put("code", code)
            // The result is observed with an empty body, so nothing on this screen reacts to it.
            viewModel.identification(body).observe(viewLifecycleOwner) { }
        }
        getMyIdError()
    }

    private fun pickImageFromGallery() {
        // Android 13 (TIRAMISU) and later ask for the media permission, and earlier versions ask
        // for storage.
        val selectedPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Permission.Media
            else Permission.Storage
        permissionManager.request(selectedPermission)
            .rationale(
                "${getString(R.string.permission_gallery)} ${getString(R.string.permission_gallery_qr)}",
                R.drawable.permission_gallery
            )
            .checkPermission { granted ->
                if (granted) {
                    FirebaseEventsUtils.registerEntryEvents(
                        requireActivity().applicationContext, "QRSCAN_LOAD_FROM_GALLERY"
                    )
                    pickImage.launch("image/*")
                } else Utils.setUpPermission(requireContext())
            }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is created. A null uri from a cancelled pick does nothing.
     */
    private val pickImage: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { performQrImage(it) }
        }

    /**
     * Any failure while resolving the path is swallowed, and a null path is ignored, so nothing is
     * shown to the user.
     */
    internal fun performQrImage(uri: Uri) {
        try {
            val filePath = ImageFilePath.getPath(requireContext(), uri)
            if (filePath != null) compression(File(filePath))
        } catch (_: Exception) {
        }
    }

    /**
     * The progress dialog is shown before the coroutine starts and hidden once compressImage
     * returns, then the compressed file is decoded on the same coroutine.
     */
    private fun compression(file: File) {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        lifecycleScope.launch {
            val compressedFile = ImageUtils.compressImage(requireContext(), file, 200, 200)
            AlifAlert.showProgressDialog(false)
            qrFromGallery(compressedFile)
        }
    }

    private fun qrFromGallery(imageFile: File) {
        // A missing file and an undecodable image both end in the same "something went wrong"
        // alert.
        val bMap = try {
            FileInputStream(imageFile).use { BitmapFactory.decodeStream(it) }
        } catch (_: FileNotFoundException) {
            return AlifAlert.showAlert(
                requireContext(),
                getString(R.string.qr_scan_select_image_title),
                getString(R.string.qr_scan_smth_got_wrong)
            )
        } ?: return AlifAlert.showAlert(
            requireContext(),
            getString(R.string.qr_scan_select_image_title),
            getString(R.string.qr_scan_smth_got_wrong)
        )
        var contents: String
        val width = bMap.width
        val height = bMap.height
        // One ARGB int per pixel; a 200 by 150 bitmap needs 30000 entries.
        val intArray = IntArray(width * height)
        //copy pixel data from the Bitmap into the 'intArray' array
        bMap.getPixels(intArray, 0, width, 0, 0, width, height)
        // The bitmap can be recycled once its pixels are copied, because only intArray is used
        // from here on.
        bMap.recycle()
        val source = RGBLuminanceSource(width, height, intArray)
        val bitmap = BinaryBitmap(HybridBinarizer(source))

        // MultiFormatReader tries every supported barcode format. The same bitmap is decoded again
        // each time the text is needed below.
        val reader = MultiFormatReader()
        try {
            val result = Crc16Validate.validate(reader.decode(bitmap).text)
            if (result.isValid) {
                val emvQrCodeDecoder = run {
                    DecoderMpm.decode(
                        reader.decode(bitmap).text, MerchantPresentedMode::class.java
                    )
                }
                // Unlike the camera path, there is no check for the literal anywhere in the string
                // first; only tag 31 is tested.
                if ((run { emvQrCodeDecoder.merchantAccountInformation["31"] })?.value.toString()
                        .contains("NA223496")
                ) {
                    contents = reader.decode(bitmap).text
                    checkStatus(contents)
                    viewModel.qrData = contents
                } else {
                    // The nested decode runs only when tag 31 exists, so a missing tag gives a
                    // null label and the code continues to the merchant flow.
                    val merchantIdentificationLabel = emvQrCodeDecoder.merchantAccountInformation["31"]?.value?.let {
                        DecoderMpm.decode(it.toString(), MerchantPresentedMode::class.java)
                    }?.payloadFormatIndicator?.value
                    if (merchantIdentificationLabel == "M3014721") {
                        contents = reader.decode(bitmap).text
                        onCashOut(contents)
                        return
                    }
                    if (merchantIdentificationLabel == "C1543857") {
                        contents = reader.decode(bitmap).text
                        onWithdrawalsCash(contents)
                        return
                    }
                    val crc = emvQrCodeDecoder.crc.value
                    var billNumber: String? = null
                    try {
                        billNumber = emvQrCodeDecoder.additionalDataField.value.billNumber.value
                    } catch (_: Exception) {
                    }
                    // A missing merchant name becomes an empty string before onMerchant is called.
                    val name = emvQrCodeDecoder.merchantName?.value ?: ""
                    onMerchant(
                        crc,
                        name,
                        emvQrCodeDecoder.additionalDataField.value.terminalLabel.value,
                        billNumber
                    )
                }
            } else {
                contents = reader.decode(bitmap).text
                qrResultHandler(contents)
            }
        } catch (_: NotFoundException) {
            AlifAlert.showAlert(
                requireContext(),
                getString(R.string.qr_scan_select_image_title),
                getString(R.string.qr_scan_select_image)
            )
        }
    }

    /**
     * Handles non-EMV strings: URLs go by their query parameters, strings containing "+992" or
     * "+998" go to top-up with the whole string as the account, and anything else is reported as
     * unsupported.
     */
    private fun qrResultHandler(data: String) {
        if (URLUtil.isValidUrl(data)) {
            try {
                val uri = URI(data)
                val map =
                    Utils.splitQuery(uri.toURL()) as MutableMap<String, String?>
                // HTTP or HTTPS URLs on the one host compared here are opened as a navigation deep
                // link, and the method returns whether or not navigation succeeds.
                if (uri.scheme == "http" || uri.scheme == "https") if (uri.host == "alifmobi.page.link") return try {
                    findNavController().navigate(Uri.parse(data))
                } catch (_: Exception) {
                }
                // "data" is checked before "cardId", so a URL carrying both goes to QR payment.
                if (map.containsKey("data")) {
                    viewModel.getQRData(map["data"] as String).observe(this) {
                        // Only code 200 navigates. A cashback of 0 is sent as 1, while other
                        // values, including null, pass through unchanged; any other code shows the
                        // response message.
                        if (it.code == 200) {
                            val bundle = bundleOf(
                                "qrData" to it.payload?.copy(
                                    cashback = if (it.payload?.cashback == 0) 1 else it.payload?.cashback
                                )
                            )
                            viewModel.salom()
                            goToScreenById(
                                R.id.action_qrScannerFragment_to_qrPaymentFragment, bundle
                            )
                        } else AlifAlert.showAlert(
                            requireContext(),
                            getString(R.string.qr_scan_select_image_title),
                            it.message
                        )
                    }
                } else if (map.containsKey("cardId")) {
                    goToScreenById(
                        R.id.qrFragment_to_transferToCarInitialFragment,
                        bundleOf("cardId" to map["cardId"])
                    )
                } else AlifAlert.showAlert(
                    requireContext(),
                    getString(R.string.qr_scan_select_image_title),
                    getString(R.string.qr_scan_is_unsupported)
                )
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        } else if (data.contains("+992") || data.contains("+998")) {
            AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.QR_PAYMENT_MOBI)
            goToScreenById(
                R.id.action_qrScannerFragment_to_topUpToAlifMobiSecondFragment, bundleOf(
                    "account" to data, "fromQrScanner" to true
                )
            )
        } else {
            AlifAlert.showAlert(
                requireContext(),
                getString(R.string.qr_scan_select_image_title),
                getString(R.string.qr_scan_is_unsupported)
            )
        }
    }

    /**
     * Each emission builds a new QRScannerMerchantHandler from the values captured at scan time
     * and invokes it with the model.
     */
    private fun onMerchantObserver(merchantName: String, crc: String, billNUmber: String?, terminalId: String) =
        Observer<NewQRModel> { QRScannerMerchantHandler(merchantName, crc, terminalId, billNUmber, this)(it) }

    private fun onCashOutResultObserver(qrResult: String) =
        Observer<Boolean> { QRScannerCashOutHandler(qrResult, this)(it) }

    private fun onWithdrawalsCashObserver(qrResult: String) =
        Observer<Boolean> { QRScannerWithdrawalsCashHandler(qrResult, this)(it) }

    private fun nasiyaInvoiceObserver(invoice: InvoiceListRequest) =
        Observer<ProfileModel> { QRScannerNasiyaProfileHandler(this, invoice)(it) }

    /**
     * Returns QRScannerInfoQRObserver itself instead of building a new observer per call.
     */
    private fun infoQRObserverFactory(): Observer<AttoInfoQRPayload> = QRScannerInfoQRObserver

    companion object
}
