/*
 * Shows the details of one history transaction in a bottom sheet whose body is a Compose screen,
 * and turns that screen's navigation intents into fragment navigation. onCreateView passes the
 * composable the transaction id or the payload from the list, the fragment-scoped view model and
 * two callbacks: events go straight to the view model, and navigation comes back to
 * detailNavigation. Most navigation paths end in navigateWithDismiss, which closes the sheet and
 * then moves to the destination. repeatTransaction builds destination arguments from a
 * HistoryPayload and, for some operations, waits on one of the view model's LiveData before it
 * navigates. When the dialog is shown, its height is read into sheetHeight, a Compose state, so
 * the screen recomposes with the real height.
 */
package tj.alif.mobi.history.compose

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.R.id.action_global_compose_receiptFragment
import tj.alif.mobi.R.id.action_global_creditsPayContainerFragment
import tj.alif.mobi.R.id.action_global_invoicePayContainerFragment
import tj.alif.mobi.R.id.action_global_onlineChat
import tj.alif.mobi.R.id.action_global_paymentFragment
import tj.alif.mobi.R.id.action_global_toFavorites
import tj.alif.mobi.R.id.action_global_topUpAccountsContainerFragment
import tj.alif.mobi.R.id.action_global_topUpToAlifMobiSecondFragment
import tj.alif.mobi.R.id.action_global_to_TransferToIbanFragment
import tj.alif.mobi.R.id.action_global_transferToCard
import tj.alif.mobi.R.id.design_bottom_sheet
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.closeDialogs
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.model.payment.PaymentData
import tj.alif.mobi.core.model.provider.ProviderFieldsModel
import tj.alif.mobi.core.model.provider.ProviderFieldsModel.Companion.toJsonArray
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.history.presentation.bottomsheets.SupportBottomSheet
import tj.alif.mobi.feature.history.presentation.viewmodel.HistoryDetailViewModel
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.EventIntent
import tj.alif.mobi.feature.history.presentation.viewmodel.intents.NavigationIntent
import tj.alif.mobi.feature.tj.history.databinding.HistoryDetailsTjFragmentBinding
import tj.alif.mobi.help.SupportFragment
import tj.alif.mobi.utils.ProcessDialogType

