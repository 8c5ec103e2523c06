/*
 * Shows the user's cards screen. It loads cards from CardViewModel and sorts them by
 * positionOrder. Outside UZ it splits them into two CardsFragment tabs in a ViewPager; in UZ it
 * lists them in one draggable RecyclerView. When a list reports a change, updateText switches the
 * app bar's right text from "add" to "save". Pressing save, or changing tab while in that mode,
 * sends each card's new positionOrder to the server and passes the combined order to the view
 * model. The `cards` field and `viewModel.position` (the selected tab) are shared by the loading,
 * balance and reorder paths, so getCards must have filled `cards` before either updateCards runs.
 */
package tj.alif.mobi.card

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.CardAdapter
import tj.alif.mobi.adapters.ViewPagerAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.toBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.card.Cards
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.databinding.CardContentFragmentBinding
import tj.alif.mobi.favorite.OnStartDragListener
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewVisible
import androidx.viewpager.widget.ViewPager

/**
 * Implements OnStartDragListener so the card adapter can start a drag on a row through this
 * fragment's ItemTouchHelper.
 */
@AndroidEntryPoint(Fragment::class)
class CardContentFragment : Hilt_CardContentFragment(), OnStartDragListener {

    private lateinit var binding: CardContentFragmentBinding
    internal lateinit var viewModel: CardViewModel
    private var canAdd: Boolean = false
    /**
     * Tab to open after loading: set to 1 when the arguments carry tab "linked", and reset to 0 on
     * pull-to-refresh.
     */
    private var position: Int = 0
    private lateinit var defaultPrefs: SharedPreferences
    /**
     * Built only in the UZ branch of getCards, so code outside that branch checks isInitialized or
     * runs only for UZ.
     */
    lateinit var cardAdapter: CardAdapter
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Sorted list from the last successful load. sendCardBalance updates it in place, and
     * updateCards(list) splits it into Alif and attached cards.
     */
    private lateinit var cards: MutableList<CardPayload>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.card_content_fragment, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Detail callback handed to the card adapter: logs the card's gate to Mixpanel and opens the
     * details screen with category "attach" and the card as a parcelable.
     */
    internal fun cardsDetail(card: CardPayload) {
        val bundle = bundleOf().apply {
            putString("category", "attach")
            putParcelable("card", card)
        }
        MixPanelHelper.sendSingleEvent(MixPanelEvents.SELECTED_CARD_PRESSED.value, card.gate.toString())
        goToScreenById(R.id.action_cardContentFragment_to_cardDetailsFragment, bundle)
    }

    /**
     * Shows the shimmer and hides the list until getCard() emits. The emitted pair carries the
     * response in `first` and optional visa orders in `second`.
     */
    private fun getCards() {
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.cardRecycler.visibility = View.GONE
        viewModel.getCard().observe(viewLifecycleOwner, {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE

            // Success needs both code 200 and a non-null payload; anything else, including a null
            // emission, shows the empty layout.
            if (it?.first?.code == 200 && it.first?.payload != null) {
                binding.cardsViewPager.visibility = View.VISIBLE
                binding.emptyLayout.visibility = View.GONE
                cards =
                    it.first?.payload?.sortedBy { it.positionOrder }?.toMutableList() ?: mutableListOf()

                // Alif cards and attached cards go to separate tabs. A card whose isAlifCard is
                // null matches neither filter and appears in no tab.
                if (SettingsHelper.countryCode != CountryCode.UZ.name) {
                    binding.commonAppbar.tablayout.visibility = View.VISIBLE
                    binding.commonAppbar.tablayout.setupWithViewPager(binding.cardsViewPager)
                    val viewpagerAdapter = ViewPagerAdapter(
                        childFragmentManager
                    )
                    // Visa orders are passed to the Alif tab only when the response included them.
                    if (it.second == null){
                        viewpagerAdapter.addFragment(
                            CardsFragment.newInstance(Cards(1,ArrayList(cards.filter { it.isAlifCard == true }))),
                            getString(R.string.cards_alif)
                        )
                    } else {
                        viewpagerAdapter.addFragment(
                            CardsFragment.newInstance(Cards(1,ArrayList(cards.filter { it.isAlifCard == true})), it.second as ArrayList<VisaOrder>),
                            getString(R.string.cards_alif)
                        )
                    }

                    viewpagerAdapter.addFragment(
                        CardsFragment.newInstance(Cards(2,ArrayList(cards.filter { it.isAlifCard == false }))),
                        getString(R.string.cards_attach)
                    )
                    viewpagerAdapter.notifyDataSetChanged()
                    binding.cardsViewPager.adapter = viewpagerAdapter
                    // Opens tab 1 when the arguments asked for "linked".
                    binding.cardsViewPager.currentItem = position
                    // instantiateItem returns the page-0 fragment. Its change flag only switches
                    // to save mode while tab 0 is selected, and it is reset to false so one change
                    // triggers once.
                    val fragment =
                        (binding.cardsViewPager.adapter!!.instantiateItem(
                            binding.cardsViewPager,
                            0
                        ) as CardsFragment)
                    fragment.changeLiveData.observe(viewLifecycleOwner) { change ->
                        if (change) {
                            if (viewModel.position == 0) {
                                updateText()
                                fragment.changeLiveData.value = false
                            }
                        }
                    }
                } else {
                    // The UZ path uses a single list. The adapter asks for each card's balance by
                    // token and routes the result to sendCardBalance; it also gets the detail
                    // callback, this fragment as drag listener, and updateText as its change
                    // callback.
                    cardAdapter = CardAdapter(
                        requireContext(),
                        cards,
                        { cardToken ->
                            viewModel.getCardBalance(cardToken)
                                .observe(viewLifecycleOwner, this::sendCardBalance)
                        },
                        this::cardsDetail,
                        this,
                        this::updateText
                    )
                    binding.cardRecycler.apply {
                        visibility = View.VISIBLE
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(context)
                        adapter = cardAdapter
                    }
                    // Wraps the adapter so the ItemTouchHelper can move its rows.
                    val callback = ItemMoveCardCallbackListener(cardAdapter)
                    touchHelper = ItemTouchHelper(callback)
                    touchHelper.attachToRecyclerView(binding.cardRecycler)
                    cardAdapter.notifyDataSetChanged()
                }
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.cardRecycler.visibility = View.GONE
            }
        })
    }

