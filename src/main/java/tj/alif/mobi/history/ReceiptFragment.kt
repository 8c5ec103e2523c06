/*
 * Shows the receipt for one past transaction and lets the user share it as an image. On view
 * creation it reads a HistoryPayload argument, shows a progress dialog and observes the receipt
 * from the view model. A response with code 200 and a payload fills the layout from the receipt's
 * props and stamp together with the history fields; any other response shows an alert with its
 * message. The send button draws the shareContent view into a bitmap, writes it as a JPEG file,
 * turns it into a FileProvider URI and opens a share chooser.
 */
package tj.alif.mobi.history

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.databinding.ReceiptFragmentBinding
import tj.alif.mobi.utils.ImageUtils
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.core.common.utils.Utils as CommonUtils

@AndroidEntryPoint(Fragment::class)
class ReceiptFragment : Hilt_ReceiptFragment() {
    /**
     * Inflated on first access from the fragment's own layoutInflater, so onCreateView returns
     * this same binding on every call.
     */
    private val binding by lazy { ReceiptFragmentBinding.inflate(layoutInflater) }
    /**
     * Set at the end of initDataBinding from the "historyDetails" argument; setReceiptFields reads
     * it, so that method must not run before the argument is read.
     */
    private lateinit var historyDetails: HistoryPayload

    private val viewModel by lazy {
        ViewModelProvider(this)[HistoryDetailsViewModel::class.java]
    }