/**
 * Hilt's base class Hilt_HistoryDetailBottomSheetFragment extends BottomSheetDialogFragment and
 * makes the fragment an injection point, so viewModels() below can produce the Hilt-provided
 * HistoryDetailViewModel.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class HistoryDetailBottomSheetFragment : Hilt_HistoryDetailBottomSheetFragment() {

    /**
     * The view model is scoped to this fragment, so the composable and the repeat flows share one
     * instance and its LiveData.
     */
    private val detailViewModel: HistoryDetailViewModel by viewModels()
    private var _binding: HistoryDetailsTjFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Sheet height in dp, backed by Compose state so that assigning it in setupFullHeight
     * recomposes the content. It stays null until the dialog is first shown, and the composable
     * gets 300 until then.
     */
    var sheetHeight: Int? by mutableStateOf<Int?>(null)
        private set

    /**
     * Receives every NavigationIntent that the composable emits. Intents without a branch here
     * fall through to the empty else and do nothing.
     */
    private fun detailNavigation(intent: NavigationIntent) {
        when (intent) {
            is NavigationIntent.EditAutoPayment -> {
                // The route embeds the id, and the id is also stored separately as an Int. For
                // example, id 42 gives destination "reSchedulePayment/42" and "id" 42.
                val args = bundleOf("destination" to "reSchedulePayment/${intent.id}")
                    .apply {
                        putInt("id", intent.id)
                    }
                navigateWithDismiss(action_global_toFavorites, args)
            }

            is NavigationIntent.CreateAutoPayment -> {
                val providerId = intent.historyPayload.providerId
                val amount = intent.historyPayload.amount
                val fields = intent.historyPayload.providerFields

                // For providerId 42 and amount "10", this gives destination
                // "schedulePayment/42/10", with "id" 42 and "amount" "10" stored as well.
                val args = bundleOf("destination" to "schedulePayment/$providerId/$amount")
                    .apply {
                        putInt("id", providerId)
                        putString("amount", amount)
                        // Inside the list's apply, putString still resolves to the Bundle of the
                        // outer apply, so the payload's providerFields are stored as a JSON array
                        // string. apply returns the non-null list, so the elvis branch runs only
                        // when providerFields is null. It then builds two fields from destAccount
                        // and comment.
                        fields
                            ?.apply {
                                putString("fields", toJsonArray(this).toString())
                            }
                            ?: putString(
                                "fields", toJsonArray(listOf(
                                    ProviderFieldsModel("account", intent.historyPayload.destAccount),
                                    ProviderFieldsModel("comment", intent.historyPayload.comment)
                                )).toString()
                            )
                    }
                navigateWithDismiss(action_global_toFavorites, args)
            }

            is NavigationIntent.OpenReceiptScreen -> {
                // The whole payload is passed under "historyDetails", so the receipt screen needs
                // no further lookup.
                navigateWithDismiss(
                    action_global_compose_receiptFragment,
                    bundleOf("historyDetails" to intent.historyPayload)
                )
            }

            is NavigationIntent.TransferToWallet -> {
                // Only the source account name is passed; the amount and destination are not
                // carried to the wallet top-up screen.
                navigateWithDismiss(
                    action_global_topUpToAlifMobiSecondFragment,
                    bundleOf().apply {
                        putString(
                            "account",
                            intent.historyPayload.sourceAccountName
                        )
                    }
                )

            }

            is NavigationIntent.RepeatTransaction -> {
                repeatTransaction(intent.historyPayload)
            }

            is NavigationIntent.OpenHelpBottomSheet -> {
                // The lambda handles only the three support intents; any other intent it receives
                // is ignored.
                val bottomSheetDialog = SupportBottomSheet { intent ->
                    when (intent) {
                        is NavigationIntent.OpenSupportOnlineChat -> {
                            goToScreenById(action_global_onlineChat)
                            // Navigation runs first, and then every dialog held by the activity's
                            // fragment manager is closed, including this sheet and the support
                            // sheet.
                            requireActivity().supportFragmentManager.closeDialogs()
                        }

                        is NavigationIntent.OpenSupportTelegram -> {
                            SupportFragment.openTelegramChat(requireContext())
                        }

                        is NavigationIntent.OpenSupportPhone -> {
                            SupportFragment.call(requireContext())
                        }

                        else -> {}
                    }
                }

                // The support sheet is shown on the activity's fragment manager, not this
                // fragment's child manager, so its lifetime does not depend on this sheet. Its tag
                // is the instance's toString.
                bottomSheetDialog.show(
                    requireActivity().supportFragmentManager,
                    bottomSheetDialog.toString()
                )
            }

            // The list screen's sheets are opened by HistoryListDestination.
            else -> {}
        }

    }

    /**
     * Dismissing runs onDismiss, which sends HistoryDetailDismissed to the view model, before the
     * navigation call. Every branch that reaches a new screen from this sheet goes through here,
     * except the online-chat path.
     */
    private fun navigateWithDismiss(action: Int, bundle: Bundle) {
        dismiss()
        goToScreenById(action, bundle)
    }

    /**
     * Chooses the repeat screen by comparing the payload's operationType string with each
     * OperationType's value. Some branches navigate at once; others observe a LiveData and
     * navigate only when it emits.
     */
    private fun repeatTransaction(historyPayload: HistoryPayload) {
        when (historyPayload.operationType) {
            OperationType.PAYMENT.value -> {
                // Defaults for a provider payment. The account, the amount and the added service
                // entry may be replaced below before the bundle is used.
                val args = bundleOf(
                    "account" to historyPayload.destAccount,
                    "amount" to historyPayload.amount,
                    "from" to TransitionSource.FROM_HISTORY_REPEAT,
                    "accountId" to historyPayload.sourceAccount,
                    "hasDefaultSelectedMethod" to true,
                    "comment" to historyPayload.comment,
                )
                // Only a leading occurrence of the prefix is removed. For
                // example, prefix "P-" and destAccount "P-123" give account "123".
                if (historyPayload.providerFuncPrefix.isNotNullOrEmpty()) {
                    args.putString(
                        "account",
                        historyPayload.destAccount.removePrefix(historyPayload.providerFuncPrefix)
                    )
                    args.putString("providerFuncPrefix", historyPayload.providerFuncPrefix)
                }

                // A non-empty convertedAmount takes the place of the original amount. For example,
                // amount "100" and convertedAmount "7.5" pass "7.5".
                if (historyPayload.convertedAmount.isNotEmpty()) {
                    args.putString("amount", historyPayload.convertedAmount)
                }

                // A provider lookup is needed before navigating, so providerId 0 or an empty
                // destAccount shows the service-not-found alert instead.
                if (historyPayload.providerId != 0 && historyPayload.destAccount.isNotEmpty()) {

                    // The observer is registered on viewLifecycleOwner, so it stops when the
                    // sheet's view is destroyed. Every emission repeats the field merge and the
                    // navigation below.
                    detailViewModel.getProviderById(historyPayload.providerId)
                        .observe(viewLifecycleOwner) { uiModel ->
                            AlifAlert.setDialog(null)
                            // Copies values from the history's fields into the fetched provider's
                            // fields when their ids match, so the payment form opens prefilled.
                            // Provider fields with no matching id keep their own values.
                            uiModel?.provider?.fields?.forEach { field ->
                                historyPayload.providerFields?.forEach { providerField ->
                                    if (providerField.id == field.id) {
                                        field.value = providerField.value
                                    }
                                }
                            }

                            // "service" is put into args even when it is null, but the code below
                            // navigates only when both the provider and the view exist.
                            val service = uiModel?.provider
                            args.putParcelable("service", service)
                            view?.apply {
                                if (service == null) return@apply
                                // Routes by the provider's numeric id. Ids 9 and 10 reuse args,
                                // while 17 passes only a PaymentData built from amount and
                                // sourceAccount.
                                when (service.id) {
                                    9 -> {
                                        navigateWithDismiss(action_global_creditsPayContainerFragment, args)
                                    }

                                    17 -> {
                                        navigateWithDismiss(
                                            action_global_invoicePayContainerFragment,
                                            bundleOf(
                                                "paymentData" to PaymentData(
                                                    historyPayload.amount,
                                                    historyPayload.sourceAccount
                                                )
                                            )
                                        )
                                    }

                                    10 -> {
                                        navigateWithDismiss(
                                            action_global_topUpAccountsContainerFragment,
                                            args
                                        )
                                    }

                                    else -> {
                                        navigateWithDismiss(action_global_paymentFragment, args)
                                    }
                                }
                            }
                        }
                } else {
                    // Shows an alert with the service_not_found text and no title; the sheet stays
                    // open.
                    AlifAlert.showAlert(
                        requireContext(),
                        null,
                        getString(R.string.service_not_found)
                    )
                }
            }

            // Transfers branch first on the destination gate, then on a case-insensitive card
            // account type, and otherwise go to the wallet top-up screen.
            OperationType.TRANSFER.value -> {
                when {
                    // These four gates share one flow, and the destination account is used as the
                    // lookup key. The string match is exact and case-sensitive.
                    historyPayload.destAccountGate == "iban" ||
                            historyPayload.destAccountGate == "procardpay" ||
                            historyPayload.destAccountGate == "unionpay" ||
                            historyPayload.destAccountGate == "upt" -> {
                        val iban = historyPayload.destAccount

                        // The spinner stays up until getUIModel emits; each emission hides it and
                        // navigates.
                        AlifAlert.showProgressDialog(
                            true,
                            parentFragmentManager,
                            ProcessDialogType.SPINNING,
                            getString(R.string.loading_txt)
                        )

                        // The emitted model may be null, in which case "option" and "subTitle" are
                        // passed as null while "iban" is always set.
                        detailViewModel.getUIModel(iban).observe(viewLifecycleOwner) { uiModel ->
                            AlifAlert.showProgressDialog(
                                false,
                                parentFragmentManager,
                                ProcessDialogType.SPINNING,
                                getString(R.string.loading_txt)
                            )
                            navigateWithDismiss(
                                action_global_to_TransferToIbanFragment,
                                bundleOf().apply {
                                    putParcelable("option", uiModel)
                                    putString("subTitle", uiModel?.title)
                                    putString("iban", iban)
                                }
                            )
                        }
                    }

                    // Card destinations have three paths: phoneToken passes the phone and masked
                    // number, shortcut passes a saved card id, and any other method first loads
                    // the transfer category.
                    historyPayload.destAccountType.equals(AccountType.CARD.value, true) -> {
                        when {
                            historyPayload.destAddressMethod == "phoneToken" -> {
                                navigateWithDismiss(
                                    action_global_transferToCard,
                                    bundleOf(
                                        "destAddressMethod" to "phoneToken",
                                        "phoneNumber" to historyPayload.destAccount,
                                        "maskedNumber" to historyPayload.destAccountName
                                    )
                                )
                            }

                            historyPayload.destAddressMethod == "shortcut" -> {
                                navigateWithDismiss(
                                    action_global_transferToCard,
                                    bundleOf(
                                        "destAddressMethod" to historyPayload.destAddressMethod,
                                        "cardId" to historyPayload.destAccount
                                    )
                                )
                            }

                            else -> {
                                // The emitted transfer method becomes "transferCategory";
                                // navigation waits for that emission.
                                detailViewModel.getTransferMethod().observe(viewLifecycleOwner) {

                                    navigateWithDismiss(
                                        action_global_transferToCard,
                                        bundleOf(
                                            "amount" to historyPayload.amount,
                                            "account" to historyPayload.destAccount,
                                            "transferCategory" to it,
                                            "from" to TransitionSource.FROM_HISTORY_REPEAT,
                                            "accountId" to historyPayload.sourceAccount,
                                            "hasDefaultSelectedMethod" to true
                                        )
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        // Unlike the payment branch, this uses destAccountName as "account" and
                        // adds the display name under "name".
                        val args = bundleOf(
                            "amount" to historyPayload.amount,
                            "account" to historyPayload.destAccountName,
                            "from" to TransitionSource.FROM_HISTORY_REPEAT,
                            "accountId" to historyPayload.sourceAccount,
                            "hasDefaultSelectedMethod" to true,
                            "name" to historyPayload.destAccountDisplayName
                        )
                        // Navigates only while the fragment has a view; with no view, nothing
                        // happens.
                        view?.apply {
                            navigateWithDismiss(action_global_topUpToAlifMobiSecondFragment, args)
                        }
                    }
                }

            }

            // Both operation types open the wallet top-up screen with the same arguments, without
            // a "name".
            OperationType.TOPUP.value, OperationType.INTERNATIONALTRANSFER.value -> {
                val args = bundleOf(
                    "amount" to historyPayload.amount,
                    "account" to historyPayload.destAccountName,
                    "from" to TransitionSource.FROM_HISTORY_REPEAT,
                    "accountId" to historyPayload.sourceAccount,
                    "hasDefaultSelectedMethod" to true
                )
                view?.apply {
                    navigateWithDismiss(
                        action_global_topUpToAlifMobiSecondFragment,
                        args
                    )
                }
            }

            // Same three-way choice as the card transfer branch above: phoneToken, shortcut, or a
            // transfer-method lookup.
            OperationType.C2C.value, OperationType.TRANSFER_TO_CARD.value, OperationType.CASHOUT.value -> {
                when {
                    historyPayload.destAddressMethod == "phoneToken" -> {
                        navigateWithDismiss(
                            action_global_transferToCard,
                            bundleOf(
                                "destAddressMethod" to "phoneToken",
                                "phoneNumber" to historyPayload.destAccount,
                                "maskedNumber" to historyPayload.destAccountName
                            )
                        )
                    }

                    historyPayload.destAddressMethod == "shortcut" -> {
                        navigateWithDismiss(
                            action_global_transferToCard,
                            bundleOf(
                                "destAddressMethod" to historyPayload.destAddressMethod,
                                "cardId" to historyPayload.destAccount
                            )
                        )
                    }

                    else -> {
                        detailViewModel.getTransferMethod().observe(viewLifecycleOwner) {
                            navigateWithDismiss(
                                action_global_transferToCard,
                                bundleOf(
                                    "amount" to historyPayload.amount,
                                    "account" to historyPayload.destAccount,
                                    "transferCategory" to it,
                                    "from" to TransitionSource.FROM_HISTORY_REPEAT,
                                    "accountId" to historyPayload.sourceAccount,
                                    "hasDefaultSelectedMethod" to true
                                )
                            )
                        }
                    }
                }
            }

            else -> {
                // Unknown operation types only show a long toast made from the raw type string and
                // the not_found text; the sheet stays open.
                Toast.makeText(
                    requireContext(),
                    historyPayload.operationType + " " + getString(R.string.not_found),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Converts the sheet's pixel height to dp by dividing by the screen density. For example, 1680
     * px at density 2.625 gives 640. Then it forces the sheet into the expanded state.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val sheet = bottomSheetDialog.findViewById<FrameLayout>(design_bottom_sheet)
        // The 300 fallback applies only when the design_bottom_sheet view is not found.
        sheetHeight = sheet?.let { (it.height / resources.displayMetrics.density).toInt() } ?: 300

        val behavior = BottomSheetBehavior.from<FrameLayout?>(sheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view is read only once the dialog is shown, which is when its height is taken.
        dialog.setOnShowListener { di ->
            setupFullHeight(di as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container, because the dialog attaches the returned
        // root itself.
        _binding = HistoryDetailsTjFragmentBinding.inflate(inflater, container, false)
        val view = binding.root
        // Both arguments are optional and may be null. The composable receives them both and
        // decides how to load the detail.
        val transactionId: String? = arguments?.getString("transactionID")

        // The payload handed over from the history list, if any, read with the Parcelable getter.
        val historyPayloadFromList: HistoryPayload? = arguments?.getParcelable<HistoryPayload>("history")

        binding.composeView.apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed,
            // matching the binding's lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlifTheme {
                    // Reading sheetHeight inside setContent subscribes the composition to it, so
                    // setupFullHeight's assignment triggers a recomposition.
                    HistoryDetailBottomSheet(
                        transactionId = transactionId,
                        historyDetailViewModel = detailViewModel,
                        historyPayloadFromList = historyPayloadFromList,
                        navigationDispatcher = { detailNavigation(it) },
                        eventDispatcher = detailViewModel::eventDispatcher,
                        sheetHeight = sheetHeight ?: 300
                    )
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held after the view goes
        // away.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether from navigateWithDismiss, a swipe or a back press, and
        // tells the view model the detail sheet closed.
        detailViewModel.eventDispatcher(EventIntent.HistoryDetailDismissed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers follow the view lifecycle, so they are removed in onDestroyView and
        // re-added if the view is created again.
        detailViewModel.progressLiveData.observe(viewLifecycleOwner, progressObserver)
        detailViewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
    }

    /**
     * Each error string from the view model becomes an alert with no title, shown through the
     * current context.
     */
    private val errorObserver =
        Observer<String> { res ->
            AlifAlert.showAlert(
                requireContext(),
                null,
                res
            )
        }

    /**
     * true shows the progress dialog and false hides it, through the parent fragment manager.
     * These observers are initialized when the fragment is constructed, so they exist before
     * onViewCreated uses them.
     */
    private val progressObserver =
        Observer<Boolean> { res ->
            AlifAlert.showProgressDialog(
                res,
                parentFragmentManager
            )
        }
}
