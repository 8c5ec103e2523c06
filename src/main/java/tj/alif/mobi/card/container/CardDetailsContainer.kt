/*
 * Hosts the card-details screen: a Compose nav graph inside a fragment that turns the intents the
 * UI emits into navigation, dialogs, view-model requests and Google Pay provisioning. The card and
 * the fromMainScreen flag come from the fragment arguments, and the fragment changes cardName and
 * status on that same card object when results arrive. Google Pay state is checked in a loop:
 * onResume dispatches CheckGoogleToken, the nav graph calls back into checkGooglePayTokenStatus,
 * and that reports the wallet's answer to the view model as HasAddedToGooglePay. Several branches
 * collect view-model flows to react to one-off results such as a fetched PAN, transfer categories,
 * or delete and block outcomes.
 */
package tj.alif.mobi.card.container

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.getNavigationResult
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CardType
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.gpay.CardNetwork
import tj.alif.mobi.core.model.card.gpay.TokenProvider
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.tj.cards.presentation.navigation.CardDetailsNavGraph
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.CardDetailsViewModel
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.CardsDetailIntent
import tj.alif.mobi.feature.tj.cards.presentation.viewmodels.intent.TokenState
import tj.alif.mobi.history.compose.HistoryDetailBottomSheetFragment
import tj.alif.mobi.utils.ProcessDialogType

/**
 * Hilt injects preference when the fragment attaches, so it is set before onCreateView hands it to
 * the nav graph.
 */
@AndroidEntryPoint(Fragment::class)
class CardDetailsContainer : Hilt_CardDetailsContainer() {

    /**
     * Created in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * every Google Pay path assumes onCreate has run.
     */
    private lateinit var tapAndPay: TapAndPayClient
    /**
     * Read lazily from the "card" argument; the !! throws if the argument is absent. Later code
     * changes cardName and status on this same instance.
     */
    private val card by lazy { requireArguments().getParcelable<CardPayload>("card")!! }
    private val viewModel: CardDetailsViewModel by viewModels()
    /**
     * getBoolean falls back to false when the "fromMainScreen" key is missing.
     */
    private val fromMainScreen by lazy { requireArguments().getBoolean("fromMainScreen") }
    /**
     * Held so that a repeated top-up tap can cancel the previous collector before it starts a new
     * one.
     */
    private var topUpJob: Job? = null
    /**
     * Shared by goToTransfer and goToTransferToCard, so starting either cancels a transfer lookup
     * that is still pending.
     */
    private var transferJob: Job? = null

