package tj.alif.mobi.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ContactsAdapter
import tj.alif.mobi.adapters.PaymentFrequentAdapter
import tj.alif.mobi.card.scanner.NfcScannerBottomSheet
import tj.alif.mobi.cashout.presentation.CashOutLimitBottomSheetDialog
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Luhn
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.contact.CheckWalletPayload
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.transfer.CardsByPhonePayload
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.databinding.TransferToCardInitialPhaseFragmentBinding
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * "To a card" (destination transferToCardFragment): the receiver's card number, typed, handed in ("account", as a
 * favourite or the transfer hub passes it) or picked from the frequent transfers, is checked by its BIN; the
 * holder's name shows and the continue button opens the amount screen (TransferToCardFinalPhase) for that card.
 * A receiver's phone ("phoneToken": "phoneNumber", "maskedNumber", or a contact tapped) finds the cards and the wallet
 * of that number; a card shortcut ("shortcut": "cardId") is checked and opens the amount screen.
 * A +998 mobile number typed into the card field switches to the phone tab (runPhoneNumberSearch). The transit-card
 * category ("transferCategory" of type transferToAtto) lists the frequent ATTO cards and shows a card's balance by its
 * number instead of its BIN; continue opens the amount screen for that card (gate atto).
 */
@AndroidEntryPoint(Fragment::class)
class TransferToCardInitialPhase : Hilt_TransferToCardInitialPhase() {
    internal val binding by lazy { TransferToCardInitialPhaseFragmentBinding.inflate(layoutInflater) }
    internal val viewModel: TransferToCardInitialPhaseViewModel by viewModels()

    /** The arguments handed on to the amount screen. */
    internal val bundle = Bundle()
    internal var topCards = ArrayList<FrequentTransfersPayload>()

    /** The digits last checked and the card they belong to (null until the BIN check accepts them). */
    private var checkedPan = ""
    private var card: CheckCardBinPayload? = null

    internal val walletsByPhoneList = ArrayList<CheckWalletPayload>()
    internal val cardsByPhoneList = ArrayList<CardsByPhonePayload>()
    internal var checkWalletByNumber = false
    internal var checkCardsByNumber = false
    private var phoneSearched = ""
    internal var canScroll = true
    internal var changeTabContact = false
    /** The contacts list currently observed; a newer query replaces it. */
    private var contactsLiveData: LiveData<*>? = null
    /** The typed-number search still waiting in its delay; a newer keystroke cancels it. */
    private var searchJob: Job? = null
    /** The NFC card reader's sheet (fillCardAndDismissScanner closes it once a card is read). */
    internal val scannerBottomSheet by lazy { NfcScannerBottomSheet {} }
    internal val contactAdapter by lazy { ContactsAdapter(requireContext(), listOf(), "", true) { checkCardsByPhone(it.phone.orEmpty(), "") } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.enableBtn.observe(viewLifecycleOwner) { binding.continueBtn.isEnabled = it }
        @Suppress("DEPRECATION") val cat = arguments?.getParcelable<UiTransferCategoryModel>("transferCategory")
        viewModel.transferCategory = cat?.type.orEmpty()
        binding.cardNumber.doAfterTextChanged { s ->
            // A search still waiting in its delay is cancelled, so only the newest text completes.
            searchJob?.cancel()
            searchJob = lifecycleScope.launch(Dispatchers.Main) { runPhoneNumberSearch(s.toString(), cat) }
        }
        binding.continueBtn.setOnClickListener { card?.let { toFinalPhase(it) } }
        arguments?.getString("account")?.let { viewModel.account.value = it } // the field is bound two-way to account
        if (isAtto()) {
            viewModel.getTopCards(JSONObject().put("destAccountType", "card").put("destAccountGate", "atto").put("limit", 10))
                .observe(viewLifecycleOwner) { AttoTopCardsHandler(this).invoke(it as Resource<FrequentTransfersModel>) }
        } else {
            viewModel.getTopCards(JSONObject().put("destAccountType", "card").put("limit", 10))
                .observe(viewLifecycleOwner) { TopCardsHandler(this).invoke(it as Resource<FrequentTransfersModel>) }
        }
        binding.contactsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.contactsRecyclerView.adapter = contactAdapter
        getContactsByLimits()
        binding.phoneNumber.doAfterTextChanged {
            val phoneNumber = it.toString().replace(Regex("\\s|\\+"), "")
            if (phoneNumber.isNotEmpty()) observeFilteredContacts(phoneNumber) else getContactsByLimits()
        }
        when (arguments?.getString("destAddressMethod")) {
            "phoneToken" -> checkCardsByPhone(requireArguments().getString("phoneNumber").orEmpty(), arguments?.getString("maskedNumber").orEmpty())
            "shortcut" -> checkShortcut(requireArguments().getString("cardId").orEmpty())
        }
    }