    /**
     * Navigates only while the fragment has a view; otherwise the call does nothing.
     */
    private fun goToScreen(id: Int, bundle: Bundle = bundleOf()) {
        view?.let {
            Navigation.findNavController(it).navigate(
                id,
                bundle
            )
        }
    }

    /**
     * Creates the view model before anything else here uses it, then handles one-shot arguments
     * and wires every listener.
     */
    private fun initDataBinding() {
        viewModel = ViewModelProvider(this)[CardViewModel::class.java]
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        val cardLayoutManager = LinearLayoutManager(requireContext())
        binding.cardRecycler.layoutManager = cardLayoutManager

        // A cardCategory argument sends the user straight on: addCard opens the add-card screen,
        // and orderCard opens a web page in the browser.
        when (arguments?.get("cardCategory")) {
            SectionName.addCard.name -> goToScreen(R.id.action_cardContentFragment_to_addCardFragment)
            SectionName.orderCard.name -> Utils.browseUrl(
                requireContext(),
                "https://cards.example/"
            )
        }
        if (arguments?.getString("tab") == "linked") {
            position = 1
        }
        // Clearing the arguments stops the cardCategory and tab actions from repeating the next
        // time the view is created.
        arguments?.clear()
        // The order-Visa button is shown only for country code "TJ".
        if (SettingsHelper.countryCode == "TJ") {
            binding.orderVisa.visibility = View.VISIBLE
            binding.orderVisa.setOnClickListener {
                AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.ORDER_VISA)
                goToScreenById(R.id.action_cardContentFragment_to_visaOrderFragment)
            }
        }
        // Refresh returns both tab indexes to 0 and hides the pager and tabs until the reload
        // finishes. The spinner is stopped after 1000 ms whatever the load result.
        binding.swipeCard.setOnRefreshListener {
            viewModel.position = 0
            position = 0
            binding.cardsViewPager.visibility = View.GONE
            binding.commonAppbar.tablayout.visibility = View.GONE
            getCards()
            Handler().postDelayed({
                binding.swipeCard.isRefreshing = false
            }, 1000L)
        }
        // The right text doubles as the mode flag. "add" opens the card-action bottom sheet; any
        // other text means save mode, so this saves the order and restores "add" and
        // pull-to-refresh.
        binding.commonAppbar.rightTxt.setOnClickListener {
            if (binding.commonAppbar.rightTxt.text == getString(R.string.add)) {
                MixPanelHelper.sendSingleEvent(MixPanelEvents.ADD_CARD_PRESSED.value, "true")
                Utils.openCardActionBottomSheet(
                    requireContext(),
                    requireActivity(),
                    findNavController()
                )
            } else {
                binding.swipeCard.isEnabled = true
                binding.commonAppbar.rightTxt.text = getString(R.string.add)
                canAdd = false
                if (SettingsHelper.countryCode != CountryCode.UZ.name) {
                    updateCards()
                } else {
                    cardAdapter.canSave = false
                    cardAdapter.notifyDataSetChanged()
                    updateCards(cardAdapter.cardList.filterIsInstance<CardPayload>())
                }
            }
        }
        binding.cardsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Runs before viewModel.position is updated below, so updateCards saves the order
                // of the tab being left, not the new one.
                if (binding.commonAppbar.rightTxt.text == getString(R.string.save)) {
                    updateCards()
                    binding.commonAppbar.rightTxt.text = getString(R.string.add)
                    binding.swipeCard.isEnabled = true
                }
                viewModel.position = position
                val fragment =
                    (binding.cardsViewPager.adapter!!.instantiateItem(
                        binding.cardsViewPager,
                        position
                    ) as CardsFragment)
                // Lets a change on the newly selected page switch to save mode, then resets the
                // flag.
                fragment.changeLiveData.observe(viewLifecycleOwner) { change ->
                    if (change) {
                        updateText()
                        fragment.changeLiveData.value = false
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * A null holder is ignored.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let(touchHelper::startDrag)
    }

    /**
     * Balance replies can arrive before a load has set up `cards` and the adapter; such replies
     * are dropped.
     */
    internal fun sendCardBalance(balanceModel: Balance) {
        if (::cards.isInitialized && ::cardAdapter.isInitialized) {
            // Posting runs the update on the UI thread after any pending RecyclerView layout.
            binding.cardRecycler.post {
                // Matches on card id equal to the balance's cardToken. For example, a reply for
                // the card at index 2 sets its balance and refreshes row 2. If no card matches, no
                // balance is written.
                val card = cards.firstOrNull { it.id == balanceModel.cardToken }
                val position = cards.indexOf(card)
                card?.balance = balanceModel.balance?.toBalance()
                card?.let { cards[position] = it }
                cardAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Saves the order shown on the selected tab. Only CardPayload items from its adapter list are
     * kept.
     */
    private fun updateCards() {
        val fragment = (binding.cardsViewPager.adapter!!.instantiateItem(
            binding.cardsViewPager,
            viewModel.position
        ) as CardsFragment)
        fragment.cardAdapter.canSave = false
        fragment.cardAdapter.notifyDataSetChanged()
        updateCards(fragment.cardAdapter.cardList.filterIsInstance<CardPayload>())
    }

    /**
     * Enters save mode. Pull-to-refresh is disabled so a reload cannot replace the unsaved order.
     */
    internal fun updateText() {
        binding.swipeCard.isEnabled = false
        binding.commonAppbar.rightTxt.text = getString(R.string.save)
    }

    /**
     * initDataBinding must run before getCards, because it creates the view model that getCards
     * observes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).supportActionBar
        binding.commonAppbar.title.text = getString(R.string.cards_title)
        binding.commonAppbar.rightTxt.text = getString(R.string.add)
        binding.commonAppbar.rightTxt.viewVisible()
        initDataBinding()
        getCards()
    }

    /**
     * Gives each card in `cards` its list index as positionOrder and sends it to the server. For
     * example, on tab 1 with 3 Alif cards, a reordered attached list [B, A] gives B 3 and A 4. On
     * tab 0 the Alif cards get 0, 1, 2.
     */
    private fun updateCards(cards: List<CardPayload>) {
        var listAlif: MutableList<CardPayload> = this.cards.filter { it.isAlifCard == true }.toMutableList()
        val listAttach: MutableList<CardPayload> = this.cards.filter { it.isAlifCard == false }.toMutableList()

        cards.forEachIndexed { index, cardPayload ->
            cardPayload.positionOrder = index
            // Attached cards on the second tab are ordered after the Alif cards
            if (cardPayload.isAlifCard == false && viewModel.position == 1){
                cardPayload.positionOrder = index + listAlif.size
            }
            val cardObject = JSONObject().apply {
                put("positionOrder", cardPayload.positionOrder)
                put("cardTokenId", cardPayload.id)
            }
            // One coroutine per card, tied to the fragment's lifecycle, so the requests run
            // independently. Every result they emit is shown as an alert.
            lifecycleScope.launch {
                viewModel.updateCard(cardObject).collect {
                    AlifAlert.showAlert(
                        requireContext(), "", it.message
                    )
                }
            }
        }

        // Builds the full ordered list for the view model. On the second tab it is the Alif cards
        // followed by the reordered attached cards. Off the second tab, with a non-UZ country and
        // attached cards present, it is the attached cards followed by the reordered list.
        // Otherwise it is the reordered list alone.
        val orderCards: MutableList<CardPayload> = when {
            viewModel.position == 1 && listAlif.isNotEmpty() -> {
                listAlif.apply { addAll(cards) }
            }
            viewModel.position != 1 && SettingsHelper.countryCode != CountryCode.UZ.name && listAttach.isNotEmpty() -> {
                listAttach.apply { addAll(cards) }
            }
            else -> cards as ArrayList<CardPayload>
        }

        // Called right after the requests are launched, without waiting for them to finish.
        viewModel.updateCardOrder(orderCards)
    }
}
