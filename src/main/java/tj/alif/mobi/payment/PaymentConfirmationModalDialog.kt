/*
 * Shows a bottom sheet that lists a payment's details so the user can confirm it before it runs,
 * filling a data-bound layout from a PaymentConfirmModel. onCreateDialog adds a show listener that
 * expands the sheet. onCreateView inflates the binding and styles the window and navigation bar.
 * onViewCreated then calls initDataBinding, which needs the binding to be set first. The pay
 * button runs the callback and then closes the sheet, and the sheet also closes whenever the
 * fragment pauses.
 */
package tj.alif.mobi.payment

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.saveOnClickListener
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.databinding.FragmentPaymentConfirmationBinding
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * The model chooses which rows appear and what they say, isVisaDirect adds a warning card, and
 * buttonClickListener is run when the user confirms.
 */
class PaymentConfirmationModalDialog(
    private var paymentConfirmModel: PaymentConfirmModel,
    private val isVisaDirect: Boolean = false,
    private var buttonClickListener: () -> Unit,
) : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentPaymentConfirmationBinding

    /**
     * Finds the Material bottom sheet container by its id and forces it to the expanded state. The
     * !! throws if the container is absent, so this is only called from the show listener, once
     * the sheet view exists.
     */
    private fun BottomSheetDialog.setupFullHeight() {
        val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun initDataBinding() {
        var receiver = getString(R.string.receiver)
        // Sets the receiver label and title for each operation type. For example, QR uses the
        // institution label and the QR title, PAYMENT uses the model's sample text as the label,
        // and MY_HOUSE hides the receiver row. Any other type keeps the default receiver label and
        // the layout's title.
        when (paymentConfirmModel.operationType) {
            OperationType.QR -> {
                receiver = getString(R.string.institution)
                binding.paymentTitle.text = getString(R.string.payment_qr_confirmation)
            }

            OperationType.PAYMENT -> receiver = paymentConfirmModel.sample
            OperationType.TOPUP,
            OperationType.TRANSFER,
            OperationType.C2C,
            OperationType.TRANSFER_TO_CARD,
            -> {
                receiver = getString(R.string.receiver)
                binding.paymentTitle.text = getString(R.string.payment_confirm_transfer)
            }

            OperationType.MY_HOUSE -> {
                binding.receiverTxt.viewGone()
                binding.account.viewGone()
            }

            else -> {}
        }
        if (paymentConfirmModel.issuerName.isNotEmpty()) {
            binding.issuerTxt.viewVisible()
            binding.issuer.viewVisible()
            binding.issuer.text = paymentConfirmModel.issuerName
        }
        val currency = paymentConfirmModel.currency
        val paymentMethod = paymentConfirmModel.paymentMethod
        val convertedAmount = paymentConfirmModel.convertedAmount

        binding.receiverTxt.text = receiver
        binding.amount.text = paymentConfirmModel.amountFormatted
        binding.account.text = paymentConfirmModel.account

        // Bolds the text from the first "(" to the end. For example, "Card (1234)" shows "(1234)"
        // in bold, and text with no bracket is set plain.
        if (paymentMethod.contains("(")) {
            val span = StyleSpan(Typeface.BOLD)

            Utils.setTextWithSpan(
                binding.paymentMethod,
                paymentMethod,
                paymentMethod.substring(paymentMethod.indexOf("(")),
                span,
            )
        } else {
            binding.paymentMethod.text = paymentMethod
        }

        binding.commission.text = paymentConfirmModel.commission

        if (currency.isNotEmpty()) {
            binding.currencyLayout.visibility = View.VISIBLE
            binding.currency.text = currency
        }

        if (convertedAmount.isNotEmpty()) {
            binding.convertedAmountLayout.visibility = View.VISIBLE
            binding.convertedAmount.text = convertedAmount
        }
        if (paymentConfirmModel.withdrawalAmount.isNotEmpty()) {
            binding.withdrawalAmountLayout.visibility = View.VISIBLE
            binding.withdrawalAmount.text = paymentConfirmModel.withdrawalAmount
        }
        // When an owner is present, the rows are swapped: the card holder row shows the account,
        // and the account row, set earlier, is overwritten with the owner.
        if (paymentConfirmModel.owner.isNotEmpty()) {
            binding.cardHolder.viewVisible()
            binding.cardHolderTitle.viewVisible()
            binding.cardHolder.text = paymentConfirmModel.account
            binding.account.text = paymentConfirmModel.owner
        }
        if (paymentConfirmModel.destCardProfile.isNotEmpty()) {
            binding.cardProfileTitle.viewVisible()
            binding.cardProfile.viewVisible()
            binding.cardProfile.text = paymentConfirmModel.destCardProfile
        }
        // The callback runs before dismiss, so the caller acts while the fragment is still
        // attached.
        binding.paymentButton.saveOnClickListener {
            buttonClickListener.invoke()
            dismiss()
        }
        if (isVisaDirect) {
            binding.visaDirectCardView.viewVisible()
            binding.warningInfo.text = getString(R.string.visa_direct_warning)
        }
        when {
            // Only the first matching branch runs. When isOnlyRate is true, the rate is shown with
            // a percent sign whatever the cashback amount is. If neither branch matches, the
            // cashback card is left as the layout defines it.
            paymentConfirmModel.isOnlyRate == true -> {
                binding.cashbackCardView.viewVisible()
                binding.cashbackInfo.text = getText(R.string.cashback)
                binding.cashbackAmount.text = "${paymentConfirmModel.cashBackRate}%"
            }

            // Compares against the literal "0" only. For example, an amount "15" with a rate "3"
            // and isTjCashback not true shows the cashback_info text filled with "3%" and the
            // amount "+ 15".
            paymentConfirmModel.cashbackAmount.isNotNullOrEmpty() &&
                    paymentConfirmModel.cashbackAmount != "0" -> {
                binding.cashbackCardView.viewVisible()
                binding.cashbackInfo.text = if (paymentConfirmModel.isTjCashback == true) {
                    getString(R.string.cashback)
                } else if (paymentConfirmModel.cashBackRate.isNullOrEmpty()) {
                    getString(R.string.myhome_cashback_return)
                } else {
                    getString(R.string.cashback_info, "${paymentConfirmModel.cashBackRate}%")
                }
                binding.cashbackAmount.text = "+ ${paymentConfirmModel.cashbackAmount}"
            }
        }
    }

    /**
     * Height of the whole display in pixels, read fresh on each access. It needs the fragment to
     * be attached to an activity.
     */
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(
                displayMetrics,
            )
            return displayMetrics.heightPixels
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Expansion waits for the show event, because the sheet's container view does not exist
        // before then.
        setOnShowListener {
            (it as BottomSheetDialog).setupFullHeight()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_payment_confirmation,
                container,
                false,
            )
        binding.lifecycleOwner = this
        // Runs after the binding is assigned, because setWhiteNavigationBar reads binding.root.
        setWhiteNavigationBar(dialog)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The sheet never survives a pause, so returning to the screen does not bring the
        // confirmation back.
        dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }

    fun setWhiteNavigationBar(dialog: Dialog?) {
        // Builds a two-layer background. The first layer has no colour set, and the second is
        // white.
        dialog?.window?.let { window ->
            val dimDrawable = GradientDrawable()
            // White layer inset by the window height so only the navigation bar area is covered
            val navigationBarDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
            }
            val layers = arrayOf(dimDrawable, navigationBarDrawable)
            val windowBackground = LayerDrawable(layers)
            // Layer index 1 is the white layer. Its top inset equals the display height, so it
            // only paints below the display area.
            windowBackground.setLayerInsetTop(1, windowHeight)
            window.setBackgroundDrawable(windowBackground)
        }

        // On API 26 and above, the light navigation bar flag draws dark icons so they stay visible
        // on the white bar. Assigning the property replaces any other system UI flags on the root
        // view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.root.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }
}
