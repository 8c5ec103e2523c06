/*
 * Bottom sheet that lets the user read a card over NFC or switch to the camera scanner. Once the
 * view exists it starts an NfcCardDetectService with itself as listener. The service's callbacks
 * toggle the NFC buttons and, on a successful read, play a tone and pass the card to the
 * onCardSuccess callback. The NFC option is hidden for the TJ country code or when NFC is not
 * supported.
 */
package tj.alif.mobi.card.scanner

import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.databinding.NfcScannerBottomSheetBinding
import tj.alif.mobi.nfc.enums.CardDetectionType
import tj.alif.mobi.nfc.models.Card
import tj.alif.mobi.nfc.service.NfcCardDetectService
import tj.alif.mobi.nfc.service.NfcResultListener
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class NfcScannerBottomSheet(
    private val onCardSuccess: (Card) -> Unit
) : BottomSheetDialogFragment(), NfcResultListener {

    lateinit var binding: NfcScannerBottomSheetBinding
    private lateinit var nfcCardDetectService: NfcCardDetectService

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NfcScannerBottomSheetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The service starts only after the binding is inflated, because its callbacks write to
        // the binding.
        nfcCardDetectService = NfcCardDetectService(requireActivity(), this)
        nfcCardDetectService.start()

        binding.enableNfcBtn.setOnClickListener {
            // Sends the user to the system NFC settings and closes the sheet.
            startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
            dismiss()
        }

        // The stored country code must match the enum's name string exactly.
        if (SettingsHelper.getCountryCode() == CountryCode.TJ.name)
            viewGone(binding.nfcScannerBtn)

        binding.nfcScannerBtn.setOnClickListener {
            viewVisible(binding.nfcScannerLayout)
            viewGone(binding.scannerTypeCV)
        }

        binding.openCameraScanner.setOnClickListener {
            dismiss()
            goToScreenById(R.id.action_global_scannerFragment)
        }

    }

    override fun onNfcNotSupported() {
        viewGone(binding.nfcScannerBtn)
    }

    override fun onNfcStateChanged(state: Boolean) {
        // A false state means NFC is off, so the settings button shows.
        binding.enableNfcBtn.visibility = if (!state) View.VISIBLE else View.GONE
    }

    override fun onCardDetect() {

    }

    /**
     * A null card counts as a failed read: only the failure tone plays, and onCardSuccess is not
     * called.
     */
    override fun onCardReadSuccess(card: Card?) {
        if (card != null) {
            playBeep(CardDetectionType.SUCCESS)
            onCardSuccess(card)
        } else
            playBeep(CardDetectionType.FAIL)
    }

    override fun onCardReadFail(error: String?) {

    }

    private fun playBeep(cardDetectionType: CardDetectionType) {
        // A new generator at maximum volume on the alarm stream is built for each beep, and each
        // tone lasts 200 milliseconds.
        val toneGenerator = ToneGenerator(
            AudioManager.STREAM_ALARM,
            ToneGenerator.MAX_VOLUME
        )
        when (cardDetectionType) {
            CardDetectionType.SUCCESS -> {
                toneGenerator.startTone(93, 200)
            }
            CardDetectionType.FAIL -> {
                toneGenerator.startTone(21, 200)
            }
            else -> {
            }
        }
    }

    companion object

}