    /** The phone's contacts, first page; a tap looks the contact's number up (checkCardsByPhone). */
    internal fun getContactsByLimits() {
        contactsLiveData?.removeObservers(viewLifecycleOwner)
        val live = viewModel.getContactsByLimit(50, 0)
        live.observe(viewLifecycleOwner) { showContacts(it) }
        contactsLiveData = live
    }

    internal fun observeFilteredContacts(phoneNumber: String) {
        // Observing with the view lifecycle means updates stop once the view is destroyed.
        contactsLiveData?.removeObservers(viewLifecycleOwner)
        val live = viewModel.filterContacts(phoneNumber)
        live.observe(viewLifecycleOwner) { showContacts(it) }
        contactsLiveData = live
    }

    private fun showContacts(resource: List<ContactModel>) {
        // Scrolling is allowed only for the first update after a tab change, because the flag is
        // cleared right after.
        canScroll = changeTabContact
        changeTabContact = false
        contactAdapter.dataChanged(resource)
        binding.contactsRecyclerView.scrollToPosition(0)
    }

    /**
     * The cards (cardsByPhone) and the wallet (t/{phone}) of a phone number: the card whose last four digits are
     * those of maskedNumber opens the transfer at once; else the sheet lists the cards and the wallet found.
     */
    internal fun checkCardsByPhone(phone: String, maskedNumber: String) {
        phoneSearched = phone
        checkCardsByNumber = true
        lifecycleScope.launch {
            viewModel.checkCardByPhone(JSONObject().put("phoneNumber", phone)).collect { checkCard ->
                checkCardsByNumber = false
                viewModel.checkWallet(phone).collect collectWallet@{ walletResult ->
                    Utils.hideKeyboard(requireActivity())
                    // Both lists are reset for each result, so entries from an earlier number never mix in.
                    walletsByPhoneList.clear()
                    cardsByPhoneList.clear()
                    checkWalletByNumber = false
                    AlifAlert.showProgressDialog(false)
                    // A mixed Empty and Error pair matches no branch. It only closes the progress dialog.
                    if (walletResult is Resource.Empty && checkCard is Resource.Empty) {
                        checkCardsByNumber = false
                        CashOutLimitBottomSheetDialog(true).show(parentFragmentManager, null)
                    } else if (walletResult is Resource.Error && checkCard is Resource.Error) {
                        checkCardsByNumber = false
                        AlifAlert.showAlert(context = requireContext(), message = checkCard.message.toString())
                    } else if (walletResult is Resource.Success || checkCard is Resource.Success) {
                        checkWalletByNumber = true
                        checkCardsByNumber = true
                        walletResult.model?.payload?.let { walletsByPhoneList.add(it) }
                        if (checkCard.model != null) {
                            if (maskedNumber.isNotEmpty()) {
                                // Pick the card whose last four digits match the entered number
                                val payload = checkCard.model!!.payload!!.find {
                                    it.maskedPan.substring(it.maskedPan.length - 4) == maskedNumber.substring(maskedNumber.length - 4)
                                }
                                if (payload != null) {
                                    navigateToTransfer(payload, phone)
                                    return@collectWallet
                                }
                            }
                            cardsByPhoneList.addAll(checkCard.model!!.payload!!)
                        }
                        // Runs only when neither result is in any other Resource state.
                        if (walletResult is Resource.Success || walletResult is Resource.Empty || walletResult is Resource.Error) {
                            if (checkCard is Resource.Success || checkCard is Resource.Empty || checkCard is Resource.Error) {
                                transferWithPhone()
                            }
                        }
                    }
                }
            }
        }
    }

