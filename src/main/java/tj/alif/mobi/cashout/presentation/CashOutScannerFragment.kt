/*
 * Scans one QR code with the camera, checks its CRC, decodes it as an EMV merchant-presented
 * payload and opens one of two confirmation screens. initDataBinding, run from onViewCreated, arms
 * a single decode with callback, wires the torch and back buttons and asks for camera permission;
 * only a grant shows and resumes the preview. The callback decodes the nested payload under
 * merchant account tag 31 and, by its payload format indicator, builds either a QrInfo or a
 * WithdrawalsQrData and navigates with it in a bundle. Each rejected code shows the same
 * unsupported alert and navigates up instead of scanning again.
 */
package tj.alif.mobi.cashout.presentation

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.emv.qrcode.decoder.mpm.DecoderMpm
import com.emv.qrcode.model.mpm.MerchantPresentedMode
import com.emv.qrcode.validators.Crc16Validate
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.core.model.cashout.QrInfo
import tj.alif.mobi.core.model.withdrawalscash.WithdrawalsQrData
import tj.alif.mobi.core.ui.helpers.permission.Permission
import tj.alif.mobi.core.ui.helpers.permission.PermissionManager
import tj.alif.mobi.databinding.FragmentCashoutScannerBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CashOutScannerFragment : Hilt_CashOutScannerFragment() {

    /**
     * Inflated on first access and kept for the fragment's life, so onCreateView returns the same
     * root view each time it runs.
     */
    private val binding: FragmentCashoutScannerBinding by lazy {
        FragmentCashoutScannerBinding.inflate(layoutInflater)
    }
    /**
     * Torch state as set by the toggle; it starts false and is not read back from the camera.
     */
    private var isTorch = false
    private val permissionManager = PermissionManager.from(this)


    /**
     * decodeSingle hands this callback a single result, so each path below either navigates
     * forward or closes the scanner.
     */
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            // A result with null text is skipped: no alert and no navigation follow.
            result!!.text?.let {
                // The CRC is checked on the raw string before any decoding; a failed check goes to
                // the else branch at the end.
                if (Crc16Validate.validate(it).isValid) {
                    val m = DecoderMpm.decode(
                        it,
                        MerchantPresentedMode::class.java
                    ) as MerchantPresentedMode

                    // Tag 31 holds a nested payload whose format indicator selects the flow
                    val tag31 = m.merchantAccountInformation["31"]?.value
                    // return@let leaves the lambda, so nothing after the alert and navigateUp runs
                    // for this scan.
                    if (tag31 == null) {
                        AlifAlert.showAlert(
                            requireContext(),
                            message = getString(R.string.qr_scan_is_unsupported)
                        )
                        navigateUp()
                        return@let
                    }
                    // The tag 31 value is decoded a second time as a payload of its own; only its
                    // payload format indicator is read here.
                    val pii = (DecoderMpm.decode(
                        tag31.toString(),
                        MerchantPresentedMode::class.java
                    ) as MerchantPresentedMode).payloadFormatIndicator.value
                    // Any other indicator shows an alert and closes the scanner.
                    when (pii) {
                        "M3014721" -> {

                            val mName = m.merchantName.value
                            // The amount string must hold a whole number. A fraction or an empty
                            // value shows an alert and closes the scanner.
                            val mAmount = m.transactionAmount?.value?.toIntOrNull()
                            // For example "150" gives 150 and goes on, while "150.50" gives null
                            // and ends here before any navigation.
                            if (mAmount == null) {
                                AlifAlert.showAlert(
                                    requireContext(),
                                    message = getString(R.string.qr_scan_is_unsupported)
                                )
                                navigateUp()
                                return@let
                            }
                            // The invoice is the bill number sub-field of the top-level additional
                            // data field.
                            val mInvoice = m.additionalDataField.value.billNumber.value
                            // Point of initiation method is read from the nested tag 31 payload,
                            // not from the top-level one.
                            val pim =
                                (DecoderMpm.decode(
                                    m.merchantAccountInformation["31"]?.value.toString(),
                                    MerchantPresentedMode::class.java
                                ) as MerchantPresentedMode).pointOfInitiationMethod.value
                            val terminalLabel = m.additionalDataField.value.terminalLabel.value
                            // Argument order is name, amount, invoice, initiation method, terminal
                            // label.
                            val qrInfo = QrInfo(
                                mName,
                                mAmount,
                                mInvoice,
                                pim,
                                terminalLabel
                            )
                            // The confirm screen receives QrInfo under the key "qr_data".
                            goToScreenById(
                                R.id.action_cashOutConfirmFragment,
                                bundleOf("qr_data" to qrInfo)
                            )

                        }
                        "C1543857" -> {

                            // This branch reads no amount, so it has no whole-number check; it
                            // uses the store label, nested initiation method, city and name.
                            val storeLabel = m.additionalDataField.value.storeLabel.value
                            val pim =
                                (DecoderMpm.decode(
                                    m.merchantAccountInformation["31"]?.value.toString(),
                                    MerchantPresentedMode::class.java
                                ) as MerchantPresentedMode).pointOfInitiationMethod.value
                            val merchantCity = m.merchantCity.value
                            val merchantName = m.merchantName.value
                            // Passed under the key "qr_info", which differs from the "qr_data" key
                            // of the other branch.
                            val data = WithdrawalsQrData(
                                storeLabel,
                                pim,
                                merchantCity,
                                merchantName
                            )
                            goToScreenById(
                                R.id.action_withdrawalCashConfirmFragment,
                                bundleOf("qr_info" to data)
                            )

                        }
                        else -> {
                            // Any indicator other than the two above lands here.
                            AlifAlert.showAlert(
                                requireContext(),
                                message = getString(R.string.qr_scan_is_unsupported)
                            )
                            navigateUp()
                        }
                    }
                } else {
                    // Reached when the CRC check fails.
                    AlifAlert.showAlert(
                        requireContext(),
                        message = getString(R.string.qr_scan_is_unsupported)
                    )
                    navigateUp()
                }
            }
        }

        // Candidate points during scanning are ignored.
        override fun possibleResultPoints(resultPoints: List<ResultPoint?>?) {
        }
    }

    private fun initDataBinding() {
        // The decode is armed before the permission answer; the preview is shown and resumed only
        // in the grant branch below.
        binding.preview.decodeSingle(callback)


        // Without a camera flash feature the toggle keeps its layout visibility and gets no
        // listener.
        if (isDeviceSupportsFlash()) {
            binding.flashlightToggle.visibility = View.VISIBLE
            binding.flashlightToggle.setOnClickListener {
                // The flag flips first, then the icon follows it, and setTorch applies the new
                // value.
                if (isTorch) {
                    isTorch = false
                    binding.flashlightToggle.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_flash_off_24px
                        )
                    )
                } else {
                    isTorch = true
                    binding.flashlightToggle.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_flash_on_24px
                        )
                    )
                }
                binding.preview.setTorch(isTorch)
            }
        }

        binding.backButton.setOnClickListener {
            // The back button defers to the activity's back handling.
            activity?.onBackPressed()
        }

        permissionManager.request(Permission.Camera)
            .rationale(
                getString(R.string.permission_camera) + " " + getString(R.string.permission_camera_qr),
                R.drawable.permission_camera
            )
            .checkPermission {
                when (it) {
                    true -> {
                        binding.preview.setVisibility(View.VISIBLE)
                        binding.preview.resume()
                    }
                    else -> {
                        // On denial the preview is not shown; Utils.setUpPermission handles the
                        // rest with the context.
                        Utils.setUpPermission(requireContext())
                    }
                }
            }
    }

    private fun isDeviceSupportsFlash(): Boolean {
        // With no attached activity or package manager this reports no flash.
        return activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) ?: false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets data-bound expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onPause() {
        // Pause and resume follow the fragment so the camera preview stops while the fragment is
        // not in front.
        binding.preview.pause()
        super.onPause()
    }

    override fun onResume() {
        binding.preview.resume()
        super.onResume()
    }

    override fun onStart() {
        // The host must be HomeActivity, or this cast throws.
        super.onStart()
        (activity as HomeActivity).statusBarVisibility(true, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's soft input mode is set for the whole window, not only this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The action bar is hidden so the scanner fills the screen.
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        supportActionBar?.hide()
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        initDataBinding()
    }

}
