/*
 * Shows one scrolling list of the user's cards followed by ordered Visa cards, both read from the
 * arguments that newInstance stores. onViewCreated joins the two lists, toggles the empty layout
 * and hands the result to CardAdapter. The adapter's callbacks fetch balances through the view
 * model, open card details and flag long clicks. A returned balance is written into its matching
 * CardPayload and only that row is redrawn. Drags started by the adapter reach the ItemTouchHelper
 * through onStartDrag.
 */
package tj.alif.mobi.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.CardAdapter
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.extensions.toBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.Cards
import tj.alif.mobi.databinding.CardsFragmentBinding
import tj.alif.mobi.favorite.OnStartDragListener

@AndroidEntryPoint(Fragment::class)
class CardsFragment : Hilt_CardsFragment(), OnStartDragListener {

    lateinit var binding: CardsFragmentBinding
    lateinit var cardAdapter: CardAdapter
    private lateinit var touchHelper: ItemTouchHelper
    private val defaultPrefs by lazy { PreferenceHelper.defaultPreference(requireContext()) }

    val viewModel: CardViewModel by viewModels()

    /**
     * Starts false and becomes true on a long click; nothing in this class resets it.
     */
    val changeLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    private val defaultPreference by lazy { PreferenceHelper.defaultPreference(requireContext()) }

    private fun cardsDetail(card: CardPayload) {
        val bundle = bundleOf()
        // The details screen receives the tapped card together with a "category" value of
        // "attach".
        bundle.putString("category", "attach")
        bundle.putParcelable("card", card)
        goToScreenById(R.id.action_cardContentFragment_to_cardDetailsFragment, bundle)
    }

    private fun initALifCards() {
    }

    private fun initCardsAdapter(cards: List<Any>) {
        // Each balance request adds a new observer tied to viewLifecycleOwner, so results stop
        // arriving once the view is destroyed.
        cardAdapter =
            CardAdapter(
                requireContext(),
                cards,
                { viewModel.getCardBalance(it).observe(viewLifecycleOwner, ::sendCardBalance) },
                ::cardsDetail,
                this,
                longClicked = { changeLiveData.value = true }
            )
        with(binding.cardRecycler) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = cardAdapter

            val callback: ItemTouchHelper.Callback = ItemMoveCardCallbackListener(cardAdapter)
            touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(binding.cardRecycler)

            cardAdapter.notifyDataSetChanged()
        }
    }

    private fun sendCardBalance(balanceModel: Balance) {
        // A balance can arrive before the adapter exists; in that case it is dropped.
        if (!this@CardsFragment::cardAdapter.isInitialized) return
        // Posting defers the change to the list until the RecyclerView's current work is done.
        binding.cardRecycler.post {
            val card =
                cardAdapter.cardList.find {
                    // A row matches when it is a CardPayload whose id equals the balance's
                    // cardToken; VisaOrder rows never match.
                    it is CardPayload && it.id == balanceModel.cardToken
                } as CardPayload
            val position = cardAdapter.cardList.indexOf(card)
            // The card is changed in place, so only its own position needs notifying.
            card.apply { balance = balanceModel.balance?.toBalance() }
            cardAdapter.notifyItemChanged(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardsFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // touchHelper is set in initCardsAdapter, which runs in onViewCreated; null holders are
        // ignored.
        viewHolder?.let(touchHelper::startDrag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getParcelable<Cards>("data")!!

        // Shown only when both lists are empty; if the "orderedCards" key is missing, the
        // comparison yields false.
        binding.emptyLayout.isVisible =
            data.cards.isEmpty() && requireArguments().getParcelableArrayList<VisaOrder>("orderedCards")?.toList()?.isEmpty() == true

        if (data.type == 1) {
            initALifCards()
        }
        // Cards come first, then orders, so for 2 cards and 1 order the order sits at position 2.
        initCardsAdapter(data.cards + (requireArguments().getParcelableArrayList<VisaOrder>("orderedCards")?.toList() ?: listOf()))
    }

    companion object {
        fun newInstance(
            cards: Cards,
            orderedCards: ArrayList<VisaOrder> = arrayListOf()
        ): CardsFragment {
            val fragment = CardsFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", cards)
            // Always stored, even when empty, so the reads in onViewCreated find the key.
            bundle.putParcelableArrayList("orderedCards", orderedCards)
            fragment.arguments = bundle
            return fragment
        }
    }
}