    /** The cards and the wallet found by phone, to pick from: a card opens the amount screen, the wallet the wallet transfer. */
    internal fun transferWithPhone() {
        SelectCardFragment.newInstance(ArrayList(cardsByPhoneList), ArrayList(walletsByPhoneList), { navigateToTransfer(it, phoneSearched) }, {
            goToScreenById(R.id.action_global_to_topUpToAlifMobiSecondFragment, bundleOf("account" to it.shortcut, "name" to it.ownerName))
        }).show(parentFragmentManager, null)
    }

    /** The amount screen for a card found by phone: the card's token is the destination, the phone the account shown. */
    internal fun navigateToTransfer(payload: CardsByPhonePayload, phone: String) {
        val props = PaymentMethodProps(
            payload.token, payload.cardHolderName, payload.maskedPan, "", payload.currency, false, false, SelectedMethod.CARD.type,
            "", payload.gate, bin = payload.bin, currencies = payload.currencies
        )
        goToScreenById(
            R.id.action_transferToCardFragment_transferToCardFinalPhase,
            bundleOf(
                "props" to props,
                "destAddressMethod" to "phoneToken",
                "phoneNumber" to phone,
                "title" to payload.cardHolderName,
                "cardHolderName" to payload.cardHolderName,
                "gate" to payload.gate,
                "isSupportComment" to payload.isSupportComment,
                "isVisaDirect" to (payload.gate == Gate.PROCARDPAY.type),
                "hasCommission" to payload.hasCommission,
                "gates" to payload.gatesHasCommission,
                "hasDefaultSelectedMethod" to (arguments?.getBoolean("hasDefaultSelectedMethod") ?: false)
            ).apply { arguments?.getString("amount")?.let { putString("amount", it) } } // the amount screen restores a given amount only
        )
    }

    /**
     * A card shortcut (card/shortcut/{shortcut}): on a successful check, builds the card payment props and opens the
     * final transfer screen. Any other result shows the server message.
     */
    private fun checkShortcut(cardId: String) {
        val billId = arguments?.getString("billId").orEmpty()
        val amount = arguments?.getString("amount").orEmpty()
        lifecycleScope.launch {
            viewModel.getCardShortcutInfo(cardId).observe(viewLifecycleOwner) { resource ->
                AlifAlert.hideProgressDialog()
                if (resource is Resource.Success) {
                    val props = PaymentMethodProps(
                        cardId, resource.model!!.cardHolderName, resource.model!!.maskedNumber, "", resource.model!!.currency,
                        false, false, SelectedMethod.CARD.type, resource.model!!.cardType, resource.model!!.gate,
                        bin = resource.model!!.bin, currencies = resource.model!!.currencies
                    )
                    // The same flags go into both the phase bundle and the navigation arguments, so both
                    // readers see equal values.
                    bundle.putBoolean("isSupportComment", resource.model!!.isSupportComment)
                    bundle.putString("gate", resource.model!!.gate)
                    bundle.putBoolean("isVisaDirect", resource.model!!.gate == Gate.PROCARDPAY.type)
                    // Popping up to rootFragment, but not rootFragment itself, makes back from the final phase return there.
                    goToScreenById(
                        R.id.action_transferToCardFragment_transferToCardFinalPhase,
                        bundleOf(
                            "props" to props,
                            "destAddressMethod" to "shortcut",
                            "title" to resource.model!!.cardHolderName,
                            "gate" to resource.model!!.gate,
                            "isSupportComment" to resource.model!!.isSupportComment,
                            "isVisaDirect" to (resource.model!!.gate == Gate.PROCARDPAY.type),
                            "accountId" to arguments?.getString("accountId"),
                            "billId" to billId,
                            "amount" to amount,
                            "hasDefaultSelectedMethod" to arguments?.getBoolean("hasDefaultSelectedMethod")!!
                        ),
                        NavOptions.Builder().setPopUpTo(R.id.rootFragment, inclusive = false).build()
                    )
                } else {
                    AlifAlert.showAlert(context = requireContext(), message = resource.message.toString())
                }
            }
        }
    }

    /** The frequent transfers' cards; a tap puts the card's number into the field. */
    internal fun setTopCards() {
        binding.emptyLayout.viewGone()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = PaymentFrequentAdapter(topCards, AttoTopCardSelectHandler(this))
        binding.recyclerView.viewVisible()
    }

