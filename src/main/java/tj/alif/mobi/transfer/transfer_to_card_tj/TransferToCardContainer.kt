/*
 * Hosts the card-transfer Compose screen inside a Fragment and passes its results to the next
 * step. onCreateView copies the navigation arguments into fields, registers a "cardNumber"
 * fragment-result listener and returns a ComposeView that renders TransferToCardWrapper. When a
 * card number arrives, the listener disposes the composition and sets it again with that number,
 * and the wrapper emits it to the view model. On result, the view model's payment properties and
 * the stored fields are packed into the shared bundle, the view model state is reset, and
 * navigation moves to the final phase.
 */
package tj.alif.mobi.transfer.transfer_to_card_tj

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import tj.alif.mobi.R
import tj.alif.mobi.card.scanner.NfcScannerBottomSheet
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.transfer.transfer_to_card_tj.components.CardsTransferEvent

@AndroidEntryPoint(Fragment::class)
class TransferToCardContainer : Hilt_TransferToCardContainer() {

    private var composeView: ComposeView? = null
    /**
     * Created once per fragment instance with an empty callback and reused on every photo-icon
     * tap.
     */
    private val scannerBottomSheet = NfcScannerBottomSheet {}
    private var isTopUp: Boolean = false
    /**
     * Sent with isTopUp as one Pair to TransferToCardMain; stays empty when the "account" argument
     * is absent.
     */
    private var account: String = ""

    /**
     * These lateinit fields are assigned only in onCreateView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uiData: UiTransferCategoryModel
    lateinit var amount: String
    var from: Serializable? = null
    lateinit var accountId: String
    var hasDefaultSelectedMethod: Boolean = false
    /**
     * One bundle is reused by every onResultCallBack call, so a key written by an earlier call,
     * such as "ownCardId", stays when a later call does not overwrite it.
     */
    val bundle = bundleOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val cardsBaseUrl =
            PreferenceHelper.defaultPreference(requireContext()).cardsBaseUrl
        // String arguments fall back to an empty string when their key is missing.
        account = requireArguments().getString("account", "")
        isTopUp = requireArguments().getBoolean("isTopUp", false)
        // The "transferCategory" parcelable is required: without it the !! throws a
        // NullPointerException and the screen is not created.
        uiData = requireArguments().getParcelable("transferCategory")!!
        amount = requireArguments().getString("amount", "")
        from = requireArguments().getSerializable("from")
        accountId = requireArguments().getString("accountId", "")
        hasDefaultSelectedMethod = requireArguments().getBoolean("hasDefaultSelectedMethod")

        // Runs on every onCreateView, so the event is tracked again each time the view is
        // recreated, for example on return from the back stack.
        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.TRANSFER_TO_CARDS)

        // The listener captures cardsBaseUrl from this onCreateView call and rebuilds the content
        // so the wrapper receives scannedCardNumber.
        setFragmentResultListener("cardNumber") { _, bundle ->
            val cardNumber = bundle.getString("cardNumber")
            // composeView is null until the ComposeView below is created, and then the safe call
            // skips the update.
            composeView?.apply {
                disposeComposition()
                setContent {
                    AlifTheme {
                        Log.d("TransferToCardContainer", "With dispose")
                        TransferToCardWrapper(
                            uiData = uiData,
                            cardsBaseUrl = cardsBaseUrl,
                            scannedCardNumber = cardNumber
                        )
                    }
                }
            }
        }

        return ComposeView(requireActivity()).also { view ->
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            view.setContent {
                AlifTheme {
                    Log.d("TransferToCardContainer", "Without dispose")
                    TransferToCardWrapper(
                        uiData = uiData,
                        cardsBaseUrl = cardsBaseUrl
                    )
                }
            }
            // Kept so the card-number listener can replace this view's content later.
            composeView = view
        }

    }

    /**
     * The view model is resolved through hiltViewModel unless a caller passes one in.
     */
    @Composable
    fun TransferToCardWrapper(
        uiData: UiTransferCategoryModel?,
        cardsBaseUrl: String? = null,
        viewModel: TransferToCardViewModel = hiltViewModel(),
        scannedCardNumber: String? = null,
    ) {
        // Only a non-null, non-empty scanned number is emitted. The emit runs once per scanned
        // number and is not repeated when this wrapper recomposes.
        if (scannedCardNumber.isNotNullOrEmpty()) {
            LaunchedEffect(scannedCardNumber) {
                viewModel.scannedCardNumber.emit(scannedCardNumber.toString())
            }
        }

        // In onResultCallBack, additionalProps is unwrapped with !!, so a null
        // additionalPaymentMethodProp throws before navigation. The card number, button and info
        // block are reset before navigating, so the form is back in its initial state on return.
        TransferToCardMain(
            uiData = uiData,
            cardsBaseUrl = cardsBaseUrl,
            isTopUpData = Pair(isTopUp, account),
            backPressed = {
                findNavController().navigateUp()
            },
            photoIconClicked = {
                if (!scannerBottomSheet.isAdded) {
                    // showNow commits at once, so isAdded is true immediately and a second quick
                    // tap does not show the sheet twice.
                    scannerBottomSheet.showNow(childFragmentManager, "NFC_SCANNER")
                }
            },
            onResultCallBack = {
                Log.d(
                    "TransferToCardContainer",
                    "${viewModel.paymentMethodProperties.value}\n ${viewModel.additionalPaymentMethodProp.value}."
                )
                val props =
                    viewModel.paymentMethodProperties.value
                val additionalProps =
                    viewModel.additionalPaymentMethodProp.value
                bundle.putParcelable("props", props)
                bundle.putString("amount", amount)
                bundle.putBoolean("hasCommission", additionalProps!!.hasCommission)
                bundle.putString("commissionMessage", additionalProps.commissionMsg)
                bundle.putStringArray("gates", additionalProps.gatesHasCommission)
                bundle.putString("cardHolderName", additionalProps.cardHolderName)
                bundle.putSerializable("from", from)
                bundle.putString("accountId", accountId)
                bundle.putBoolean("hasDefaultSelectedMethod", hasDefaultSelectedMethod)
                bundle.putParcelable("category", uiData)
                bundle.putBoolean("isVisaDirect", additionalProps.isVisaDirect)
                bundle.putBoolean("isSupportComment", additionalProps.isSupportComment)
                bundle.putString("gate", additionalProps.gate)
                bundle.putBoolean("destHasCommission", additionalProps.destHasCommission)
                if (requireArguments().getBoolean("isTopUp")) {
                    // ownCardId is copied only in top-up mode and only when non-empty.
                    if (arguments?.getString("ownCardId").isNotNullOrEmpty()) {
                        bundle.putString("ownCardId", requireArguments().getString("ownCardId"))
                    }
                }
                bundle.putString("transferCategory", uiData?.type ?: "")

                // return states & view to initial
                viewModel.onUIEvent(CardsTransferEvent.OnCardNumberChanged(""))
                viewModel.onUIEvent(CardsTransferEvent.OnButtonEnabled(false))
                viewModel.onUIEvent(CardsTransferEvent.OnResetTextFieldInfoBlock)

                Navigation.findNavController(requireView())
                    .navigate(
                        R.id.action_transferToCardContainer_to_transferToCardFinalPhase,
                        bundle
                    )
            }
        )
    }

    /**
     * Declares no members.
     */
    companion object
}
