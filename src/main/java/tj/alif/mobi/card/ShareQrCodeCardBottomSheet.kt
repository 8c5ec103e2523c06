/*
 * A bottom sheet that shows a card's deep link as a QR code next to the card mask, and lets the
 * user share either the rendered screen or the link text. newInstance stores both values in the
 * fields and in the arguments bundle. onCreate reads them back from the arguments, so a recreated
 * fragment keeps them. onViewCreated then draws the QR code and wires the click handlers, which
 * needs the binding that onCreateView inflated.
 */
package tj.alif.mobi.card

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import tj.alif.mobi.R
import tj.alif.mobi.databinding.BottomSheetShareQrCodeCardBinding
import tj.alif.mobi.utils.Utils

class ShareQrCodeCardBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetShareQrCodeCardBinding

    /**
     * These defaults remain only when the arguments lack the matching key.
     */
    private var deepLink: String = ""
    private var cardMask: String = ""

    private fun generateQr() {
            val multiFormatWriter = MultiFormatWriter()
            // Encodes a 400 by 400 pixel matrix and shows the same bitmap in both image views.
            val bitMatrix = multiFormatWriter.encode(deepLink, BarcodeFormat.QR_CODE, 400, 400)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            binding.myQR.setImageBitmap(bitmap)
            binding.qr.setImageBitmap(bitmap)
    }


    /**
     * Sends the text straight to ACTION_SEND without wrapping it in a chooser.
     */
    private fun sendCardId(contact: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, contact)
        }
        startActivity(sendIntent)
    }

    /**
     * Must run after onCreateView assigns binding, since the lateinit property throws if read
     * earlier.
     */
    fun initDataBinding() {
            generateQr()

            binding.qrLayout.setOnClickListener {
                // Shares an image of screenLayout, the view holding the QR code and mask.
                Utils.shareImage(binding.screenLayout, requireActivity())
            }

            binding.linkLayout.setOnClickListener {
                sendCardId(deepLink)
            }

            binding.mask.text = cardMask
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The elvis operator keeps the current field value when the key is absent.
            deepLink = it.getString(ARG_DEEP_LINK) ?: deepLink
            cardMask = it.getString(ARG_CARD_MASK) ?: cardMask
        }
        // setStyle has to be called here, before the dialog is created, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container.
        binding = BottomSheetShareQrCodeCardBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDataBinding()
    }

    companion object {
        private const val ARG_DEEP_LINK = "deep_link"
        private const val ARG_CARD_MASK = "card_mask"

        fun newInstance(deeplink: String, cardMask: String): ShareQrCodeCardBottomSheet {
            return ShareQrCodeCardBottomSheet().apply {
                // The bundle is created before the setters run, so their arguments?.putString
                // calls actually store the values.
                arguments = Bundle()
                setDeepLink(deeplink)
                setCardMask(cardMask)
            }
        }
    }

    fun setCardMask(cardMask: String) {
        this.cardMask = cardMask
        // Mirroring the value into arguments lets onCreate restore it after recreation.
        arguments?.putString(ARG_CARD_MASK, cardMask)
    }

    fun setDeepLink(deepLink: String) {
        this.deepLink = deepLink
        arguments?.putString(ARG_DEEP_LINK, deepLink)
    }
}
