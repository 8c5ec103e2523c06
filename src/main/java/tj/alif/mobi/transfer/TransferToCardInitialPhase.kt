package tj.alif.mobi.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.PaymentFrequentAdapter
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Luhn
import tj.alif.mobi.core.model.card.CheckCardBinPayload
import tj.alif.mobi.core.model.card.FrequentTransfersModel
import tj.alif.mobi.core.model.card.FrequentTransfersPayload
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.databinding.TransferToCardInitialPhaseFragmentBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * "To a card" (destination transferToCardFragment): the receiver's card number, typed, handed in ("account", as a
 * favourite or the transfer hub passes it) or picked from the frequent transfers, is checked by its BIN; the
 * holder's name shows and the continue button opens the amount screen (TransferToCardFinalPhase) for that card.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.enableBtn.observe(viewLifecycleOwner) { binding.continueBtn.isEnabled = it }
        binding.cardNumber.doAfterTextChanged { checkCardBin(it.toString()) }
        binding.continueBtn.setOnClickListener { card?.let { toFinalPhase(it) } }
        arguments?.getString("account")?.let { viewModel.account.value = it } // the field is bound two-way to account
        @Suppress("UNCHECKED_CAST")
        viewModel.getTopCards(JSONObject().put("destAccountType", "card").put("limit", 10))
            .observe(viewLifecycleOwner) { TopCardsHandler(this).invoke(it as Resource<FrequentTransfersModel>) }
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
                "amount" to arguments?.getString("amount"),
                "hasDefaultSelectedMethod" to (arguments?.getBoolean("hasDefaultSelectedMethod") ?: false)
            )
        )
        goToScreenById(R.id.action_transferToCardFragment_transferToCardFinalPhase, bundle)
    }
}