    @Inject
    lateinit var preference: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to the host activity, which pushTokenize and tokenize later also receive as their
        // launch context.
        tapAndPay = TapAndPay.getClient(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each value delivered under "new_name" overwrites card.cardName; tokenizePending later
        // uses that name as the display name.
        return ComposeView(requireContext()).apply {
            getNavigationResult<String>("new_name")?.observe(viewLifecycleOwner) {
                card.cardName = it
            }
            // The nav graph gets two callbacks: navigate for every intent it raises, and
            // checkGooglePayStatus for the token check.
            setContent {
                AlifTheme {
                    CardDetailsNavGraph(
                        detailsViewModel = viewModel,
                        card = card,
                        fromMainScreen = fromMainScreen,
                        preference = preference,
                        navigateToFragment = { navigate(it) },
                        checkGooglePayStatus = { refToken, tokenStatus, cardType ->
                            checkGooglePayTokenStatus(refToken, tokenStatus, cardType)
                        }
                    )
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        // Runs on every resume, so the Google Pay state is checked again whenever the user comes
        // back to the screen.
        super.onResume()
        // Example: an Alif card with gate "procard" and system "master_card" sets both flags, and
        // the next lines pick MASTERCARD. The same card with any other system gives VISA. A
        // non-Alif card, or any gate other than "procard", gives an empty type.
        val isVisa : Boolean = card.isAlifCard == true && card.gate == "procard"
        val isMaster : Boolean = card.isAlifCard == true && card.system == "master_card" && card.gate == "procard"
        val cardType : String = if (isMaster) CardType.MASTERCARD.name else if (isVisa) CardType.VISA.name else ""
        // An empty type means the card gets no Google Pay check at all.
        if (cardType.isNotNullOrEmpty()) {
            // A null id is sent as an empty string, not skipped.
            viewModel.onEventDispatcher(CardsDetailIntent.CheckGoogleToken(card.id ?: "", cardType))
        }
    }

    private fun navigate(cardsDetailIntent: CardsDetailIntent) {
        // The when has no subject, so the first type check that matches runs; an intent type with
        // no branch does nothing.
        when {
            cardsDetailIntent is CardsDetailIntent.NavigateBack -> findNavController().navigateUp()
            cardsDetailIntent is CardsDetailIntent.OpenTapAndPay -> {
                // Only the exact MASTERCARD name selects Mastercard; any other type string,
                // including an empty one, falls through to Visa for both provider and network.
                val tapAndPayProviderId = if (cardsDetailIntent.state.cardType == CardType.MASTERCARD.name) {
                    TokenProvider.MASTERCARD.value
                } else {
                    TokenProvider.VISA.value
                }
                val cardNetwork = if (cardsDetailIntent.state.cardType == CardType.MASTERCARD.name) {
                    CardNetwork.MASTERCARD.value
                } else {
                    CardNetwork.VISA.value
                }
                // The opaque payment card string from the state is passed on as its UTF-8 bytes,
                // without being read here.
                val opcBytes = cardsDetailIntent.state.opcBytes.toByteArray(Charsets.UTF_8)
                // The country code is always "TJ", and state.country fills the locality field.
                val address =
                    UserAddress.newBuilder().setName(cardsDetailIntent.state.fullName)
                        .setAddress1(cardsDetailIntent.state.address)
                        .setLocality(cardsDetailIntent.state.country)
                        .setAdministrativeArea("")
                        .setCountryCode("TJ")
                        .setPostalCode(cardsDetailIntent.state.postalCode)
                        .setPhoneNumber(cardsDetailIntent.state.phoneNumber).build()
                // takeLast(4) keeps the last four characters, for example "4111222233334444" gives
                // "4444", and returns the whole string if it is shorter. The wallet availability
                // check answers true only when refToken is non-empty.
                val pushTokenizeRequest =
                    PushTokenizeRequest.Builder().setOpaquePaymentCard(opcBytes)
                        .setTokenServiceProvider(tapAndPayProviderId)
                        .setNetwork(cardNetwork)
                        .setUserAddress(address)
                        .setLastDigits(cardsDetailIntent.state.cardIdForGooglePay.takeLast(4))
                        .setDisplayName(cardsDetailIntent.state.displayName)
                        .setWalletAvailabilityChecker {
                            cardsDetailIntent.state.refToken.isNotNullOrEmpty()
                        }
                        .build()

                // The provisioning flow's outcome goes back to the host activity as an activity
                // result under request code 3, not through this method.
                tapAndPay.pushTokenize(requireActivity(), pushTokenizeRequest, 3)
            }
            cardsDetailIntent is CardsDetailIntent.OpenTopUpCard -> {
                // Asks the view model for the card's "pan" detail; the collector below waits for
                // it.
                viewModel.onEventDispatcher(
                    CardsDetailIntent.LoadCardInfoDetail(
                        card.id,
                        "pan",
                        card.gate
                    )
                )
                // Collection runs on the view's lifecycleScope, so it stops when the view is
                // destroyed. Each tap replaces the previous collector.
                topUpJob?.cancel()
                // Each emission updates the progress dialog from its loading flag. A non-null PAN
                // hides the dialog and opens the top-up transfer. Failing that, a non-empty error
                // hides the dialog and shows a toast. A state with neither only changes the
                // progress dialog.
                topUpJob = viewModel.cardDetailInfoUiStateForToPopUp.onEach {
                    AlifAlert.showProgressDialog(it.loading, childFragmentManager)
                    if (it.cardPan != null) {
                        AlifAlert.hideProgressDialog()
                        goToTransfer(it.cardPan, card.id)
                    } else if (it.error.isNotNullOrEmpty()) {
                        AlifAlert.hideProgressDialog()
                        AlifAlert.toast(requireView(), it.error)
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            }
            cardsDetailIntent is CardsDetailIntent.OpenMakePayment -> {
                // The card id becomes the payment accountId, and the provider screen opens with a
                // default method already selected.
                card.id.let {
                    val args =
                        bundleOf("accountId" to it, "hasDefaultSelectedMethod" to true)
                    goToScreenById(
                        R.id.action_visaDetailFragment_to_providerFragment,
                        args
                    )
                }
            }
            cardsDetailIntent is CardsDetailIntent.OpenCardRequisitions -> {
                val bundle = bundleOf()
                bundle.putString("cardId", card.id)
                // The gate is always sent as "procard", whatever card.gate holds.
                bundle.putString("gate", "procard")
                bundle.putString("cardType", card.cardType)
                bundle.putString("cardSystem", card.system)
                goToScreenById(
                    R.id.action_cardDetailsFragment_to_visaPropsFragment,
                    bundle
                )

            }
            cardsDetailIntent is CardsDetailIntent.OpenTransferMoney -> {
                goToTransferToCard(card.id)
            }
            cardsDetailIntent is CardsDetailIntent.OpenCardHistory -> {
                // The history screen gets the card id as accountId, plus flags that mark it as
                // opened from a card.
                val args = bundleOf(
                    "init" to true,
                    "accountId" to card.id,
                    "fromCard" to true
                )
                goToScreenById(
                    R.id.action_cardDetailsContainer_to_cardHistoryContainerFragment,
                    args
                )
            }
            cardsDetailIntent is CardsDetailIntent.OpenCardChangePin -> {
                // The card id is passed under the key cardTokenId.
                val args = bundleOf("cardTokenId" to card.id)
                goToScreenById(
                    R.id.action_cardDetailsFragment_to_cardChangePinFragment,
                    args
                )
            }
            cardsDetailIntent is CardsDetailIntent.OpenDeleteCard -> {
                // The trailing block handed to the confirm alert dispatches the delete and then
                // watches its result.
                AlifAlert.showConfirmAlert(
                    requireContext(),
                    getString(R.string.cards_delete_request_title),
                    getString(R.string.cards_delete_request),
                    getString(R.string.yes),
                    getString(R.string.no)
                ) {
                    viewModel.onEventDispatcher(CardsDetailIntent.DeleteCard(card.id))
                    // Collected on the fragment's lifecycleScope, not the view's, so the collector
                    // stays until the fragment itself is destroyed.
                    lifecycleScope.launch {
                        viewModel.deleteCardUiState.collect { deleteCardUiState ->
                            AlifAlert.showProgressDialog(
                                deleteCardUiState.loading,
                                parentFragmentManager
                            )

                            // Only code 200 counts as deleted. It jumps home through the global
                            // action and then shows the success dialog. Otherwise, once the state
                            // carries an error, that error is shown.
                            if (deleteCardUiState.cardModel?.code == 200) {
                                view?.let {
                                    Navigation.findNavController(it)
                                        .navigate(R.id.action_global_homeFragment)
                                }
                                // Shown through parentFragmentManager after the jump home, so the
                                // success dialog does not rely on this fragment's child manager.
                                AlifAlert.showProgressDialog(
                                    true,
                                    parentFragmentManager,
                                    ProcessDialogType.SUCCESS,
                                    getString(R.string.cards_deleted)
                                )
                            } else if (deleteCardUiState.error.isNotNullOrEmpty()) {

                                AlifAlert.showAlert(
                                    requireContext(),
                                    null,
                                    deleteCardUiState.error,
                                )
                            }
                        }
                    }

                }

            }
            cardsDetailIntent is CardsDetailIntent.OpenCardRestrictions -> {
                val args = Bundle().apply {
                    putParcelable("card" , card)
                }
                goToScreenById(
                    R.id.action_cardDetailsFragment_to_visaRestrictionFragment,
                    args
                )
            }
            cardsDetailIntent is CardsDetailIntent.OpenBlockCard -> {
                AlifAlert.showConfirmAlert(
                    requireContext(),
                    getString(R.string.cards_block),
                    getString(R.string.cards_block_desc),
                    getString(R.string.yes),
                    getString(R.string.no)
                ) {
                    // Dispatches the block for this card id and then watches blockCardUiState for
                    // its result.
                    viewModel.onEventDispatcher(CardsDetailIntent.BlockCard(card.id))
                    lifecycleScope.launch {
                        viewModel.blockCardUiState.collect {
                            AlifAlert.showProgressDialog(it.loading, childFragmentManager)
                            if (it.cardModel?.code == 200) {
                                AlifAlert.hideProgressDialog()
                                // On code 200 the shared card is marked "declared" before
                                // navigating back, so the card the previous screen holds already
                                // shows the new status.
                                card.status = "declared"
                                navigate(CardsDetailIntent.NavigateBack)
                            } else if (it.error.isNotNullOrEmpty()) {
                                AlifAlert.showAlert(requireContext(), null, it.error)
                            }
                        }
                    }
                }

            }
            cardsDetailIntent is CardsDetailIntent.OpenUnBlockCard -> {
                // The second argument true turns BlockCard into an unblock request. Unlike
                // blocking, no confirmation is shown first.
                viewModel.onEventDispatcher(CardsDetailIntent.BlockCard(card.id, true))
                lifecycleScope.launch {
                    viewModel.blockCardUiState.collect {
                        AlifAlert.showProgressDialog(it.loading, childFragmentManager)
                        if (it.cardModel?.code == 200) {
                            AlifAlert.hideProgressDialog()
                            // A successful unblock marks the shared card "active", mirroring the
                            // "declared" status set by blocking.
                            card.status = "active"
                            navigate(CardsDetailIntent.NavigateBack)
                        } else if (it.error.isNotNullOrEmpty()) {
                            AlifAlert.showAlert(requireContext(), null, it.error)
                        }
                    }
                }
            }
            cardsDetailIntent is CardsDetailIntent.OpenHistoryDetailFragment -> {
                // The bottom sheet is shown on the activity's fragment manager, tagged with its
                // own toString().
                val bundle = bundleOf("history" to cardsDetailIntent.historyPayload)
                val modal =
                    HistoryDetailBottomSheetFragment().apply { arguments = bundle }
                modal.show(
                    requireActivity().supportFragmentManager,
                    modal.toString()
                )
            }
            cardsDetailIntent is CardsDetailIntent.OpenVSPS -> {
            }
        }
    }

    /**
     * Starts the transfer-method request, then suspends until the first state with a non-null
     * transferCategoryModel. Because first stops collecting after one match, each call navigates
     * at most once.
     */
    private fun goToTransfer(
        cardNumber: String,
        ownCardId: String
    ) {
        viewModel.getTransferMethod()
        transferJob?.cancel()
        transferJob = lifecycleScope.launch {
            // The inner let always sees a non-null model, since first only returns states that
            // passed that check.
            viewModel.transferCategoryModelUiState.first { it.transferCategoryModel != null }.let {
                it.transferCategoryModel?.let { transferMethodResponseModel ->
                    val args = bundleOf(
                        "transferCategory" to transferMethodResponseModel,
                        "account" to cardNumber,
                        "accountId" to card.id,
                        "hasDefaultSelectedMethod" to false,
                        "ownCardId" to ownCardId,
                        "isTopUp" to true
                    )
                    // Opens the transfer as a top-up: the fetched PAN is the account, the card id
                    // is both accountId and ownCardId, and no method is preselected.
                    goToScreenById(
                        R.id.action_cardDetailsContainer_to_transferToCardContainer,
                        args
                    )
                }
            }
        }
    }

    /**
     * Does the same wait as goToTransfer, but opens the transfer without a PAN and with a default
     * method selected.
     */
    private fun goToTransferToCard(cardId: String, ) {
        viewModel.getTransferMethod()
        transferJob?.cancel()
        transferJob = lifecycleScope.launch {
            viewModel.transferCategoryModelUiState.first { it.transferCategoryModel != null }.let {
                it.transferCategoryModel?.let { transferMethodResponseModel ->
                    val args = bundleOf(
                        "transferCategory" to transferMethodResponseModel,
                        "accountId" to cardId,
                        "hasDefaultSelectedMethod" to true)
                    goToScreenById(
                        R.id.action_cardDetailsContainer_to_transferToCardContainer,
                        args
                    )
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun checkGooglePayTokenStatus(token: String, tokenStatus: TokenState, cardType: String) {
        // Picks the provider from TapAndPay's own constants; Mastercard applies only to the exact
        // MASTERCARD name, and everything else uses Visa.
        val tapAndPayProviderId =
            if (cardType == CardType.MASTERCARD.name) TapAndPay.TOKEN_PROVIDER_MASTERCARD else TapAndPay.TOKEN_PROVIDER_VISA
        val cardNetwork =
            if (cardType == CardType.MASTERCARD.name) CardNetwork.MASTERCARD.value else CardNetwork.VISA.value
        // A Tokenized state resumes tokenization of the existing token. Any other state asks the
        // wallet for the token's current status, and the answer arrives in the listener below.
        if (tokenStatus == TokenState.Tokenized)
            tokenizePending(token, tapAndPayProviderId, cardNetwork)
        else {
            tapAndPay.getTokenStatus(tapAndPayProviderId, token)
                .addOnCompleteListener { task ->
                    run {
                        if (task.isSuccessful) {
                            // Needs-identity-verification maps to Tokenized, active maps to
                            // Active, and every other token state reports IN_ACTIVE.
                            when (task.result.tokenState) {
                                TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION -> {
                                    viewModel.onEventDispatcher(
                                        CardsDetailIntent.HasAddedToGooglePay(
                                            TokenState.Tokenized
                                        )
                                    )
                                }
                                TapAndPay.TOKEN_STATE_ACTIVE -> {
                                    viewModel.onEventDispatcher(
                                        CardsDetailIntent.HasAddedToGooglePay(
                                            TokenState.Active
                                        )
                                    )
                                }
                                else -> {
                                    viewModel.onEventDispatcher(
                                        CardsDetailIntent.HasAddedToGooglePay(
                                            TokenState.IN_ACTIVE
                                        )
                                    )
                                }
                            }
                        } else {
                            // On failure, only an ApiException with status code 15003 is reported,
                            // as IN_ACTIVE; any other failure dispatches nothing and leaves the
                            // previous state in place.
                            if ((task.exception as ApiException).statusCode == 15003) {
                                viewModel.onEventDispatcher(CardsDetailIntent.HasAddedToGooglePay(TokenState.IN_ACTIVE))
                            }
                        }
                    }
                }
        }
    }

    /**
     * Resumes tokenization of an already-issued token under request code 1. The display name is
     * card.cardName, or an empty string when it is null.
     */
    private fun tokenizePending(token: String, tapAndPayProviderId: Int, cardNetwork: Int) =
        tapAndPay.tokenize(
            requireActivity(), token, tapAndPayProviderId, card.cardName ?: "", cardNetwork,
            1
        )

}
