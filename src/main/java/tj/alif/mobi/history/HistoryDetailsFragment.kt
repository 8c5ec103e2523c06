/*
 * Shows one transaction-history record in an expanded bottom sheet and offers actions on it: add
 * it to favorites, repeat it, send a message, copy fields, open receipts and contact support.
 * onViewCreated calls initDataBinding. That method takes the HistoryPayload from the arguments,
 * refetching it when it is pending, or loads a record by a "transactionID" string; initBinding
 * then fills the views and wires the buttons from the mutable historyDetails field. The click
 * handlers addFav, repeatTransaction and sendMessage read that same field, so they act on
 * whichever record was bound last. Dialog setup runs earlier: onCreateDialog expands the sheet
 * once it is shown, and onCreateView paints the navigation-bar area of the window.
 */
package tj.alif.mobi.history

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.utils.ConstantsUtils
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.helpers.CurrencyHelper
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.HistoryDetailsFragmentBinding
import tj.alif.mobi.favorite.AddFavoriteFragment
import tj.alif.mobi.feature.history.presentation.bottomsheets.SupportBottomSheet
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent
import tj.alif.mobi.help.SupportFragment
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * The annotation names BottomSheetDialogFragment as the base of the generated
 * Hilt_HistoryDetailsFragment. Extending that generated class makes this a bottom-sheet dialog
 * whose view model can be supplied through Hilt.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class HistoryDetailsFragment : Hilt_HistoryDetailsFragment() {

    /**
     * The binding is built lazily from the fragment's own layoutInflater, not from the inflater
     * passed to onCreateView. It is first touched in onCreateView and its root is returned there,
     * so one binding instance serves the whole fragment.
     */
    private val binding by lazy { HistoryDetailsFragmentBinding.inflate(layoutInflater) }
    /**
     * Assigned only inside addFav, and read only after that assignment, either in the same call or
     * in the provider observer.
     */
    private lateinit var favoritePayload: FavoritePayLoad
    /**
     * Scoped to this fragment. Every remote lookup here returns LiveData from it: the provider,
     * the refetched record, the IBAN UI model, the transfer method and the message result.
     */
    private val viewModel: HistoryDetailsViewModel by viewModels()
    /**
     * Starts as a record of empty strings in the wallet currency. Every path in initDataBinding
     * that calls initBinding first replaces it from the arguments or from a successful fetch, so
     * the views never show this initial value.
     */
    var historyDetails = HistoryPayload(
        "", "", "", "", "", "", "", "", "", "1000", SettingsHelper.walletCurrency, "", "", "", "",
        "", "", "", 1, "", "", "1000", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        emptyList(), false
    )
    /**
     * Provider image URL, set only by setLogo for PAYMENT records. setLogo runs inside
     * initBinding, before any favorite click can happen, and addFav passes this value as the
     * favorite's img.
     */
    private var uri = ""

    companion object {
        /**
         * Stores the record under "history", which is the first key initDataBinding looks for.
         * Callers that only have an id use the "transactionID" key instead.
         */
        fun newInstance(history: HistoryPayload): HistoryDetailsFragment {
            return HistoryDetailsFragment().apply {
                arguments = bundleOf("history" to history)
            }
        }
    }

    /**
     * Builds a FavoritePayLoad for the current record and opens AddFavoriteFragment with the
     * description as title. Transfer-like types build the payload at once and reach the shared
     * show at the end of the method. PAYMENT waits for the provider lookup and shows the dialog
     * from its observer. Every other type only shows a toast.
     */
    private fun addFav() {
        favoritePayload =
            when (historyDetails.operationType) {
                // For these six types, a card destination (compared case-insensitively) is saved
                // as TRANSFER_TO_CARD, with destAccount as the account and destAccountName as the
                // payee. Any other destination keeps its own operation type and stores
                // destAccountName as the account. For example, a TOPUP whose destAccountType is
                // "card" becomes a TRANSFER_TO_CARD favorite.
                OperationType.TRANSFER.value,
                OperationType.TOPUP.value,
                OperationType.INTERNATIONALTRANSFER.value,
                OperationType.C2C.value,
                OperationType.TRANSFER_TO_CARD.value,
                OperationType.CASHOUT.value
                    ->
                    if (historyDetails.destAccountType.equals(AccountType.CARD.value, true)) {
                        // Uses the original amount, converted by Utils.somoniToDiram, and
                        // amountCurrency. Converted values are not used on this path, unlike the
                        // PAYMENT branch.
                        FavoritePayLoad(
                            0,
                            getString(R.string.top_up_alif_mobi),
                            "",
                            0,
                            historyDetails.destAccount,
                            "",
                            "",
                            OperationType.TRANSFER_TO_CARD.value,
                            historyDetails.comment,
                            historyDetails.sourceAccountType,
                            Utils.somoniToDiram(historyDetails.amount),
                            1002L,
                            1,
                            1,
                            "",
                            "",
                            "",
                            currency = historyDetails.amountCurrency,
                            providerFuncPrefix = "",
                            needUpdate = false,
                            destAddressMethod = historyDetails.destAddressMethod,
                            payeeAccountName = historyDetails.destAccountName
                        )
                    } else {
                        // Non-card destinations keep historyDetails.operationType, so the favorite
                        // records the same kind of operation as the history entry.
                        FavoritePayLoad(
                            0,
                            getString(R.string.top_up_alif_mobi),
                            "",
                            0,
                            historyDetails.destAccountName,
                            "",
                            "",
                            historyDetails.operationType,
                            historyDetails.comment,
                            historyDetails.sourceAccountType,
                            Utils.somoniToDiram(historyDetails.amount),
                            1002L,
                            1,
                            1,
                            "",
                            "",
                            "",
                            currency = historyDetails.amountCurrency,
                            providerFuncPrefix = "",
                            needUpdate = false,
                            destAddressMethod = historyDetails.destAddressMethod,
                            payeeAccountName = ""
                        )
                    }

                OperationType.PAYMENT.value -> {
                    // All three values must be present. The description becomes the favorite's
                    // name and the dialog title, so a record without one gets the
                    // unavailable-service alert instead.
                    if (historyDetails.providerId != 0 && historyDetails.destAccount.isNotEmpty() && historyDetails.description.isNotEmpty()
                    ) {
                        AlifAlert.showProgressDialog(true, parentFragmentManager)
                        // The provider result is needed before the dialog opens, because its
                        // info.balance flag becomes needUpdate on the favorite.
                        viewModel.getProviderById(historyDetails.providerId)
                            .observe(viewLifecycleOwner) { result ->

                                var account = historyDetails.destAccount
                                // Stores the bare account, e.g. prefix "99" with account "99123"
                                // gives "123". Only a leading prefix is removed.
                                if (historyDetails.providerFuncPrefix.isNotNullOrEmpty()) {
                                    account =
                                        account.removePrefix(historyDetails.providerFuncPrefix)
                                }

                                // A non-empty convertedAmount takes priority over amount. The
                                // currency at 158 is chosen by a separate test on
                                // convertedAmountCurrency, so the two fallbacks are independent:
                                // an empty convertedAmount with a set convertedAmountCurrency
                                // pairs the original amount with the converted currency.
                                val amount =
                                    if (!historyDetails.convertedAmount.isNullOrEmpty()) historyDetails.convertedAmount
                                    else historyDetails.amount

                                val currency = if (!historyDetails.convertedAmountCurrency.isNullOrEmpty())
                                    historyDetails.convertedAmountCurrency
                                else historyDetails.amountCurrency


                                // needUpdate is false when the result has no provider or no info.
                                // The stored account has any function prefix already removed, and
                                // img is the uri that setLogo built earlier.
                                favoritePayload = FavoritePayLoad(
                                    0,
                                    historyDetails.description,
                                    "",
                                    0,
                                    account,
                                    "",
                                    "",
                                    historyDetails.operationType,
                                    historyDetails.destAccountName,
                                    historyDetails.sourceAccountType,
                                    Utils.somoniToDiram(amount),
                                    historyDetails.providerId.toLong(),
                                    0,
                                    1,
                                    "",
                                    "",
                                    currency = currency,
                                    img = uri,
                                    providerFuncPrefix = historyDetails.providerFuncPrefix,
                                    needUpdate = result.provider?.info?.balance ?: false,
                                    destAddressMethod = historyDetails.destAddressMethod,
                                    payeeAccountName = "",
                                    providerFields = historyDetails.providerFields
                                )

                                AddFavoriteFragment.newInstance(
                                    historyDetails.description,
                                    favorite = favoritePayload
                                ).show(parentFragmentManager, "AddFavoriteFragment")

                            }
                        // The branches that return have type Nothing, so the when can still be
                        // assigned to favoritePayload. Only the transfer branches reach the
                        // assignment and the show below; returning here keeps that show from
                        // reading the lateinit payload before the observer has filled it.
                        return
                    } else {
                        AlifAlert.showAlert(
                            requireContext(),
                            message = getString(R.string.service_not_available)

                        )
                        return
                    }
                }

                else -> {
                    // Unsupported operation types get a short toast and no favorite dialog.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.service_not_available),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }

        // Shared show for the transfer branches, on the parent manager with the same tag the
        // PAYMENT observer uses.
        AddFavoriteFragment.newInstance(
            historyDetails.description,
            favorite = favoritePayload
        ).show(parentFragmentManager, "AddFavoriteFragment")

    }

    /**
     * Puts the text on the primary clip under the label "text" and confirms with a long toast. The
     * receiver and sender long-press listeners set up in initBinding call it.
     */
    fun copyText(text: String) {
        val clipboard =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)

        clipboard.setPrimaryClip(clip)

        Toast.makeText(requireContext(), R.string.copied, Toast.LENGTH_LONG).show()
    }

    /**
     * Reveals the fiscal-receipt button and sets its action to open the webkit route with the URL.
     * An empty or null URL leaves the button as it is.
     */
    private fun fiscalReceipt(taxQrCodeUrl: String?) {

        if (taxQrCodeUrl.isNullOrEmpty()) return

        binding.getFiscalReceipt.viewVisible()

        binding.getFiscalReceipt.setOnClickListener {
            goToOtherScreen(
                R.id.action_global_historyDetailsFragment_to_webkit,
                bundleOf("url" to taxQrCodeUrl)
            )
        }
    }

    /**
     * Dismisses the sheet before navigating, so it is closed when the destination opens. Nearly
     * every repeat, receipt and support route goes through here.
     */
    fun goToOtherScreen(
        resId: Int,
        bundle: Bundle?
    ) {
        dismiss()
        goToScreenById(resId, bundle)
    }

    /**
     * Returns the window height in pixels from the display metrics. setWhiteNavigationBar uses it
     * as the top inset of the navigation-bar layer.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }


    /**
     * Expansion is deferred to the show listener because the sheet's internal frame can only be
     * found once the dialog is shown. The cast holds because the BottomSheetDialogFragment base
     * builds a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { dialogInterface ->
            this.setupFullHeight(dialogInterface as BottomSheetDialog)
        }

        return dialog
    }


    /**
     * Looks up Material's design_bottom_sheet frame and forces STATE_EXPANDED, so the sheet opens
     * at full content height instead of its peek height. The !! throws if that frame is absent.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        val behavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(bottomSheet!!)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * Kept as a field so that initDataBinding registers the same instance on errorLiveData.
     */
    private val errorObserver = Observer<String> { error ->
        AlifAlert.showAlert(requireContext(), message = error)
    }

    /**
     * Shows or hides the shared progress dialog according to each value from progressLiveData.
     */
    private val progressObserver = Observer<Boolean> { progress ->
        AlifAlert.showProgressDialog(progress, parentFragmentManager)
    }


    /**
     * Maps historyDetails onto the views and wires every button. Order matters: later blocks
     * overwrite earlier text and visibility. Examples are the receiver text (set at 298, replaced
     * for bonus at 493, moved into cardHolderName at 599) and the repeat button (shown for
     * approved, hidden again by the later rules).
     */
    private fun initBinding() {

        binding.title.text = historyDetails.description

        // Only the lowercase "payment" literal shows the account number; every other type shows
        // the destination name.
        binding.receiver.text =
            if (historyDetails.operationType == "payment") {
                historyDetails.destAccount
            } else {
                historyDetails.destAccountName
            }

        binding.sender.text = historyDetails.sourceAccountName

        // Empty or "0" commission is shown as "0%", and any other value is shown raw. For example,
        // "0" gives "0%" and "1.5" stays "1.5".
        binding.commission.text =
            if (historyDetails.commission.isEmpty() || historyDetails.commission == "0") {
                "0%"
            } else {
                historyDetails.commission
            }

        // Parses the server timestamp, then re-parses the Date's toString form with the matching
        // pattern to output "dd.MM.yyyy HH:mm". If the first parse gives null, the date view keeps
        // its layout text.
        val date =
            tj.alif.mobi.utils.Utils.createDate(historyDetails.date, "yyyy-MM-dd'T'HH:mm:ss")

        if (date != null) {
            binding.date.text = tj.alif.mobi.utils.Utils.parseDate(
                date.toString(),
                "dd.MM.yyyy HH:mm",
                "EEE MMM dd HH:mm:ss ZZZZ yyyy"
            )
        }

        binding.comment.text = historyDetails.comment

        binding.transactionId.text = historyDetails.transactionId

        binding.terminalId.text = historyDetails.terminalID

        binding.merchant.text = historyDetails.merchant

        binding.merchantAddress.text = historyDetails.merchantStreet

        binding.merchantLayout.isVisible = historyDetails.merchant.isNotEmpty()

        binding.merchantAddressAddLayout.isVisible = historyDetails.merchantStreet.isNotEmpty()

        binding.terminalLayout.isVisible = historyDetails.terminalID.isNotEmpty()

        binding.transactionIdLayout.isVisible = historyDetails.transactionId.isNotEmpty()

        // Evaluated on the receiver text set above, before the bonus and display-name overrides,
        // so those later changes do not affect this visibility.
        binding.receiverLayout.isVisible = binding.receiver.text.toString().isNotEmpty()

        binding.commentLayout.isVisible = historyDetails.comment.isNotEmpty()

        binding.layoutSender.isVisible = historyDetails.sourceAccountName.isNotEmpty()


        // The more button depends only on the operation type, the transaction type and the sender
        // name; see setUpMoreButton.
        setUpMoreButton(
            operationType = historyDetails.operationType,
            transactionType = historyDetails.transactionType
        )

        binding.addToFav.setOnClickListener {
            addFav()
        }

        binding.sendMessage.setOnClickListener {
            sendMessage()
        }

        binding.repeat.setOnClickListener {
            repeatTransaction()
        }

        binding.downloadReceipt.setOnClickListener {
            // Uses childFragmentManager, unlike the other dialogs here, so the receipt sheet is
            // nested inside this fragment.
            ReceiptBottomSheet.newInstance(historyDetails.transactionId, historyDetails.description)
                .show(childFragmentManager, ReceiptBottomSheet.TAG)
        }
        binding.help.setOnClickListener {
            // Maps the three support intents to online chat (through goToOtherScreen, which
            // dismisses this sheet), Telegram or a phone call; any other intent is ignored. The
            // sheet is shown on the activity's supportFragmentManager.
            SupportBottomSheet { intent ->
                when (intent) {
                    is NavigationIntent.OpenSupportOnlineChat -> goToOtherScreen(R.id.action_global_onlineChat, null)
                    is NavigationIntent.OpenSupportTelegram -> SupportFragment.openTelegramChat(requireContext())
                    is NavigationIntent.OpenSupportPhone -> SupportFragment.call(requireContext())
                    else -> {}
                }
            }.show(
                requireActivity().supportFragmentManager,
                "SUPPORT_BOTTOM_SHEET"
            )
        }

        binding.showMenuBtnSender.setOnClickListener {
            // The dialog receives its callback wrapped around this fragment; it is reachable only
            // when setUpMoreButton made the button visible.
            HistoryTransferDialog(callback = InitBindingDialogAction(this))
                .show(parentFragmentManager, "HistoryTransferDialog")
        }

        // Income gets a "+" sign and the Primary500 color. Any other type gets "-" and keeps the
        // default color unless the failed or canceled branch below sets Error. For example, amount
        // "50" on an income shows "+" followed by the formatted value.
        if (historyDetails.transactionType == "income") {
            binding.amount.text =
                "+" + Utils.currencyFormatter(
                    requireContext(),
                    historyDetails.amount,
                    historyDetails.amountCurrency
                )
            binding.amount.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.Primary500
                )
            )
        } else {
            binding.amount.text =
                "-" + Utils.currencyFormatter(
                    requireContext(),
                    historyDetails.amount,
                    historyDetails.amountCurrency
                )
        }

        // Every status other than approved, pending included, shows errorReason.
        if (historyDetails.status != "approved") {
            binding.textErrorStatus.text = historyDetails.errorReason
        }

        // Pending/blocked, failed and canceled hide repeat; failed also shows help. Approved shows
        // repeat and the success visuals. An unlisted status changes nothing here.
        when (historyDetails.status) {
            "pending", "blocked" -> {
                with(binding) {
                    repeat.viewGone()
                    statusTitle.text = getString(R.string.history_status_pending)
                    statusImage.setImageResource(R.drawable.ic_pending)
                }
            }

            "failed" -> {
                with(binding) {
                    repeat.viewGone()
                    amount.setTextColor(ContextCompat.getColor(requireContext(), R.color.Error))
                    help.viewVisible()
                    statusTitle.text = getString(R.string.history_status_fail)
                    statusImage.setImageResource(R.drawable.ic_failed)

                }
            }

            "canceled" -> {
                with(binding) {
                    repeat.viewGone()
                    amount.setTextColor(ContextCompat.getColor(requireContext(), R.color.Error))
                    statusTitle.text = getString(R.string.history_status_cancel)
                    statusImage.setImageResource(R.drawable.ic_failed)
                }
            }

            "approved" -> {

                // Visible for now; the hide rules below, and the monitoring block near the end,
                // can still turn it off.
                binding.repeat.viewVisible()

                // The plain receipt button appears only for approved expenses. The
                // isReceiptAvailable check at the end can swap it for the download button.
                if (historyDetails.transactionType == "expense") {
                    binding.getReceipt.visibility = View.VISIBLE
                }
                binding.statusTitle.text = getString(R.string.history_approved)
                binding.layoutStatus.visibility = View.VISIBLE
                binding.status.text = getString(R.string.history_status_success)
                binding.statusImage.setImageResource(R.drawable.ic_check_circle)
                binding.layout1.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.btn_green)

            }
        }

        when {
            // These source-type checks are case-sensitive, while the destination-type checks in
            // this file ignore case.
            historyDetails.sourceAccountType == AccountType.BONUS.value -> binding.method.text =
                getString(R.string.history_pay_from_bonus)

            historyDetails.sourceAccountType == AccountType.WALLET.value -> binding.method.text =
                getString(R.string.history_pay_from_wallet)

            historyDetails.sourceAccountType == AccountType.MOBILE.value -> binding.method.text =
                getString(R.string.history_pay_from_balance)

            historyDetails.sourceAccountType == AccountType.CARD.value -> {

                // A source name of exactly 13 characters is passed as an empty argument; any other
                // length goes into the card string as it is. For example, a 16-character masked
                // card name is shown, and a 13-character name is not.
                val pan = if (historyDetails.sourceAccountName.length != 13) {
                    historyDetails.sourceAccountName
                } else {
                    ""
                }

                binding.method.text = requireContext().getString(R.string.history_pay_from_card, pan)
            }

            historyDetails.sourceAccountType == AccountType.INSTALLMENTS.value -> {
                // The "uz" check ignores case here. The fiscal-receipt check at 555 compares
                // against CountryCode.UZ.name with exact case.
                binding.method.text = if (SettingsHelper.countryCode.equals("uz", true)) getString(R.string.alif_nasia) else getString(R.string.history_pay_from_card, "Салом")
            }

            else -> {
                binding.methodLayout.viewGone()
            }
        }

        // A bonus destination overrides the receiver text chosen at 298 and hides the commission
        // and method rows.
        if (historyDetails.destAccountType.equals(AccountType.BONUS.value, true)) {
            binding.receiver.text = getString(R.string.history_pay_from_bonus)
            binding.commissionLayout.isVisible = false
            binding.methodLayout.isVisible = false
        }

        when {
            // Expenses hide the sender row. Only an income transfer reveals the send-message
            // button, which is the only way to reach sendMessage.
            historyDetails.transactionType == "expense" -> {
                binding.layoutSender.isVisible = false
            }

            (historyDetails.transactionType == "income" && historyDetails.operationType == "transfer") -> {
                binding.sendMessage.visibility = View.VISIBLE
            }
        }

        when {
            (historyDetails.status == "canceled"
                    || historyDetails.status == "failed"
                    || historyDetails.operationType == "cancel"
                    || historyDetails.operationType == "nobillingQr"
                    || historyDetails.transactionType == "income"
                    || historyDetails.operationType == "cashout"
                    || historyDetails.operationType == "paymentQr"
                    || historyDetails.destAccountName.equals("alif.mobi", true)) -> {

                // Any one of the listed conditions is enough to hide both favorite and repeat,
                // overriding the approved branch.
                binding.addToFav.visibility = View.GONE
                binding.repeat.visibility = View.GONE
            }
        }

        when {

            (historyDetails.destAccountType == "system"
                    && historyDetails.sourceAccountType == "card") -> {

                // A system destination paid from a card also hides favorite and repeat.
                binding.addToFav.visibility = View.GONE
                binding.repeat.visibility = View.GONE
            }
        }

        // The divider hides only when favorite, message and receipt are all gone at this point.
        // The monitoring and receipt-availability blocks further down change these buttons after
        // this check.
        if (binding.addToFav.visibility == View.GONE && binding.sendMessage.visibility == View.GONE && binding.getReceipt.visibility == View.GONE) {
            binding.line.visibility = View.GONE
        }

        // Reads the receiver text at press time, so it copies the display name if 600 replaced it.
        // The sender listener copies the raw sourceAccountName.
        binding.receiver.setOnLongClickListener {
            copyText(binding.receiver.text.toString())
            return@setOnLongClickListener true
        }

        binding.sender.setOnLongClickListener {
            copyText(historyDetails.sourceAccountName)
            return@setOnLongClickListener true
        }

        // Passes the whole record plus the method text as currently displayed to the receipt
        // screen.
        binding.getReceipt.setOnClickListener {
            goToOtherScreen(
                R.id.action_global_receiptFragment,
                bundleOf("historyDetails" to historyDetails, "method" to binding.method.text.toString())

            )
        }

        // Requires both a non-empty URL and the UZ country code.
        if (historyDetails.taxQRCodeURL.isNotEmpty() && SettingsHelper.countryCode == CountryCode.UZ.name) {
            fiscalReceipt(historyDetails.taxQRCodeURL)
        }

        // Shows the rate row only when both currencies are set and differ. If the wallet currency
        // differs from amountCurrency, the rate uses the converted currency; otherwise it uses
        // amountCurrency. Example: wallet "TJS", amount "TJS", converted "USD" gives "TJS".
        if (historyDetails.amountCurrency.isNotEmpty() && historyDetails.convertedAmountCurrency.isNotEmpty() && historyDetails.amountCurrency != historyDetails.convertedAmountCurrency) {
            binding.currencyLayout.visibility = View.VISIBLE

            val currencyPair = if (SettingsHelper.walletCurrency != historyDetails.amountCurrency) {
                historyDetails.convertedAmountCurrency
            } else {
                historyDetails.amountCurrency
            }

            binding.currencyRate.text = CurrencyHelper.setCurrentRate(
                requireContext(),
                "",
                rate = historyDetails.currencyRate,
                currency = currencyPair
            )

            if (historyDetails.convertedAmount.isNotEmpty()) {
                binding.convertedAmount.text =
                    Utils.currencyFormatter(
                        requireContext(),
                        historyDetails.convertedAmount,
                        historyDetails.convertedAmountCurrency
                    )
            }
        }

        // Runs after the bindings above. For PAYMENT records it also fills uri, which addFav uses.
        setLogo()

        // The converted commission is formatted with Utils.diramToSomoni in the converted currency
        // and appears only when non-empty.
        if (!historyDetails.convertedCommission.isNullOrEmpty()) {

            binding.convertedCommissionLayout.viewVisible()
            binding.convertedCommission.text =
                Utils.diramToSomoni(
                    requireContext(),
                    historyDetails.convertedCommission,
                    historyDetails.convertedAmountCurrency
                )
        }

        // The receiver text chosen so far moves into the card-holder row, and the receiver shows
        // the display name instead. nobillingQr records keep their receiver text.
        if (historyDetails.destAccountDisplayName.isNotEmpty() && historyDetails.operationType != "nobillingQr") {
            binding.cardHolderName.text = binding.receiver.text.toString()
            binding.receiver.text = historyDetails.destAccountDisplayName
            binding.cardHolderLayout.viewVisible()
        }

        // Runs late so monitoring records lose favorite, repeat, receipt and divider whatever the
        // earlier blocks decided.
        if (historyDetails.source == "monitoring") {
            binding.addToFav.viewGone()
            binding.repeat.viewGone()
            binding.getReceipt.viewGone()
            binding.line.viewGone()
        }

        // Runs with the record that is bound, including one fetched by id or refetched.
        if (historyDetails.isReceiptAvailable) {
            // Placed after the monitoring block, so a monitoring record with a receipt still shows
            // the download button.
            binding.downloadReceipt.viewVisible()
            binding.getReceipt.viewGone()
        }
    }


    /**
     * Chooses the record source. A "history" argument is bound directly unless it is pending; a
     * pending record shows help and is refetched, and initBinding runs with the fetched record on
     * code 200 with a payload, or with the original otherwise. Without that argument, a
     * "transactionID" string is fetched, and the record is bound only on success; otherwise an
     * alert shows the message. With neither key, nothing is bound.
     */
    private fun initDataBinding() {
        arguments?.getParcelable<HistoryPayload>("history")
            ?.let { result ->
                historyDetails = result

                if (historyDetails.status == "pending") {
                    binding.help.viewVisible()
                    AlifAlert.showProgressDialog(true, parentFragmentManager)
                    viewModel.getHistoryByID(historyDetails.transactionId)
                        .observe(viewLifecycleOwner) { result ->
                            AlifAlert.showProgressDialog(false, parentFragmentManager)
                            if (result.code == 200 && result.payload != null) {
                                historyDetails = result.payload!!
                            }
                            initBinding()
                        }
                } else {
                    initBinding()
                }

            } ?: run {
            arguments?.getString("transactionID")?.let { transactionId ->
                AlifAlert.showProgressDialog(true, parentFragmentManager)
                viewModel.getHistoryByID(transactionId)
                    .observe(viewLifecycleOwner) { result ->
                        AlifAlert.showProgressDialog(false)
                        if (result.code == 200 && result.payload != null) {
                            historyDetails = result.payload!!
                            initBinding()
                        } else {
                            AlifAlert.showAlert(requireContext(), message = result.message)
                        }
                    }
            }
        }

        // Both observers use the fragment itself as owner, not viewLifecycleOwner.
        viewModel.progressLiveData.observe(this, progressObserver)
        viewModel.errorLiveData.observe(this, errorObserver)
    }

    /**
     * Opens the screen that matches the operation type, prefilled from the record. Every bundle
     * that carries a source marks it as FROM_HISTORY_REPEAT.
     */
    private fun repeatTransaction() {
        when (historyDetails.operationType) {

            OperationType.PAYMENT.value -> {

                // Starts with the full destAccount and amount. The checks below overwrite them: a
                // prefix is stripped and also sent on its own, so prefix "7" with account "7555"
                // sends "555"; a non-empty convertedAmount replaces amount.
                val bundle = bundleOf(
                    "account" to historyDetails.destAccount,
                    "amount" to historyDetails.amount,
                    "from" to TransitionSource.FROM_HISTORY_REPEAT,
                    "accountId" to historyDetails.sourceAccount,
                    "hasDefaultSelectedMethod" to true,
                    "comment" to historyDetails.comment
                )

                if (historyDetails.providerFuncPrefix.isNotNullOrEmpty()) {
                    bundle.putString(
                        "account",
                        historyDetails.destAccount.removePrefix(
                            historyDetails.providerFuncPrefix
                        )
                    )
                    bundle.putString("providerFuncPrefix", historyDetails.providerFuncPrefix)
                }

                if (historyDetails.convertedAmount.isNotEmpty()) {
                    bundle.putString("amount", historyDetails.convertedAmount)
                }

                // Unlike addFav, the description may be empty here. The provider result and the
                // bundle go to RepeatTransactionObserver, which receives this fragment.
                if (historyDetails.providerId != 0 && historyDetails.destAccount.isNotEmpty()) {

                    viewModel.getProviderById(historyDetails.providerId).observe(
                        viewLifecycleOwner,
                        RepeatTransactionObserver(
                            bundle,
                            this
                        )
                    )

                } else {
                    AlifAlert.showAlert(
                        requireContext(),
                        message = getString(R.string.service_not_found)
                    )
                }
            }

            OperationType.TRANSFER.value -> {
                // IBAN transfers show a spinner, fetch the UI model for the IBAN, hide the spinner
                // and navigate. option may be null, so the subtitle uses a safe call.
                if (historyDetails.destAddressMethod == "iban") {

                    val iban = historyDetails.destAccount

                    AlifAlert.showProgressDialog(
                        true,
                        parentFragmentManager,
                        ProcessDialogType.SPINNING,
                        getString(R.string.loading_txt)
                    )

                    viewModel.getUIModel(iban).observe(viewLifecycleOwner) { option ->
                        AlifAlert.showProgressDialog(
                            false,
                            parentFragmentManager,
                            ProcessDialogType.SPINNING,
                            getString(R.string.loading_txt)
                        )

                        val data = bundleOf(
                            "option" to option,
                            "subTitle" to option?.title,
                            "iban" to iban
                        )
                        goToOtherScreen(R.id.action_global_to_TransferToIbanFragment, data)
                    }

                } else if (historyDetails.destAccountType.equals(
                        AccountType.CARD.value,
                        true
                    )
                ) {
                    // phoneToken and shortcut destinations navigate immediately with their own
                    // keys. Any other card destination waits for getTransferMethod and passes the
                    // category.
                    if (historyDetails.destAddressMethod == "phoneToken") {
                        val data = bundleOf(
                            "destAddressMethod" to "phoneToken",
                            "phoneNumber" to historyDetails.destAccount,
                            "maskedNumber" to historyDetails.destAccountName
                        )
                        goToOtherScreen(R.id.action_global_transferToCard, data)
                    } else if (historyDetails.destAddressMethod == "shortcut") {
                        val data = bundleOf(
                            "destAddressMethod" to historyDetails.destAddressMethod,
                            "cardId" to historyDetails.destAccount
                        )
                        goToOtherScreen(R.id.action_global_transferToCard, data)
                    } else {

                        viewModel.getTransferMethod().observe(viewLifecycleOwner) { category ->
                            val bundle = bundleOf(
                                "amount" to historyDetails.amount,
                                "account" to historyDetails.destAccount,
                                "transferCategory" to category,
                                "from" to TransitionSource.FROM_HISTORY_REPEAT,
                                "accountId" to historyDetails.sourceAccount,
                                "hasDefaultSelectedMethod" to true
                            )

                            goToOtherScreen(R.id.action_global_transferToCard, bundle)
                        }
                    }
                } else {

                    val bundle = bundleOf(
                        "amount" to historyDetails.amount,
                        "account" to historyDetails.destAccountName,
                        "from" to TransitionSource.FROM_HISTORY_REPEAT,
                        "accountId" to historyDetails.sourceAccount,
                        "hasDefaultSelectedMethod" to true
                    )

                    // Navigation only happens while the view exists; other branches here do not
                    // check this.
                    if (view != null)
                        goToOtherScreen(R.id.action_global_topUpToAlifMobiSecondFragment, bundle)

                }
            }

            // Top-ups and international transfers use the destination name as the account, not
            // destAccount.
            OperationType.TOPUP.value, OperationType.INTERNATIONALTRANSFER.value -> {

                val bundle = bundleOf(
                    "amount" to historyDetails.amount,
                    "account" to historyDetails.destAccountName,
                    "from" to TransitionSource.FROM_HISTORY_REPEAT,
                    "accountId" to historyDetails.sourceAccount,
                    "hasDefaultSelectedMethod" to true
                )

                if (view != null)
                    goToOtherScreen(R.id.action_global_topUpToAlifMobiSecondFragment, bundle)
            }

            // Same three-way card routing as the card case of TRANSFER above.
            OperationType.C2C.value, OperationType.TRANSFER_TO_CARD.value, OperationType.CASHOUT.value -> {

                if (historyDetails.destAddressMethod == "phoneToken") {
                    val data = bundleOf(
                        "destAddressMethod" to "phoneToken",
                        "phoneNumber" to historyDetails.destAccount,
                        "maskedNumber" to historyDetails.destAccountName
                    )
                    goToOtherScreen(R.id.action_global_transferToCard, data)
                } else if (historyDetails.destAddressMethod == "shortcut") {
                    val data = bundleOf(
                        "destAddressMethod" to historyDetails.destAddressMethod,
                        "cardId" to historyDetails.destAccount
                    )
                    goToOtherScreen(R.id.action_global_transferToCard, data)
                } else {

                    viewModel.getTransferMethod().observe(viewLifecycleOwner) { category ->
                        val bundle = bundleOf(
                            "amount" to historyDetails.amount,
                            "account" to historyDetails.destAccount,
                            "transferCategory" to category,
                            "from" to TransitionSource.FROM_HISTORY_REPEAT,
                            "accountId" to historyDetails.sourceAccount,
                            "hasDefaultSelectedMethod" to true
                        )

                        goToOtherScreen(R.id.action_global_transferToCard, bundle)
                    }
                }
            }

            else -> {
                // Unknown types show the raw operation type followed by the not-found string.
                Toast.makeText(
                    requireContext(),
                    historyDetails.operationType + " " + getString(R.string.not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The dialog callback builds the JSON body with the transaction id, the typed message, and
     * sourceAccountName as "phone". The button is shown only for income transfers, so that field
     * holds the sender.
     */
    private fun sendMessage() {
        val d = HistorySendMessageDialog { msg ->
            val payloadJson = JSONObject()
            payloadJson.put("transactionId", historyDetails.transactionId)
            payloadJson.put("message", msg)
            payloadJson.put("phone", historyDetails.sourceAccountName)
            viewModel.sendMessage(payloadJson)
                .observe(viewLifecycleOwner, SendMessageObserver(this))
        }

        d.show(parentFragmentManager, "HistorySendMessageDialog")
    }


    /**
     * Loads the image through the loadImage extension, showing loading_img_24 while it loads and
     * history_default_payment if it fails.
     */
    private fun setImage(image: String) {
        val options = RequestOptions()
            .error(R.drawable.history_default_payment)
            .placeholder(R.drawable.loading_img_24)
        binding.logo.loadImage(
            image,
            options
        )
    }

    /**
     * Picks the logo by operation type. Transfer and card types prefix img with cardsBaseUrl; QR
     * and PAYMENT use providersImgUrl. Transfer, card and QR types fall back to a local drawable
     * when img is empty, while PAYMENT always loads base plus img. Types not listed leave the logo
     * unchanged.
     */
    private fun setLogo() {
        val preferences = PreferenceHelper.defaultPreference(requireContext())
        val pImg = preferences.providersImgUrl
        val cImg = preferences.cardsBaseUrl
        when (historyDetails.operationType) {

            OperationType.TRANSFER.value -> {
                if (historyDetails.img.isNotEmpty()) {
                    val options = RequestOptions()
                        .error(R.drawable.ic_wallet_income)
                        .placeholder(R.drawable.loading_img_24)
                    binding.logo.loadImage(
                        cImg + historyDetails.img,
                        options
                    )
                } else binding.logo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_wallet_income
                    )
                )
            }

            OperationType.TRANSFER_TO_CARD.value,
            OperationType.C2C.value -> {

                if (historyDetails.img.isNotEmpty()) {
                    val options = RequestOptions()
                        .error(R.drawable.history_transfer_to_card)
                        .placeholder(R.drawable.loading_img_24)
                    binding.logo.loadImage(
                        cImg + historyDetails.img,
                        options
                    )
                } else binding.logo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.history_transfer_to_card
                    )
                )
            }

            OperationType.CASHOUT.value -> {
                binding.logo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.history_transfer_from
                    )
                )
            }

            // Bonus destinations show the cashback icon; others show the wallet-income icon.
            OperationType.TOPUP.value -> {

                if (historyDetails.destAccountType == AccountType.BONUS.value) {
                    binding.logo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.history_ic_cashback
                        )
                    )
                } else {
                    binding.logo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_wallet_income
                        )
                    )
                }
            }

            OperationType.PAYMENT_QR.value -> {

                if (historyDetails.img.isNotEmpty()) {
                    val options = RequestOptions()
                        .error(R.drawable.history_default_qr)
                        .placeholder(R.drawable.loading_img_24)
                    binding.logo.loadImage(
                        pImg + historyDetails.img,
                        options
                    )
                } else binding.logo.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.history_default_qr
                    )
                )
            }

            // Kept in uri so that addFav can store the same image on the favorite.
            OperationType.PAYMENT.value -> {
                uri = pImg + historyDetails.img
                setImage(uri)
            }

            // Runs after the method block in initBinding, so cancel records lose the method row
            // even if a source type matched.
            OperationType.CANCEL.value -> {
                binding.methodLayout.visibility = View.GONE

            }
        }
    }

    /**
     * Both constant lookups use fixed indexes into ConstantsUtils arrays, and both comparisons
     * ignore case. A sender name containing "api" in any case keeps the button hidden. INVISIBLE,
     * not GONE, keeps the button's space in the layout.
     */
    private fun setUpMoreButton(operationType: String, transactionType: String) {
        if (operationType.equals(
                ConstantsUtils.operationTypes[1],
                true
            ) && transactionType.equals(
                ConstantsUtils.transactionTypes[0],
                true
            ) && !historyDetails.sourceAccountName.lowercase().contains("api")
        ) {
            binding.showMenuBtnSender.visibility = View.VISIBLE
        } else {
            binding.showMenuBtnSender.visibility = View.INVISIBLE
        }
    }

    /**
     * Sets a two-layer window background: an empty layer plus a Primary400 rectangle inset from
     * the top by the full window height, so the color only covers the area below the window, where
     * the navigation bar is. On API 26 and up, the root's systemUiVisibility is set to the
     * light-navigation-bar flag alone.
     */
    @Suppress("DEPRECATION")
    private fun setWhiteNavigationBar(dialog: Dialog?) {
        val window = dialog?.window
        if (window != null) {
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(
                requireActivity().getColor(R.color.Primary400)
            )
            val layers = arrayOf(dimDrawable, navigationBarDrawable)

            val windowBackground = LayerDrawable(layers)
            windowBackground.setLayerInsetTop(1, getWindowHeight())
            window.setBackgroundDrawable(windowBackground)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    }

    /**
     * Ignores the passed inflater and container and returns the lazy binding's root. The dialog
     * already exists here because DialogFragment creates it before the view, so
     * setWhiteNavigationBar can style its window.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = this

        setWhiteNavigationBar(dialog)

        return binding.root
    }


    /**
     * Data loading starts here because the LiveData observers in initDataBinding need
     * viewLifecycleOwner, which exists only after the view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }
}