    /** A full card number that passes the Luhn check is checked by the server (binInfo); else the button stays off. */
    internal fun checkCardBin(cardNumber: String) {
        val pan = cardNumber.replace("\\D".toRegex(), "")
        if (pan == checkedPan) return
        checkedPan = pan
        card = null
        viewModel.enableBtn.value = false
        binding.cardHolder.viewGone()
        binding.infoTxt.viewGone()
        if (pan.length < 16) return
        if (isAtto()) { // a transit card: its balance by its number (CardApi balanceByPan); continue tops it up (gate atto)
            binding.cardStatusLoader.viewVisible()
            viewModel.getCardBalanceByPan(pan).observe(viewLifecycleOwner) {
                if (pan != checkedPan) return@observe
                card = CheckCardBinPayload(pan.take(6), brand = "", brandImg = null, issuingBank = "", countryIso2 = "", countryIso3 = 0,
                    currency = it.payload?.currency.orEmpty(), gate = Gate.ATTO.type, cardHolderName = "", isSupportComment = false)
                CheckCardBinHandler(this).invoke(it)
            }
            return
        }
        if (!Luhn.isValid(pan)) {
            showCardBalanceInfo(getString(R.string.cards_error_data))
            return
        }
        binding.cardStatusLoader.viewVisible()
        viewModel.validateCard(pan).observe(viewLifecycleOwner) {
            binding.cardStatusLoader.viewGone()
            val payload = it?.payload
            if (pan != checkedPan) return@observe
            if (it?.code == 200 && payload != null) {
                card = payload
                binding.cardHolderName.text = payload.cardHolderName
                binding.cardHolder.viewVisible()
                viewModel.enableBtn.value = true
            } else {
                showCardBalanceInfo(it?.message.orEmpty())
            }
        }
    }

    private fun isAtto() = viewModel.transferCategory == TransferCategory.TRANSFER_TO_ATTO.type

    /** The card field's clear icon, shown while the field holds text. */
    internal fun showClearIcon(show: Boolean) {
        binding.cardNumWrapper.endIconMode = if (show) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
    }

    /**
     * The transfer-method tabs (the category's transferMethod: "card", "phone"), viewModel.transferMethod chosen: the
     * card tab shows the card field, the phone tab the phone field and the contacts. A tab tapped is chosen.
     */
    internal fun fullAdapter(methods: List<String>) {
        val phone = viewModel.transferMethod == "phone"
        binding.cardNumber.isVisible = !phone
        binding.cardNumWrapper.isVisible = !phone
        binding.phoneNumber.isVisible = phone
        binding.walletNumberLayout.isVisible = phone
        binding.contactsLayout.isVisible = phone
        binding.typeRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.typeRecyclerview.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = methods.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { gravity = Gravity.CENTER }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val method = methods[position]
                (holder.itemView as TextView).text = when (method) {
                    "card" -> getString(R.string.card_number)
                    "phone" -> getString(R.string.phone_number)
                    else -> method
                }
                holder.itemView.isSelected = method == viewModel.transferMethod
                holder.itemView.setOnClickListener { viewModel.transferMethod = method; fullAdapter(methods) }
            }
        }
    }

    internal fun showCardBalanceInfo(text: String) {
        binding.infoTxt.text = text
        binding.infoTxt.viewVisible()
    }

    private fun toFinalPhase(c: CheckCardBinPayload) {
        val props = PaymentMethodProps(
            checkedPan, c.cardHolderName, c.maskedNumber, "", c.currency, false, false, SelectedMethod.CARD.type,
            c.cardType, c.gate, bin = c.bin, currencies = c.currencies
        )
        bundle.putAll(
            bundleOf(
                "props" to props,
                "destAddressMethod" to "pan",
                "title" to c.cardHolderName,
                "cardHolderName" to c.cardHolderName,
                "gate" to c.gate,
                "isSupportComment" to c.isSupportComment,
                "isVisaDirect" to (c.gate == Gate.PROCARDPAY.type),
                "hasCommission" to c.hasCommission,
                "commissionMessage" to c.commissionMessage,
                "gates" to c.gatesHasCommission,
                "destHasCommission" to c.destHasCommission,
                "accountId" to arguments?.getString("accountId"),
                "hasDefaultSelectedMethod" to (arguments?.getBoolean("hasDefaultSelectedMethod") ?: false)
            )
        )
        arguments?.getString("amount")?.let { bundle.putString("amount", it) } // the amount screen restores a given amount only
        goToScreenById(R.id.action_transferToCardFragment_transferToCardFinalPhase, bundle)
    }
}
