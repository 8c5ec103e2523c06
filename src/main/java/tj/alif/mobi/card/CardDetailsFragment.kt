/*
 * Shows one card passed in the fragment arguments and lets the user reveal and copy its details,
 * see balances, history and contacts, and block, unblock, delete or top up the card. onViewCreated
 * picks the normal layout through initBinding or the blocked layout through initCardBlock, then
 * wires the click handlers in onClickListeners; onCardBlocked switches between the two layouts
 * after a block or unblock request succeeds. Data comes from CardViewModel as LiveData or suspend
 * results, mostly wrapped in Resource, and each answer is drawn straight into the view binding.
 * Revealed number, expiry and CVV are kept in cardProperties so later reveals and copies skip the
 * request. The card payload object is changed in place when its status, name, default flag or
 * accounts change, so later handlers see the new values.
 */
package tj.alif.mobi.card

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.collectLatest

import org.json.JSONObject

import tj.alif.mobi.R
import tj.alif.mobi.adapters.CardContactsAdapter
import tj.alif.mobi.adapters.HistoryAdapter
import tj.alif.mobi.common.AlifAlert.showAlert
import tj.alif.mobi.common.AlifAlert.showConfirmAlert
import tj.alif.mobi.common.AlifAlert.showProgressDialog
import tj.alif.mobi.common.AlifAlert.toast
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.getNavigationResult
import tj.alif.mobi.common.extensions.smoothlyTopPadding
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.getCardNumber
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.toCurrencyWithFlag
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isShowCardsBalance
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils as CoreUtils
import tj.alif.mobi.core.model.card.CardAccount
import tj.alif.mobi.core.model.card.CardBalanceModel
import tj.alif.mobi.core.model.card.CardModel
import tj.alif.mobi.core.model.card.getMaskedNumber
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.SimpleModel
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.databinding.CardDetailsFragmentBinding
import tj.alif.mobi.domain.data.config.paymentMethodsCache
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CardDetailsFragment : Hilt_CardDetailsFragment() {

    /**
     * Set in onCreateView; any access before the view is created throws because the property is
     * lateinit.
     */
    lateinit var binding: CardDetailsFragmentBinding
    /**
     * Fragment-scoped view model; every card request in this screen goes through it.
     */
    val viewModel by viewModels<CardViewModel>()
    /**
     * Read once on first use from the "card" argument and asserted non-null, so opening this
     * screen without that argument fails on first access. Later code mutates this same instance
     * (status, name, isDefault, accounts).
     */
    val card by lazy { requireArguments().getParcelable<CardPayload>("card")!! }
    /**
     * Cache of fetched card fields keyed by "pan", "exp" or "cvv". Only answers with code 200 are
     * stored, so a failed request leaves the key absent and the next click fetches again.
     */
    private val cardProperties = HashMap<String, String>()

    /**
     * Injected by Hilt; read for the hide-balances flag and the base URL of card images.
     */
    @Inject
    lateinit var defaultPrefs: SharedPreferences

    /**
     * Handles the result of making this card the default one. On success it clears the shared
     * payment-methods cache, shows the server message and reloads the card accounts so the default
     * markers in showAccountsBalance are redrawn.
     */
    private fun bindDefaultAccount(state: Resource<InfoModel>) {
        // Passing the Loading check hides the progress dialog for Success and Error, including the
        // spinning dialog opened by the setMainCard click.
        showProgressDialog(state is Resource.Loading, childFragmentManager)
        when (state) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                // Cleared here so that code reading this shared cache does not keep the methods
                // held from before the default card changed.
                paymentMethodsCache = null
                // The success message is asserted non-null; a Success without a message throws
                // here.
                toast(requireView(), state.model?.message!!)
                // Adds a new observer on each successful change; loadAccounts draws the loading
                // state and then the balances.
                viewModel.getVisaAccounts(card.id)
                    .observe(viewLifecycleOwner) { state ->
                        loadAccounts(state)
                    }
            }
            is Resource.Error -> requireContext().showAlert(message = state.message!!)
            else -> {}
        }
    }

    /**
     * Wires the field view for cardField so a click copies the cached value, or first fetches it
     * and then copies it once the fetch succeeds.
     */
    private fun clicksToCopy(cardField: String) {
        // first is the text view of the pair from getCardDetailsView; the shimmer view is not
        // clickable here.
        getCardDetailsView(cardField).first.setOnClickListener {
            // The cache is checked at click time, not at wiring time, so a value revealed later
            // through showCardInfo is copied without a new request.
            if (cardProperties[cardField] != null) copyText(cardField) else getCardDetails(
                cardField,
                true
            )
        }
    }

    /**
     * Opens the top-up flow for a tapped contact. Only a contact whose id is exactly -1 goes to
     * the first top-up screen; a null id or any other id, e.g. 42, goes to the second screen with
     * the contact's name, phone and country prefilled.
     */
    private fun contactsListener(contactModel: ContactModel) {
        if (contactModel.id == null || contactModel.id != -1) {
            goToScreenById(
                action = R.id.action_cardDetailsFragment_to_topUpAlifMobiSecondFragment,
                bundle = bundleOf(
                    "name" to contactModel.name,
                    "account" to contactModel.phone,
                    "countryId" to contactModel.walletCountryId,
                    "accountId" to card.id,
                    "hasDefaultSelectedMethod" to true
                )
            )
        } else {
            // The -1 entry carries no contact data, so only the card id is passed and the user
            // picks the recipient there.
            goToScreenById(
                action = R.id.action_cardDetailsFragment_to_topUpAlifMobiFirstFragment,
                bundle = bundleOf(
                    "accountId" to card.id,
                    "hasDefaultSelectedMethod" to true
                )
            )

        }
    }

    /**
     * Puts the cached value for cardField on the clipboard and confirms it in a snackbar. The
     * clipboard text is null if nothing is cached, which clicksToCopy and getCardDetails avoid by
     * copying only after a value is stored.
     */
    private fun copyText(cardField: String) {
        val properties = cardProperties[cardField]
        var message = getString(R.string.copied)
        // The card number gets its own confirmation text; expiry and CVV share the generic one.
        if (cardField == "pan") {
            message = getString(R.string.uz_card_copied)
        }
        (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                "text",
                properties
            )
        )
        // Anchored to the binding root, so it shows inside this screen rather than over the whole
        // activity.
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()

    }

    /**
     * Asks for confirmation and then deletes the card on the server. On code 200 the server
     * message is shown and the callback given to the alert pops this screen; any other code or a
     * null answer only shows the message.
     */
    private fun deleteCard() {
        // Nothing is requested until the user confirms; the negative button just closes the
        // dialog.
        requireContext().showConfirmAlert(
            getString(R.string.cards_delete_request_title),
            getString(R.string.cards_delete_request),
            positiveButtonTitle = getString(R.string.yes),
            negativeButtonTitle = getString(R.string.no),
            positiveClick = {
                showProgressDialog(true, parentFragmentManager)
                val deleted = viewModel.delete(card.id)
                deleted.observe(
                    viewLifecycleOwner,
                    object : Observer<CardModel?> {
                        // An explicit Observer object is used so the observer can remove itself
                        // with this after its first answer.
                        override fun onChanged(t: CardModel?) {

                            // Hidden through the call without a fragment manager, while it was
                            // opened with parentFragmentManager.
                            showProgressDialog(false)

                            // A null answer falls to else and shows the text "null", because
                            // t?.message.toString() turns null into that string.
                            when (t?.code) {
                                200 -> requireContext().showAlert(
                                    message = t.message
                                ) {
                                    // The card no longer exists, so the details screen is left
                                    // once the alert callback runs.
                                    findNavController().popBackStack()
                                }
                                else -> requireContext().showAlert(
                                    message = t?.message.toString()
                                )
                            }
                            // Removing after the first answer keeps a later emission of the same
                            // LiveData from showing a second alert or popping the back stack
                            // twice.
                            deleted.removeObserver(this)
                        }
                    }
                )
            }
        )
    }

    /**
     * Fetches one hidden field (pan, exp or cvv) and shows it in its text view, with a shimmer in
     * place while the request runs. With clickedToCopy true the value is also copied as soon as it
     * arrives. Each call adds a new observer on the view lifecycle.
     */
    private fun getCardDetails(cardField: String, clickedToCopy: Boolean = false) {
        val cardDetailsView = getCardDetailsView(cardField)

        // Shimmer and field swap places: the shimmer is shown and started, and the field is made
        // invisible, not gone, so it keeps its space in the layout.
        cardDetailsView.second.viewVisible()
        cardDetailsView.second.startShimmer()
        cardDetailsView.first.viewInvisible()

        // For the CVV the whole cvv container is hidden during loading; nothing in this method
        // shows it again.
        if (cardField == "cvv") binding.cvv.viewGone()

        // The shimmer stays until the answer arrives. On an error the field reappears
        // with its previous text, and nothing is cached.
        viewModel.getCardDetails(card.id, cardField, card.gate).observe(viewLifecycleOwner) { state ->
            cardDetailsView.second.stopShimmer()
            cardDetailsView.second.viewGone()
            cardDetailsView.first.viewVisible()
            // A null answer or any code other than 200 leaves the field as it was and the cache
            // unchanged.
            if (state?.code == 200) {
                // The payload is stored as its string form; for the card number that is the raw
                // number before formatting.
                val value = state.payload.toString()
                cardProperties[cardField] = value
                // Only the card number is reformatted for display, while the cache keeps the raw
                // value, so copying gives the unformatted number.
                cardDetailsView.first.text = if (cardField == "pan") value.getCardNumber() else value
                if (clickedToCopy) copyText(cardField)
            }
        }
    }

    /**
     * Maps a field name to its text view and shimmer view. Any name other than "pan" or "exp"
     * falls back to the CVV pair, so an unknown field name would draw into the CVV slot.
     */
    private fun getCardDetailsView(cardField: String) = when (cardField) {
        "pan" -> Pair(binding.cardNumber, binding.shimmerPan)
        "exp" -> Pair(binding.cardTerm, binding.shimmerTerm)
        "cvv" -> Pair(binding.cardCvv, binding.shimmerCvv)
        else -> Pair(binding.cardCvv, binding.shimmerCvv)

    }

    /**
     * Fills the contacts strip with a paged adapter whose items open the top-up flow through
     * contactsListener.
     */
    private fun getContacts() {
        val adapter = CardContactsAdapter { contactsListener(it) }

        // Collected on the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged drops repeated equal paging emissions, and collectLatest
            // cancels a pending submitData when a newer one arrives.
            viewModel.getContacts().distinctUntilChanged()
                .collectLatest { adapter.submitData(it) }
        }

        // The contacts section is hidden only when the first load has finished, paging has reached
        // the end and the list is empty; while loading, on error or with any item it stays
        // visible.
        adapter.addLoadStateListener { loadState ->
            binding.contacts.visibility =
                if (loadState.source.refresh is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    adapter.itemCount < 1
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

        }

        binding.contactsRv.adapter = adapter
        // Nested scrolling is off so the list scrolls with the outer screen instead of inside it.
        binding.contactsRv.isNestedScrollingEnabled = false
    }

    /**
     * Picks the fallback card face: one drawable for the "kortiMilli" card type and a black
     * background for every other type.
     */
    private fun getDefaultBackground(): Int {
        return if (card.cardType == "kortiMilli") {
            R.drawable.ic_card_km_other
        } else {
            R.drawable.card_background_black
        }
    }

    /**
     * Loads the latest five operations of this card into the history block.
     */
    private fun getHistory() {
        // Request body: the first page of history, limit 5 from offset 0, for this card's account
        // id.
        val history = JSONObject().apply {
            put("limit", 5)
            put("offset", 0)
            put("accountId", card.id)
        }
        // History is observed on this fragment's view lifecycle. Without a current view,
        // history is not loaded at all.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // Returns early when there is no view, e.g. when the delayed call from initBinding runs
        // after the view was destroyed.
        viewModel.getHistory(history).observe(owner) { state ->
            binding.historyLinearLayout.visibility = View.VISIBLE
            when (state) {
                is Resource.Success -> {

                    // Both a null and an empty payload hide the block; only a non-empty list
                    // builds the adapter.
                    if (!state.model?.payload.isNullOrEmpty()) {
                        // A tap on any history row opens the transfer screen with default
                        // arguments, not the tapped operation.
                        val adapter = HistoryAdapter(requireContext(), state.model?.payload!!) {
                            goToTransfer()
                        }
                        binding.cardHistory.visibility = View.VISIBLE
                        binding.recyclerView.adapter = adapter
                        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

                    } else {
                        // With no operations the whole history block is hidden, its header
                        // included.
                        binding.historyLinearLayout.visibility = View.GONE

                    }
                }
                is Resource.Error -> {
                    // On error the showMore button is turned into a link to the payments screen:
                    // the docs icon is hidden, the label changes and the click handler is
                    // replaced. This replaces the history handler set in onClickListeners, which
                    // runs earlier.
                    binding.showMore.apply {
                        binding.ivDocs.viewGone()
                        binding.tvHistoryText.text = getString(R.string.provider_title)
                        setOnClickListener {
                            goToScreenById(R.id.action_visaDetailFragment_to_providerFragment)
                        }
                    }
                    // The history list itself is hidden; only the repurposed button keeps its new
                    // behaviour.
                    binding.historyLinearLayout.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Opens the transfer screen once the view model returns a transfer method. Empty strings and
     * false are the defaults for a plain transfer; the top-up path passes the full card number,
     * true and the card id.
     */
    fun goToTransfer(cardNumber: String = "", isTopUp: Boolean = false, ownCardId: String = "") {
        // Each call adds a new observer; navigation happens on every non-null emission, and a null
        // emission does nothing.
        viewModel.getTransferMethod().observe(viewLifecycleOwner) { state ->
            if (state != null) {
                goToScreenById(
                    action = R.id.action_cardDetailsFragment_to_transferFragment,
                    bundle = bundleOf(
                        "cardNumber" to cardNumber,
                        "isTopUp" to isTopUp,
                        "ownCardId" to ownCardId,
                        "accountId" to card.id
                    )
                )
            }
        }
    }

    /**
     * Builds the normal, unblocked layout: visibility of each block by card type, gate and
     * country, the balance and history loads, and the click handlers that depend on the card. It
     * is also called again after a successful unblock, so it first resets the views that
     * initCardBlock changed.
     */
    private fun initBinding() {
        // Undo the blocked layout from initCardBlock: show the main content and hide both blocked
        // views.
        binding.swipeCard.viewVisible()
        binding.clBlockedCardView.viewGone()
        binding.blockView.viewGone()
        // cardName is the name printed on the card face; cardTitle below is the header that falls
        // back to a placeholder.
        binding.cardName.text = card.cardName
        binding.cardTitle.apply {
            // cardName is asserted non-null here; an empty name shows the placeholder text in a
            // grey style.
            if (card.cardName!!.isNotEmpty()) {
                text = card.cardName
            } else {
                text = getString(R.string.cards_name_empty)
                TextViewCompat.setTextAppearance(this, R.style.defaultDarkGrey14)
            }
        }
        // Uses cardStatus, a different field from status that onViewCreated checks, so an active
        // card can still show a block reason here.
        if (card.cardStatus != "active") {
            binding.blockedView.viewVisible()
            binding.reasonOfBlock.text =
                requireContext().getString(UiUtils.getBlockedReason(card.cardStatus.toString()))
        }

        // The share button needs both a non-empty shortcut and the UZ country setting.
        if (card.shortcut.isNotEmpty() && SettingsHelper.countryCode == CountryCode.UZ.name) {
            binding.cardShare.viewVisible()
            binding.view0.viewVisible()
        }

        // The make-default action is offered only in UZ and only for a card that is not already
        // the default.
        if (SettingsHelper.countryCode == CountryCode.UZ.name && !card.isDefault) {
            binding.setMainCard.viewVisible()
        }

        // The spinning dialog opened here is closed by bindDefaultAccount once setDefaultCard
        // returns.
        binding.setMainCard.setOnClickListener {
            showProgressDialog(true, childFragmentManager, ProcessDialogType.SPINNING)
            // setDefaultCard is a suspend call that returns one Resource, so bindDefaultAccount
            // runs once per click with the final state.
            lifecycleScope.launch { bindDefaultAccount(viewModel.setDefaultCard(card.id)) }
        }
        // Old observers are removed first because initBinding can run again after an unblock;
        // without this each error would show one alert per earlier call.
        viewModel.errorLiveData.removeObservers(viewLifecycleOwner)
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            requireContext().showAlert(message = it)
        }

        binding.cardShare.setOnClickListener {
            val url = "https://app.example/toCard?cardId=${card.shortcut}"
            ShareQrCodeCardBottomSheet.newInstance(url, card.maskedNumber.orEmpty())
                .show(parentFragmentManager, "shareQrCodeCardBottomSheet")
        }

        // Results set by the rename screen: the new name updates the card object and the header.
        getNavigationResult<String>("new_name")?.observe(viewLifecycleOwner) {
            card.cardName = it
            binding.cardTitle.text = it
        }

        // Result from another screen that changes the default flag; only the card object is
        // updated, not the views.
        getNavigationResult<Boolean>("isDefault")?.observe(viewLifecycleOwner) {
            card.isDefault = it
        }

        // a local solar card that is not linked yet
        val solarFirstLoad = card.gate == "solar" && card.local == true && card.linked == false
        // The expiry is fetched right away and the top-up and requisites rows are shown for the
        // two card types listed first, for this gate, and for a first-load card of the solar gate.
        if (card.cardType == "uzcard" || card.cardType == "humouz" || card.gate == "procard" || solarFirstLoad) {
            getCardDetails("exp", false)
            binding.cardAddAmount.viewVisible()
            binding.cardRequisites.viewVisible()

            // Card types in this branch show the name and balance on the card face and keep the
            // CVV row's space without showing it.
            if (card.cardType == "uzcard" || card.cardType == "humouz") {
                binding.cardName.viewVisible()
                binding.cvvLayout.viewInvisible()
                binding.cardBalance.viewVisible()
            } else {
                // For the other cards that passed the outer check, the block button is shown for
                // these two gates.
                if (card.gate == "procard" || card.gate == "solar") {
                    binding.visaBlock.viewVisible()
                }
            }

        }
        // Opens the requisites screen with the card id and a fixed gate string, not the card's own
        // gate.
        binding.cardRequisite.setOnClickListener {
            val data = Bundle()
            data.putString("cardId", card.id)
            data.putString("gate", "procard")
            goToScreenById(
                action = R.id.action_cardDetailsFragment_to_visaPropsFragment,
                bundle = data
            )
        }
        // Top-up fetches the full card number first, then opens the transfer as a top-up to this
        // card. On any code other than 200 the dialog closes and nothing opens.
        binding.cardAddAmount.setOnClickListener {
            showProgressDialog(true, parentFragmentManager)
            // This answer is not stored in cardProperties, so the number stays hidden on screen
            // after the top-up.
            viewModel.getCardDetails(card.id, "pan", card.gate)
                .observe(viewLifecycleOwner) { state ->
                    showProgressDialog(false)
                    if (state?.code == 200) {
                        goToTransfer(
                            cardNumber = state.payload.toString(),
                            isTopUp = true,
                            ownCardId = card.id
                        )
                    }
                }
        }

        // Balances are loaded only when the card allows a balance query and the hide-balances
        // setting is off; otherwise pull-to-refresh is disabled and the balance line is hidden.
        if (card.isBalanceQueryable == true && !defaultPrefs.isShowCardsBalance
        ) {
            // A solar-gate card that is past its first load gets no balance request and no
            // pull-to-refresh, like a card without balance queries.
            if (card.gate == "solar" && !solarFirstLoad) {
                binding.swipeCard.isEnabled = false
                binding.firstLine.visibility = View.GONE
            } else {
                binding.swipeCard.isEnabled = true
                // Initial balance request without the extra flag; the refresh paths pass true as a
                // second argument.
                viewModel.getVisaAccounts(card.id).observe(viewLifecycleOwner) { state ->
                    loadAccounts(state)
                }
            }
        } else {
            binding.swipeCard.isEnabled = false
            binding.firstLine.visibility = View.GONE
        }
        // Draws the card face and sets the toolbar's up navigation.
        setLogoCardType()
        // Started on every call, so a second initBinding after an unblock sets a new contacts
        // adapter.
        getContacts()
        // History is requested 500 ms later on the main thread. This fragment's view
        // lifecycle owner is read at that time.
        Handler(Looper.getMainLooper()).postDelayed({ getHistory() }, 500)
        // Solar-gate cards get rename, history and a block/delete button, and lose the generic
        // settings row.
        if (card.gate == "solar") {
            binding.cardChangePin.apply {
                // PIN change is offered only while the card is in its first-load state.
                visibility = if (solarFirstLoad) View.VISIBLE else View.GONE
            }

            binding.cardRename.viewVisible()
            binding.cardRename.setOnClickListener {
                goToScreenById(
                    action = R.id.action_cardDetailsFragment_to_cardRenameFragment,
                    bundle = bundleOf("card" to card)
                )
            }
            binding.cardHistory.viewVisible()
            binding.visaBlock.viewVisible()
            // The label matches the action chosen in the tvVisaBlock click handler: block for a
            // first-load card, delete otherwise.
            binding.tvVisaBlock.text =
                if (solarFirstLoad) getString(R.string.cards_block) else getString(R.string.delete)
            binding.cardSettings.viewGone()
        }

        // For this gate both function rows are shown, PIN change is hidden for the "Classic" card
        // type, and the account selector lets the user switch the default currency account.
        if (card.gate == "procard") {
            binding.first.visibility = View.VISIBLE
            binding.second.visibility = View.VISIBLE
            binding.cardChangePin.apply {
                visibility = if (card.cardType != "Classic") View.VISIBLE else View.GONE
            }
            binding.cardAccountSelector.setOnClickListener {
                AmountSelectBottomSheet(card.accounts) {
                    // After a choice in the sheet, accounts are reloaded with the refresh flag so
                    // the default markers update.
                    viewModel.getVisaAccounts(card.id, true).observe(viewLifecycleOwner, ::loadAccounts)
                }.show(
                    childFragmentManager,
                    "selectAmount"
                )
            }
            // card.accounts passed to the sheet above is the list stored by showAccountsBalance,
            // so it is empty or null until balances have loaded.
            binding.cardAccountSelector.visibility =
                if (card.cardType == "Classic") View.GONE else View.VISIBLE
            binding.cardRequisite.viewVisible()
        } else {
            // For every other gate the payment and transfer rows are shown instead of the account
            // selector.
            binding.cardPayment.visibility = View.VISIBLE
            binding.cardTransfer.visibility = View.VISIBLE
            binding.cardAccountSelector.visibility = View.GONE
            binding.redFunctions.viewVisible()
        }

        // Starts masked; the full number is shown only through the showCardInfo toggle or
        // getCardDetails.
        binding.cardNumber.text = card.getMaskedNumber()

        // Pull-to-refresh reloads balances and plays a short padding animation: the content moves
        // down by 160 and back after 1000 ms, when the refresh spinner is also stopped.
        binding.swipeCard.setOnRefreshListener {
            viewModel.getVisaAccounts(card.id, true).observe(viewLifecycleOwner) { loadAccounts(it) }
            // Layout transitions are turned off for the padding change and restored with a new
            // LayoutTransition when the delayed step runs.
            binding.visaContainer.layoutTransition = null
            binding.child.smoothlyTopPadding(0, 160)
            // Handler() without a Looper uses the current thread's looper, which is the main
            // thread inside this listener.
            Handler().postDelayed({
                binding.swipeCard.isRefreshing = false
                binding.child.smoothlyTopPadding(160, 0)
                binding.visaContainer.layoutTransition = LayoutTransition()
            }, 1000)
        }

        // Number and expiry are always copyable; the CVV only in the TJ country setting, matching
        // the CVV reveal in onClickListeners.
        clicksToCopy("pan")
        clicksToCopy("exp")
        if (SettingsHelper.countryCode == CountryCode.TJ.name) clicksToCopy("cvv")
        // Adds a new app bar offset listener on each initBinding call.
        setAppBarText()
    }

    /**
     * Builds the layout for a card whose status is not "active": hides the main content and shows
     * the blocked views. The explanation text shows only for status "restricted", and the unlock
     * button only for status "declared".
     */
    private fun initCardBlock() {
        binding.swipeCard.viewGone()
        binding.clBlockedCardView.viewVisible()
        binding.blockView.viewVisible()
        binding.blockedCardTitle.text = card.cardName
        binding.blockDesk.visibility =
            if (card.status == "restricted") View.VISIBLE else View.GONE
        setLogoCardType()
        binding.cardUnlock.apply {
            // Only a card blocked from this app (status "declared") can be unlocked here; other
            // blocked statuses show no unlock button.
            visibility = if (card.status == "declared") View.VISIBLE else View.GONE
            setOnClickListener {
                showProgressDialog(true, childFragmentManager)
                // Passing true makes onCardBlocked, on code 200, mark the card active and rebuild
                // the normal layout.
                val data = viewModel.blockCard(card.id, true)
                data.observe(viewLifecycleOwner) { state ->
                    onCardBlocked(state, true)
                }
            }
        }
    }

    /**
     * Renders one balance-request state: a loading indicator while Loading, then the update time
     * and account balances on Success. The kind of loading indicator depends on the gate.
     */
    private fun loadAccounts(state: Resource<CardBalanceModel>) {
        // The "fimi" gate shows three bouncing dots and disables the update button during loading;
        // other gates swap the accounts list for a shimmer.
        if (card.gate == "fimi") {
            binding.apply {
                somoniIsDefault.isEnabled = state !is Resource.Loading
                showAnimation(state is Resource.Loading)
            }
        } else {
            // Any state other than Loading, including Error, stops the shimmer and shows the
            // accounts holder again.
            if (state is Resource.Loading) {
                binding.apply {
                    shimmerAccounts.startShimmer()
                    shimmerAccounts.visibility = View.VISIBLE
                    accountsHolder.visibility = View.GONE
                }
            } else {
                binding.apply {
                    shimmerAccounts.stopShimmer()
                    shimmerAccounts.visibility = View.GONE
                    accountsHolder.visibility = View.VISIBLE
                }
            }
        }

        when (state) {
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                // With no update date the text reads the label followed by "null", but the check
                // below hides the view in that case.
                binding.updatedTime.text = "${getString(R.string.updated_at)} : " +
                        "${state.model?.payload?.updatedDate?.let {
                            Utils.getDateName(it)
                        }}"

                // The date is tested through its string form, so a null date gives "null" and
                // hides the view.
                binding.updatedTime.visibility =
                    if (state.model?.payload?.updatedDate.toString() == "null") {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // A Success whose payload has no accounts passes null, which clears card.accounts
                // and leaves the balance views as they were.
                showAccountsBalance(state.model?.payload?.accounts)
            }
            is Resource.Error -> {
                // Only the "fimi" gate reports a failed balance request; other gates stay silent.
                if (card.gate == "fimi") {
                    toast(requireView(),getString(R.string.cards_korti_milli_error))
                }
            }
            else -> {}
        }
    }

    /**
     * Handles the answer to a block or unblock request. isBlock true means the request was an
     * unlock: on code 200 the card becomes active and the normal layout is rebuilt. isBlock false
     * means a block: the card becomes "declared", the blocked layout is shown and the app bar is
     * expanded.
     */
    fun onCardBlocked(status: SimpleModel?, isBlock: Boolean = false) {
        showProgressDialog(false)

        // A null answer or any code other than 200 shows the message, or "null" when status is
        // null, and leaves the layout unchanged.
        if (status?.code == 200) {
            if (isBlock) {
                card.status = "active"
                initBinding()
            } else {
                // "declared" is the same status that initCardBlock checks to show the unlock
                // button.
                card.status = "declared"
                initCardBlock()
                // Expanded so the blocked views at the top are in sight after the layout switch.
                binding.appbarLayout.setExpanded(true)

            }
        } else {
            requireContext().showAlert(message = status?.message.toString())
        }

    }

    /**
     * Wires the click handlers that do not depend on the block state; runs after initBinding or
     * initCardBlock in onViewCreated.
     */
    private fun onClickListeners() {
        // Reveal/hide toggle for number and CVV; the current mode is read from the button's text
        // rather than from a separate flag.
        binding.showCardInfo.setOnClickListener {
            // In hide mode the masked number and a placeholder CVV are restored; revealed values
            // stay cached in cardProperties.
            if (binding.showCardInfo.text == getString(R.string.cash_out_terminals_hide)) {
                binding.cardNumber.text = card.getMaskedNumber()
                binding.showCardInfo.text = getString(R.string.cash_out_terminals_show)
                // The expiry is not masked again; it keeps whatever text it had.
                binding.cardCvv.text = "×××"
            } else {
                binding.showCardInfo.text = getString(R.string.cash_out_terminals_hide)
                // A cached number is shown at once, formatted; otherwise it is fetched without
                // copying.
                if (cardProperties["pan"] == null)  getCardDetails(
                    "pan",
                    false
                ) else binding.cardNumber.text = cardProperties["pan"]?.getCardNumber()

                // CVV is revealed only in the TJ country setting, as with its copy handler in
                // initBinding.
                if (SettingsHelper.countryCode == CountryCode.TJ.name) {
                    if (cardProperties["cvv"] == null) getCardDetails(
                        "cvv",
                        false
                    ) else binding.cardCvv.text = cardProperties["cvv"]
                }
            }
        }
        binding.cardReissue.setOnClickListener {

        }
        // The PIN screen receives the card id under the key cardTokenId.
        binding.cardChangePin.setOnClickListener {
            goToScreenById(
                action = R.id.action_cardDetailsFragment_to_cardChangePinFragment,
                bundle = bundleOf("cardTokenId" to card.id)
            )
        }
        // The settings row has two roles: for an own-issued card of this gate it opens
        // restrictions and also shows a rename row; for every other card it opens the general card
        // settings.
        binding.cardSettings.apply {
            if (card.isAlifCard == true && card.gate == "procard") {
                binding.cardRename.viewVisible()
                binding.cardRename.setOnClickListener {
                    goToScreenById(
                        action = R.id.action_cardDetailsFragment_to_cardRenameFragment,
                        bundle = bundleOf("card" to card)
                    )
                }
                text = getString(R.string.card_detail_restrictions)
                setOnClickListener {
                    goToScreenById(
                        action = R.id.action_cardDetailsFragment_to_visaRestrictionFragment,
                        bundle = bundleOf("card" to card)
                    )
                }
            } else {
                // This branch also runs for solar-gate cards, whose settings row initBinding has
                // already hidden.
                text = getText(R.string.settings)
                setOnClickListener {
                    goToScreenById(
                        action = R.id.action_cardDetailsFragment_to_cardSettingsFragment,
                        bundle = bundleOf("card" to card)
                    )
                }
            }
        }
        binding.cardTransfer.setOnClickListener {
            goToTransfer()
        }
        binding.cardAllContacts.setOnClickListener {
            goToScreenById(
                action = R.id.action_cardDetailsFragment_to_topUpAlifMobiFirstFragment,
                bundle = bundleOf("accountId" to card.id, "hasDefaultSelectedMethod" to true)
            )
        }
        binding.showMore.setOnClickListener {
            goToScreenById(
                action = R.id.action_visaDetailFragment_to_historyFragment,
                bundle = bundleOf("init" to true, "accountId" to card.id, "fromCard" to true)
            )
        }
        // Cards of this system get no history list, history buttons or requisites. This runs after
        // initBinding showed cardHistory, so it overrides that.
        if (card.system == "master_card") {
            binding.showMore.viewGone()
            binding.history.viewGone()
            binding.emptyLayout.viewGone()
            binding.recyclerView.viewGone()
            binding.cardHistory.viewGone()
            binding.cardRequisite.viewGone()
        }

        // Same destination and arguments as the showMore button.
        binding.cardHistory.setOnClickListener {
            goToScreenById(
                action = R.id.action_visaDetailFragment_to_historyFragment,
                bundle = bundleOf("init" to true, "accountId" to card.id, "fromCard" to true)
            )
        }
        binding.cardPayment.setOnClickListener {
            goToScreenById(
                action = R.id.action_visaDetailFragment_to_providerFragment,
                bundle = bundleOf("accountId" to card.id, "hasDefaultSelectedMethod" to true)
            )
        }
        // One button, two actions: deletion for a solar-gate card past its first load, a block
        // request with confirmation for every other card.
        binding.tvVisaBlock.setOnClickListener {

            val solarNonBlock =
                card.gate == "solar" && card.local == true && card.linked == false

            // This condition is the same as the solarFirstLoad test in initBinding, recomputed
            // here from the current card fields.
            if (card.gate == "solar" && !solarNonBlock) {
                deleteCard()
            } else {
                requireContext().showConfirmAlert(
                    getString(R.string.cards_block),
                    getString(R.string.cards_block_desc),
                    positiveButtonTitle = getString(R.string.yes),
                    negativeButtonTitle = getString(R.string.no),
                    positiveClick = {
                        showProgressDialog(true, childFragmentManager)
                        viewModel.blockCard(card.id, false).observe(viewLifecycleOwner) { state ->
                            onCardBlocked(state)
                        }
                    }
                )
            }
        }
    }

    /**
     * Shows the card name in the toolbar only while the app bar is fully collapsed and clears it
     * otherwise.
     */
    private fun setAppBarText() {
        binding.appbarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 means not measured yet; the scroll range is read on the first offset callback,
            // when the layout has a size.
            var scrollRange = -1
            // Starts as true after measuring so the first callback in the expanded state clears
            // the title once.
            var isShow = false
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = binding.appbarLayout.totalScrollRange
                    isShow = true
                }
                // Fully collapsed when the offset equals minus the range: with a range of 300, an
                // offset of -300 gives 0 and the name is shown; an offset of -120 gives 180 and
                // the title is cleared.
                if (scrollRange + verticalOffset == 0) {
                    isShow = true
                    binding.toolbarTitle.text = card.cardName
                } else if (isShow) {
                    isShow = false
                    binding.toolbarTitle.text = ""
                }
            }
        })
    }

    /**
     * Chooses the card face: by card type within each of two card systems, then by card type for
     * two more types, and otherwise from remote images or a local default. A system or type value
     * that matches none of the listed cases leaves the background unchanged.
     */
    private fun setCardType() {
        // This system's faces are set on cardHolder, which setLogoCardType shows only for one
        // gate.
        if (card.system == "master_card") {
            when (card.cardType) {
                "Gold" -> binding.cardHolder.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.master_card_gold_vertical)
                "Platinum" -> binding.cardHolder.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.master_card_platinium_vertical
                    )
                "World Elite" -> binding.cardHolder.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.master_card_world_elit_vertical
                    )
            }
        } else if (card.system == "visa") {
            // Here the "visa" type draws on cardBack while the premium types draw on cardHolder.
            when (card.cardType) {
                "visa" -> binding.cardBack.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_card_visa
                    )
                )
                "Infinite" -> binding.cardHolder.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_visa_infinite_full)
                "Platinum" -> binding.cardHolder.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_visa_platinum_full)
                "Gold" -> binding.cardHolder.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_visa_gold_full)
                "Classic" -> binding.cardHolder.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.visa_virtual
                )
            }
        } else if (card.cardType == "mir") {
            binding.cardBack.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_card_mir
                )
            )
        } else if (card.cardType == "kortiMilli") {
            // This card type replaces the name and balance on the card face with a green "update"
            // button that reloads balances with the refresh flag.
            binding.apply {
                cardGradient.visibility = View.GONE
                cardName.viewGone()
                cardBalance.viewGone()
                somoniIsDefault.visibility = View.VISIBLE
                // somoniIsDefault is reused as this update button; showAccountsBalance sets its
                // visibility only for another gate, so the button stays visible for this type.
                somoniIsDefault.text = getString(R.string.update)
                TextViewCompat.setTextAppearance(somoniIsDefault, R.style.Body3Green)
                somoniIsDefault.setOnClickListener {
                    viewModel.getVisaAccounts(card.id, true)
                        .observe(viewLifecycleOwner, ::loadAccounts)
                }
            }
            // Own-issued cards of this type and other issuers' cards get different faces.
            if (card.isAlifCard == true) {
                binding.cardBack.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_card_km_alif
                    )
                )
            } else {
                binding.cardBack.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_card_km_other
                    )
                )
            }
        } else {
            // A card with a remote background gets its logo and background loaded from
            // cardsBaseUrl plus the card's paths.
            if (card.mainScreenCardBackgroundImg.isNotNullOrEmpty()) {
                binding.cardSystemLogo.loadImage("${defaultPrefs.cardsBaseUrl}${card.mainScreenCardIcon}")
                // The first callback sets the local default background on cardBack; the second
                // puts the received drawable on backImg.
                Utils.setBackgroundGlide(
                    requireContext(),
                    "${defaultPrefs.cardsBaseUrl}${card.mainScreenCardBackgroundImg}",
                    {
                        binding.cardBack.setBackgroundDrawable(
                            ContextCompat.getDrawable(requireContext(), getDefaultBackground())
                        )
                    }
                ) {
                    binding.backImg.background = it
                }
            } else {
                // Without a remote background these two gates show the white logo drawable; other
                // gates keep whatever logo was set.
                if (card.gate == "tcb" || card.gate == "kazkom") {
                    binding.cardSystemLogo.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_alif_logo_white
                        )
                    )
                }
                // The local fallback from getDefaultBackground.
                binding.cardBack.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        getDefaultBackground()
                    )
                )

            }
            // Reached only through this last branch, so the system header is hidden for cards
            // without one of the listed systems or types.
            binding.visaHeader.viewGone()
        }
    }

    /**
     * Shows either the card holder or the card background view, never both, then sets the up
     * navigation and draws the card face.
     */
    private fun setLogoCardType() {
        // The holder is for the one gate tested here; every other gate uses cardBackground.
        binding.cardHolder.visibility = if (card.gate == "procard") View.VISIBLE else View.GONE
        binding.cardBackground.visibility = if (card.gate == "procard") View.GONE else View.VISIBLE


        // Needed because onViewCreated hides the activity's action bar, leaving this toolbar as
        // the way back.
        binding.appbarToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        setCardType()
    }

    /**
     * Stores the accounts on the card and fills one row per currency found. Each found currency
     * also overwrites cardBalance, in the order TJS, USD, EUR, RUB, UZS, so the last one present
     * wins: with TJS and USD accounts the card face shows the USD balance.
     */
    private fun showAccountsBalance(accounts: List<CardAccount>?) {

        // Kept on the card for the account selector sheet in initBinding; null accounts clear it.
        card.accounts = accounts?.toMutableList()

        // Only the first account of each currency is used; further accounts in the same currency
        // are ignored.
        accounts?.find { it.currency == Currency.TJS.code }?.also { account ->
            binding.somoniHolder.visibility =
                if ((card.isAlifCard == true && card.isBalanceQueryable == true) || (card.local == true && card.linked == false)) View.VISIBLE else View.GONE
            // With the hide-balances setting on, an empty string is formatted so the currency flag
            // shows without an amount; a null balance with the setting off leaves the text null.
            binding.somoniAccount.text =
                if (!defaultPrefs.isShowCardsBalance) account.balance?.toCurrencyWithFlag(
                    requireContext(),
                    "TJ",
                    Currency.TJS.code
                ) else "".toCurrencyWithFlag(
                    requireContext(),
                    "TJ",
                    Currency.TJS.code
                )
            // The default marker for the TJS account is changed only for this gate and hidden for
            // the "Classic" type.
            if (card.gate == "procard") {
                binding.somoniIsDefault.visibility =
                    if (account.isDefault && card.cardType != "Classic") View.VISIBLE else View.GONE
            }
            // Unlike the rows, the card face balance is not blanked by the hide-balances setting.
            binding.cardBalance.text =
                CoreUtils.currencyFormatter(
                    requireContext(),
                    account.balance.toString(),
                    Currency.TJS.code
                )
        }

        // USD, EUR and RUB rows follow the same steps as TJS: make the row visible, format or
        // blank the amount, overwrite the card face balance and show the default marker.
        accounts?.find { it.currency == Currency.USD.code }?.also { account ->
            binding.dollarHolder.visibility = View.VISIBLE
            binding.dollarAccount.text =
                if (!defaultPrefs.isShowCardsBalance) account.balance?.toCurrencyWithFlag(
                    requireContext(),
                    "USA",
                    Currency.USD.code
                ) else "".toCurrencyWithFlag(
                    requireContext(),
                    "USA",
                    Currency.USD.code
                )
            binding.cardBalance.text =
                CoreUtils.currencyFormatter(
                    requireContext(),
                    account.balance.toString(),
                    Currency.USD.code
                )
            binding.dollarIsDefault.visibility =
                if (account.isDefault) View.VISIBLE else View.GONE
        }

        accounts?.find { it.currency == Currency.EURO.code }?.also { account ->
            binding.euroHolder.visibility = View.VISIBLE
            binding.euroAccount.text =
                if (!defaultPrefs.isShowCardsBalance) account.balance?.toCurrencyWithFlag(
                    requireContext(),
                    "EUR",
                    Currency.EURO.code
                ) else "".toCurrencyWithFlag(
                    requireContext(),
                    "EUR",
                    Currency.EURO.code
                )
            binding.cardBalance.text =
                CoreUtils.currencyFormatter(
                    requireContext(),
                    account.balance.toString(),
                    Currency.EURO.code
                )
            binding.euroIsDefault.visibility =
                if (account.isDefault) View.VISIBLE else View.GONE
        }

        accounts?.find { it.currency == Currency.RUB.code }?.also { account ->
            binding.roubleHolder.visibility = View.VISIBLE
            binding.roubleAccount.text =
                if (!defaultPrefs.isShowCardsBalance) account.balance?.toCurrencyWithFlag(
                    requireContext(),
                    "RU",
                    Currency.RUB.code
                ) else "".toCurrencyWithFlag(requireContext(), "RU", Currency.RUB.code)
            binding.roubleIsDefault.visibility =
                if (account.isDefault) View.VISIBLE else View.GONE
            binding.cardBalance.text =
                CoreUtils.currencyFormatter(
                    requireContext(),
                    account.balance.toString(),
                    Currency.RUB.code
                )
        }

        // UZS has no row of its own; it only sets the card face balance, and being last it wins
        // over every other currency.
        accounts?.find { it.currency == Currency.UZS.code }?.also { account ->
            binding.cardBalance.text =
                CoreUtils.currencyFormatter(
                    requireContext(),
                    account.balance.toString(),
                    Currency.UZS.code
                )
        }

    }

    /**
     * Shows or hides the three loading dots; when shown each dot starts a bounce with 0, 100 and
     * 200 ms delays so they move in a wave. Hiding only hides the container; the animators keep
     * running until they end.
     */
    private fun showAnimation(show: Boolean) {
        binding.dots.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            animation(binding.firstDot, 0)
            animation(binding.secondDot, 100)
            animation(binding.lastDot, 200)
        }
    }

    /**
     * Bounces view vertically from 13 to -13 pixels and back. With 25 repeats it plays 26 times at
     * 400 ms, about 10.4 s after its start delay.
     */
    private fun animation(view: View, delay: Long) {
        val path = ObjectAnimator.ofFloat(view, "translationY", 13f, -13f).apply {
            duration = 400
            repeatMode = ObjectAnimator.REVERSE
            startDelay = delay
            // REVERSE makes each repeat run back the other way, so the dot moves down and up in
            // turn.
            repeatCount = 25
        }
        path.start()
    }

    /**
     * Inflates the layout and keeps the binding for every later view access in this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        binding = CardDetailsFragmentBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Hides the activity action bar, picks the normal or blocked layout from card.status, then
     * wires the shared click handlers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.hide()

        // Only the exact status "active" opens the normal layout; null, empty or any other status
        // shows the blocked layout.
        if (card.status == "active" && card.status.isNotNullOrEmpty()) {
            initBinding()
        } else {
            initCardBlock()
        }
        // Runs after the layout setup so its visibility changes, such as hiding the history for
        // one card system, win over those made in initBinding.
        onClickListeners()
    }
}