    /**
     * Draws the view at its measured size, so the view must already be laid out; a view not yet
     * measured has zero width or height.
     */
    private fun captureScreen(view: View): Bitmap {
        var returnedBitmap: Bitmap? = null
        try {
            returnedBitmap =
                Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(returnedBitmap))
        } catch (ignored: Exception) {
        }
        return returnedBitmap!!
    }

    private fun getPromsStamp() {
        viewModel.getReceipt().observe(viewLifecycleOwner, { receiptModel ->
            AlifAlert.showProgressDialog(false)
            // Props and stamp are force-unwrapped, so a 200 response whose payload lacks either
            // one throws here.
            if (receiptModel.code == 200 && receiptModel.payload != null) {
                setReceiptFields(
                    receiptModel.payload!!.props!!,
                    receiptModel.payload!!.stamp!!
                )
            } else AlifAlert.showAlert(requireContext(), "", receiptModel.message)
        })
    }

    private fun initDataBinding() {
        binding.commonToolbar.title.text = getString(R.string.history_receipt_title)
        // Hidden again with showProgressDialog(false) as soon as the observer receives any receipt
        // result, whether it succeeded or failed.
        AlifAlert.showProgressDialog(show = true, fragmentManager = parentFragmentManager)
        // The observer calls setReceiptFields, which reads historyDetails; LiveData delivers to
        // the view lifecycle owner only once it is started, which is after this method has
        // assigned historyDetails.
        getPromsStamp()
        binding.commonToolbar.toolbar.setNavigationOnClickListener { v ->
            Navigation.findNavController(
                v
            ).navigateUp()
        }

        binding.sendButton.setOnClickListener {
            shareImage()
        }
        // Throws if the "historyDetails" argument is missing.
        historyDetails = arguments?.getParcelable<HistoryPayload>("historyDetails")!!
    }

    // Writes the bitmap as a JPEG into a new image file; throws IOException if writing fails
    private fun saveBitmapOnPrivateContentResolver(image: Bitmap): File? {

        val imageFile: File
        try {
            imageFile = ImageUtils.createImageFile(requireContext())

            val outputStream = FileOutputStream(imageFile)
            // JPEG quality on the 0–100 scale passed to Bitmap.compress.
            val quality = 90
            image.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

            outputStream.close()

            return imageFile
        } catch (e: IOException) {
            throw e
        }

        return null

    }

    private fun setReceiptFields(props: String, stamp: String) {
        // Builds API levels below O use the older date conversion; O and above use the newer one.
        val date = when {
            android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O -> {
                Utils.convertDateFormatOld(historyDetails.date)
            }
            else -> {
                Utils.convertDateFormatNew(historyDetails.date)
            }
        }
        // An empty commission and a literal "0" both display the no-commissions text.
        val commission: String = if (historyDetails.commission.isNotEmpty()) {
            if (historyDetails.commission == "0") getString(R.string.no_commissions)
            else historyDetails.commission
        } else
            getString(R.string.no_commissions)

        val amount =
            CommonUtils.currencyFormatter(
                requireContext(),
                historyDetails.amount,
                historyDetails.amountCurrency
            )
        // An empty commission leaves the amount string as it is; otherwise the amount is parsed as
        // a double and the number extracted from the commission is added. A commission of "0" is
        // not empty, so an amount of "100" becomes the string "100.0" plus whatever extractNumber
        // returns.
        val total =
            when (historyDetails.commission.isEmpty()) {
                true -> {
                    historyDetails.amount
                }
                else -> {
                    (historyDetails.amount.toDouble() + CommonUtils.extractNumber(historyDetails.commission)).toString()
                }
            }
        // Payments show the destination account; every other operation type shows the destination
        // account name.
        val receiverAccount =
            when (historyDetails.operationType) {
                "payment" -> historyDetails.destAccount
                else -> historyDetails.destAccountName
            }
        when {
            // The gate transaction row is shown only when a destGateTransactionId is present.
            historyDetails.destGateTransactionId.isNotNullOrEmpty() -> {
                binding.llQOVItem.visibility = View.VISIBLE
                binding.historyQovTransactionIdReceipt.text = historyDetails.destGateTransactionId ?: ""

            }
            else -> {
                binding.llQOVItem.visibility = View.GONE
            }
        }
        binding.historyServiceReceipt.text = historyDetails.description
        binding.historyTransactionIdReceipt.text =
            if (historyDetails.transactionId.isNotNullOrEmpty()) historyDetails.transactionId
            else ""
        binding.historyReceiverAccountReceipt.text = receiverAccount
        binding.dateAndTimeReceipt.text = date
        binding.amountTitleReceipt.text = amount
        binding.commissionReceipt.text = commission

        // The conversion and rate rows appear only when both currencies are set and they differ.
        if (historyDetails.amountCurrency.isNotEmpty() && historyDetails.convertedAmountCurrency.isNotEmpty() && historyDetails.amountCurrency != historyDetails.convertedAmountCurrency) {
            binding.convertedAmountWrapper.visibility = View.VISIBLE
            binding.rateWrapper.visibility = View.VISIBLE
            // Example: with amountCurrency A, convertedAmountCurrency B and wallet currency B, the
            // wallet differs from A, so the rate is labelled with B; with wallet currency A, it is
            // labelled with A.
            val currency: String =
                if (SettingsHelper.walletCurrency != historyDetails.amountCurrency) {
                    historyDetails.convertedAmountCurrency
                } else historyDetails.amountCurrency
            binding.rateTxt.text = CurrencyHelper.setCurrentRate(
                requireContext(),
                "en",
                historyDetails.currencyRate, currency
            )
            // An empty converted amount leaves amountConverted with its layout text while the row
            // is still made visible.
            if (historyDetails.convertedAmount.isNotEmpty())
                binding.amountConverted.text = CommonUtils.currencyFormatter(
                    requireContext(),
                    historyDetails.convertedAmount,
                    historyDetails.convertedAmountCurrency
                )
        }
        // Shown with convertedAmountCurrency, independently of the currency comparison above.
        if (historyDetails.convertedCommission.isNotEmpty()) {
            binding.convertedCommissionView.visibility = View.VISIBLE
            binding.convertedCommissionReceipt.text = CommonUtils.diramToSomoni(
                requireContext(),
                historyDetails.convertedCommission, historyDetails.convertedAmountCurrency
            )
        }
        binding.historyTotalReceipt.text =
            CommonUtils.currencyFormatter(requireContext(), total, historyDetails.amountCurrency)
        // The "method" argument is read with requireArguments, so it throws if the fragment has no
        // arguments at all.
        binding.paymentMethodReceipt.text = requireArguments().getString("method")
        binding.stamp.text = stamp
    }

    private fun shareImage() {
        // Only the shareContent part of the layout is captured, not the toolbar or the send
        // button.
        val share = captureScreen(binding.shareContent)
        try {
            val file = saveBitmapOnPrivateContentResolver(share)
            // A JPEG that could not be written throws IOException, which the catch below reports
            // with an alert.
            if (file != null) {
                // The authority string must match the provider that the manifest declares, or
                // getUriForFile throws.
                val fileUri = FileProvider.getUriForFile(
                    requireActivity(),
                    "tj.alif.mobi.provider",
                    file
                )
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // The stream extra carries the JPEG; the subject and text extras are empty
                // strings.
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "")
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                startActivity(
                    Intent.createChooser(
                        shareIntent, getString(
                            R.string.history_share_cover
                        )
                    )
                )
            }

        } catch (error: IOException) {
            AlifAlert.showAlert(requireContext(), message = getString(R.string.error_cannot_save))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All listeners and data loading start here, after the view exists, because
        // initDataBinding uses viewLifecycleOwner and the fragment's arguments.
        initDataBinding()
    }
}
