/*
 * Drives the home screen. The view model's appDataTopItem decides what the header shows: either
 * stories with a wallet balance, or an editable, draggable list of cards and accounts. Balances
 * arrive as LiveData from the view model and are copied into preferences and paymentMethodsCache.
 * A broadcast receiver calls messageReceived to reload them. A first-run tap-target walkthrough
 * waits until the activity, this fragment and the app data child fragment have each reported
 * through onFragmentsUisRendered. It then runs once and records completion in isMobiDemoPrompt,
 * after which balloon tooltips can chain one after another. The activity's blockUiView overlay
 * covers the screen while the walkthrough is pending, and several paths hide it again.
 */
package tj.alif.mobi.home.ui.home

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.gson.Gson
import com.fensanix.sdk.Jivo
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.R
import java.math.BigDecimal
import tj.alif.mobi.adapters.BalanceAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.enableDragAndDrop
import tj.alif.mobi.common.extensions.finishAppOnDoubleBackPressed
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.addCardOnEnter
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.bonusId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isHiddenHomeBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.isMobiDemoPrompt
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationCount
import tj.alif.mobi.core.common.helpers.PreferenceHelper.setOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.extensions.replaceCommaAndSpace
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.ToolTipTag
import tj.alif.mobi.core.model.card.Account
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.enums.OnboardingType
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.databinding.HomeFragmentBinding
import tj.alif.mobi.domain.data.config.paymentMethodsCache
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.repositories.history.historyCache
import tj.alif.mobi.salom.data.remote.salomData
import tj.alif.mobi.stories.StoriesAdapter
import tj.alif.mobi.stories.StoriesViewModel
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.FragmentsEnum
import tj.alif.mobi.utils.OnFragmentsUisRenderedListener
import tj.alif.mobi.utils.TapTargetPromptUiData
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal
import tj.alif.mobi.core.common.utils.Utils as CoreUtils

/**
 * The Hilt base class injects dependencies. The three interfaces bring in render reports from the
 * activity and child fragments, balance broadcasts from UpdateBalanceReceiver, and scroll
 * positions from AppDataFragment.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), OnFragmentsUisRenderedListener,
    UpdateBalanceReceiver.UpdateBalanceListener, AppDataFragment.OnAppDataScrollListener {

    /**
     * Pull-to-refresh countdown. Each swipe decrements it, so with the start value of 3 the third
     * swipe reaches 0, clears the caches and resets the counter. onStop also puts it back to 3.
     */
    var updateCount = 3
    /**
     * Latest AppBarLayout offset. It is combined with appDataScrollPosition into one flag for
     * setRefreshSwipe, and that flag is false only when both values are zero.
     */
    private var collapseToolbarVerticalOffset = 0
    private var appDataScrollPosition = 0
    /**
     * Assigned in initDataBinding from the child fragment manager. The cast throws if the layout's
     * app_data_fragment is not an AppDataFragment.
     */
    lateinit var appDataFragment: AppDataFragment
    /**
     * Assigned first thing in onViewCreated. Every helper and callback below reads it, so none of
     * them may run before the view exists.
     */
    lateinit var defaultPrefs: SharedPreferences
    lateinit var binding: HomeFragmentBinding
    /**
     * Null whenever no receiver is registered. onStop unregisters the receiver and nulls this
     * field, so onStart knows to register a fresh one.
     */
    private var updateBalanceReceiver: UpdateBalanceReceiver? = null

    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Starts empty and later holds CardPayload rows followed by one AccountOptions entry. Clicks
     * come back as either a CardPayload or an Int destination id, and edit requests go to
     * accountEditClickHandler.
     */
    private val accountsAdapter by lazy {
        BalanceAdapter(ArrayList(), ::onAccountClicked, ::accountEditClickHandler)
    }

    private val storiesViewModel by viewModels<StoriesViewModel>()
    /**
     * Created only in the "stories" branch of getToolbarData. Touching it before that branch runs
     * throws.
     */
    private lateinit var storiesAdapter: StoriesAdapter

    /**
     * Rebuilt on every showFeature run, so a second run discards the previous sequence object.
     */
    private var tapTargetSequence: MaterialTapTargetSequence? = null
    /**
     * Passed unchanged to appDataFragment in initDataBinding.
     */
    private var signUp = false
    /**
     * Set on each successful accounts load. It is true only when every account's gate is "mobi" or
     * "nasia". showAddCardFeature uses it to choose its delayed first-launch path.
     */
    var isShowAddCard = false
    /**
     * Ids of balloon tooltips dismissed during this fragment's lifetime. Its size is compared with
     * tapTargetViews to decide when the onboarding set is sent to the server.
     */
    private val onboarding = HashSet<String>()
    /**
     * Render flags for the three parts the walkthrough waits on. onCreate seeds all three as
     * false, and the walkthrough starts only once every value is true.
     */
    private val onFragmentsUiRendered = mutableMapOf<FragmentsEnum, Boolean>()
    /**
     * Latch that stops showFeature from starting twice. onPause clears it but leaves the map's
     * true values in place. The next render report after a resume therefore passes the check at
     * once and calls showFeature again, as long as isMobiDemoPrompt is still false.
     */
    private var allFragmentsUiRendered = false
    private lateinit var navController: NavController
    private var popupReceiver: BroadcastReceiver? = null

    /**
     * Each call adds another observer on LiveBus.nasiyaTooltip, tied to the view lifecycle. A
     * balloon appears only when the emitted value and viewModel.nasiyaTooltipShowHide() are both
     * true. The view check comes first because viewLifecycleOwner throws when no view exists, and
     * this method can be reached from a delayed coroutine.
     */
    private fun checkingTooltip() {
        if (view != null) {
            LiveBus.nasiyaTooltip.observe(viewLifecycleOwner) { isVisible ->
                if (viewModel.nasiyaTooltipShowHide()) {
                    if (isVisible) {
                        // The target is looked up in the activity's hierarchy, not this
                        // fragment's. If it is missing, no balloon is shown.
                        val trancheFragment = activity?.findViewById<View>(R.id.trancheFragment)

                        trancheFragment?.let {
                            val title = getString(R.string.nasia_tabbar_tooltip_title)
                            createToolTipNasiya(title, it)
                        }
                    }
                }
            }
        }
    }

    private var onInstallmentClickListener: (() -> Unit)? = null
    private var onProfileClickListener: (() -> Unit)? = null


    /**
     * Shared by showFeature and showHomeTooltips. showFeature clears it before collecting
     * walkthrough targets, while showHomeTooltips appends tooltip targets to whatever it already
     * holds.
     */
    private val tapTargetViews = ArrayList<View>()

    /**
     * An account row passes a CardPayload. The trailing "all cards" option passes an Int, which is
     * a navigation destination id.
     */
    private fun onAccountClicked(data: Any) {
        when (data) {
            is CardPayload -> {
                // The branches are tried in order. "installments" and "wallet" get their own
                // handling, and "bonus" is matched before the last branch. The condition `!=
                // "bonus"` therefore catches every remaining type: a cardType of "visa", for
                // example, opens card details with category "attach".
                when {
                    data.cardType == "installments" -> {
                        MixPanelHelper.sendSingleEvent(
                            MixPanelEvents.NASIYA_BOR_CLICK_CARD.value,
                            "true"
                        )
                        onInstallmentClickListener?.invoke()
                    }
                    data.cardType == "wallet" -> {
                        FirebaseEventsUtils.registerEntryEvents(
                            requireActivity(),
                            "TOPUP_WITH_CARD"
                        )

                        // Opens the top-up flow for the user's own wallet, identified by the
                        // wallet number kept in preferences.
                        goToScreenById(
                            R.id.action_homeFragment_to_topUpToAlifMobiSecondFragment,
                            bundleOf(
                                "withAttachedCard" to true,
                                "isOwnWallet" to true,
                                "account" to defaultPrefs.walletNumber
                            )
                        )
                    }
                    data.cardType == "bonus" -> {
                        // Both sheet actions navigate with the bonus account's id as the
                        // preselected method, then dismiss the sheet themselves.
                        val cashCardBottomSheet = CashCardBottomSheet()
                        cashCardBottomSheet.setOnTransferClickListener {
                            navController.navigate(
                                R.id.action_homeFragment_to_transferCategoryFragment,
                                bundleOf(
                                    "accountId" to data.id,
                                    "hasDefaultSelectedMethod" to true,
                                    "isTopUp" to true
                                )
                            )
                            cashCardBottomSheet.dismiss()
                        }
                        cashCardBottomSheet.setOnPaymentClickListener {
                            navController.navigate(
                                R.id.action_homeFragment_to_providerFragment,
                                bundleOf(
                                    "accountId" to data.id,
                                    "hasDefaultSelectedMethod" to true
                                )
                            )
                            cashCardBottomSheet.dismiss()
                        }
                        cashCardBottomSheet.show(
                            parentFragmentManager,
                            "CashCardBottomSheet"
                        )
                    }
                    data.cardType != "bonus" -> {
                        val bundle = bundleOf()
                        bundle.putString("category", "attach")
                        bundle.putParcelable("card", data)
                        goToScreenById(R.id.action_homeFragment_to_cardDetailsFragment, bundle)
                    }
                }
            }
            is Int -> {
                // The Int is the destination id carried by the AccountOptions entry added in
                // getAccounts.
                MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_CARDS_PRESSED.value, "true")
                goToScreenById(data)
            }
        }
    }

    /**
     * Each call registers one more offset listener, because the existing ones are never removed.
     * "stories" loads the wallet balance and puts a stories adapter on rvTopItems in place of the
     * accounts adapter. "cards" keeps the accounts adapter and loads accounts. Any other type only
     * gets the offset listener.
     */
    private fun getToolbarData(type: String) {
        binding.collapseToolbar.addOnOffsetChangedListener { _, verticalOffset ->
            collapseToolbarVerticalOffset = verticalOffset
            // Swipe-to-refresh state depends on both the header offset and the child list's scroll
            // position, so either one being non-zero changes the flag.
            binding.swipeHome.setRefreshSwipe(verticalOffset != 0 || appDataScrollPosition != 0)
        }
        when (type) {
            "stories" -> {
                getBalance()
                storiesAdapter = StoriesAdapter { position ->
                    val bundle = Bundle()
                    bundle.putInt("current_story_position", position)
                    goToScreenById(
                        R.id.action_global_to_storiesFragment,
                        bundle
                    )
                }
                binding.rvTopItems.adapter = storiesAdapter
                binding.ivTopIcon.viewVisible()
                storiesViewModel.storiesLiveData.observe(viewLifecycleOwner) {
                    when (it) {
                        is Resource.Success -> {
                            // A Success result is expected to carry a model; `!!` throws
                            // otherwise. Other states leave the stories list unchanged.
                            storiesAdapter.addData(it.model!!, storiesViewModel.getStoriesBaseUrl())
                        }
                        else -> {}
                    }
                }
                binding.topMenu.viewGone()
            }
            "cards" -> {
                binding.ivTopIcon.viewGone()
                binding.topMenu.viewVisible()
                showOrHideBalance()
                binding.showBalanceLayout.setOnClickListener {
                    // Flips the stored flag. The save button's visibility is passed as isExpanded,
                    // so the show/hide row stays on screen while edit mode is active.
                    // notifyDataSetChanged makes every row reread BalanceAdapter.hideBalance.
                    defaultPrefs.isHiddenHomeBalance = !defaultPrefs.isHiddenHomeBalance
                    showOrHideBalance(binding.saveBtn.isVisible)
                    accountsAdapter.notifyDataSetChanged()
                }
                getAccounts(true)
            }
        }
    }

    /**
     * Copies the preference into the static BalanceAdapter.hideBalance, which the adapter rows
     * read. There are three outcomes. Hidden gives a masked text and a "show" row. Visible and
     * expanded gives the real balance and a "hide" row. Visible and not expanded removes the row,
     * so outside edit mode hiding is done by tapping tvBalance.
     */
    private fun showOrHideBalance(isExpanded: Boolean = false) {
        BalanceAdapter.hideBalance =
            defaultPrefs.isHiddenHomeBalance
        if (defaultPrefs.isHiddenHomeBalance
        ) {
            binding.tvBalance.text = "* * * *"
            binding.showBalanceLayout.viewVisible()
            binding.showHideTxt.text = getString(R.string.cash_out_terminals_show)
        } else {
            binding.tvBalance.text = viewModel.balance
            if (isExpanded) {
                binding.showBalanceLayout.viewVisible()
                binding.showHideTxt.text = getString(R.string.cash_out_terminals_hide)
            } else {
                binding.showBalanceLayout.viewGone()
            }
        }
    }

    /**
     * Does nothing without an auth token. The request body holds a "wallet" array of walletId then
     * bonusId, but only when walletId is non-empty; otherwise the object is sent empty. Every call
     * observes a new LiveData.
     */
    private fun getBalance() {
        val authToken = defaultPrefs.authToken
        if (authToken.isNullOrEmpty())
            return
        progressLoading(true)
        val requestBody = JSONObject()
        if (defaultPrefs.walletId?.isNotEmpty() == true)
            requestBody.put(
                "wallet", JSONArray().put(defaultPrefs.walletId)
                    .put(defaultPrefs.bonusId)
            )
        viewModel.getBalance(requestBody)
            .observe(
                viewLifecycleOwner
            ) {
                progressLoading(false)
                binding.swipeHome.isRefreshing = false
                // Success requires code 200 and a non-empty wallet list. The first entries with
                // method "bonus" and "wallet" are used, and a missing entry falls back to "0,0".
                if (it.code == 200 && !it.payload?.wallet.isNullOrEmpty()) {
                    val bonusWallet =
                        it.payload?.wallet?.firstOrNull { it.method == "bonus" }
                    val mobiWallet =
                        it.payload?.wallet?.firstOrNull { it.method == "wallet" }
                    viewModel.balance = mobiWallet?.balance ?: "0,0"
                    binding.tvBalance.text = "${viewModel.balance} ${
                        CoreUtils.getCurrencySign(
                            requireContext(),
                            mobiWallet?.currencyCode
                        )
                    }"
                    defaultPrefs.walletBalance = viewModel.balance
                    viewModel.bonus = bonusWallet?.balance ?: "0,0"
                    // Inside the bonus string, the wallet currency sign is replaced by the
                    // home_bonuses label, and then the bonus wallet's own currency sign is
                    // appended.
                    binding.tvBonus.text = "${
                        viewModel.bonus
                            .replace(
                                CoreUtils.getCurrencySign(
                                    requireContext(),
                                    SettingsHelper.walletCurrency
                                ), getString(R.string.home_bonuses)
                            )
                    } ${
                        CoreUtils.getCurrencySign(
                            requireContext(),
                            bonusWallet?.currencyCode
                        )
                    }"
                    // Writes the new wallet balance into the cached payment methods in place, so
                    // anything reading the cache sees the fresh value without another request.
                    paymentMethodsCache?.let { response ->
                        response.value?.payload?.wallet?.forEach {
                            if (it.method == "wallet")
                                it.balance = mobiWallet?.balance ?: "0,0"
                        }
                    }
                } else {
                    // Failures show an alert, except for code 1510, which is dropped silently.
                    if (it.code != 1510)
                        AlifAlert.showAlert(requireContext(), message = it.message)
                }
            }
    }

    /**
     * Resets the header to its non-editing state: height 292 through Utils.pxToDp, save hidden,
     * dragging off. It then loads accounts. isNotSwipe shows balanceLoader only for loads that
     * pull-to-refresh did not start, since that gesture has its own spinner. firstTime is handed
     * on to showAddCardFeature.
     */
    private fun getAccounts(
        firstTime: Boolean = false,
        isNotSwipe: Boolean = true
    ) {
        // The shimmer replaces the list only when there are no items yet, so a reload with data
        // already on screen keeps the list visible.
        binding.accountsShimmer.root.isVisible = accountsAdapter.items.isNullOrEmpty()
        if (accountsAdapter.items.isNullOrEmpty()) {
            binding.rvTopItems.viewGone()
            binding.clTopData.viewGone()
            binding.accountsShimmer.root.viewVisible()
        }
        binding.balanceLoader.isVisible = isNotSwipe
        val ctLayoutParams = binding.ctLayout.layoutParams
        ctLayoutParams.height = Utils.pxToDp(292)
        binding.saveBtn.viewGone()
        binding.rvTopItems.enableDragAndDrop(false)
        accountsAdapter.setEditing(false)
        binding.ctLayout.layoutParams = ctLayoutParams
        binding.addCardLayout.viewVisible()
        lifecycleScope.launch {
            // Every call adds a new observer; each emission hides the loaders and shows the accounts.
            viewModel.getCardsAndAccounts().observe(viewLifecycleOwner) { res ->
                if (binding.accountsShimmer.root.visibility == View.VISIBLE) {
                    binding.rvTopItems.viewVisible()
                    binding.clTopData.viewVisible()
                    binding.accountsShimmer.root.viewGone()
                }
                binding.balanceLoader.viewGone()
                when (res) {
                    is Resource.Success -> {
                        viewModel.accounts = res.model
                        val accounts = res.model!!
                        // An empty account list counts as all mobi or nasia, so isShowAddCard becomes true.
                        isShowAddCard = accounts.all { it.gate == "mobi" || it.gate == "nasia" }
                        val allItem = listOf(
                            BalanceAdapter.AccountOptions(
                                R.drawable.ic_all_card, R.string.home_all_card,
                                R.id.action_homeFragment_to_cardContentFragment
                            )
                        )
                        // Rows are ordered by positionOrder, and the "all cards" option always
                        // goes last.
                        val sortedListByPosition = accounts.sortedBy { it.positionOrder }
                        accountsAdapter.updateContent(sortedListByPosition + allItem)
                        // Only accounts other than bonus and wallet get status requests. Both
                        // getAndUpdateBalance and getStatus end up calling getStatus with these
                        // same ids.
                        val accountIds = accounts.filter { it.cardType != "bonus" && it.cardType != "wallet" }.map { it.id }
                        getAndUpdateBalance(accountIds)
                        getStatus(accountIds)
                        // Only accounts flagged true are summed; a balance that does not parse adds zero.
                        val summaryAmount = accounts.filter { it.includeToTotalBalance == true }
                            .map { CoreUtils.clearCurrencyToNumber(it.balance) }
                            .fold(BigDecimal.valueOf(0)) { sum: BigDecimal, balance ->
                                sum.add(balance.replaceCommaAndSpace().toBigDecimalOrNull() ?: BigDecimal.valueOf(0))
                            }.toString()
                        // The summed string is stored as the header balance, and showOrHideBalance
                        // below displays it.
                        viewModel.balance = CoreUtils.removeDiram(summaryAmount, getString(R.string.currency_uzs))
                        // The balance view is tagged for its tooltip only until that onboarding key is stored.
                        if (!defaultPrefs.getOnboarding()!!.contains(OnboardingType.toolTipHomeBalance.name)) {
                            // This content description is the text showHomeTooltips searches for.
                            // The ToolTipTag supplies the id and title that createToolTip uses.
                            binding.tvBalance.contentDescription = "toolTipContentDescription"
                            binding.tvBalance.tag = ToolTipTag(
                                OnboardingType.toolTipHomeBalance.name,
                                getString(R.string.tooltip_main_balance),
                            )
                        }
                        showOrHideBalance()
                        showAddCardFeature(firstTime)
                    }
                    is Resource.Error -> {
                        binding.accountsShimmer.root.viewGone()
                        AlifAlert.showAlert(requireContext(), message = res.message.toString())
                    }
                    else -> {}
                }
            }
        }
        // setOnClickListener replaces the previous handler, so re-registering on every getAccounts
        // call leaves only one. Saving leaves edit mode, sends the new order through
        // updateAccounts, restores the 292 height and expands the header.
        binding.saveBtn.setOnClickListener {
            accountsAdapter.setEditing(false)
            binding.rvTopItems.enableDragAndDrop(false)
            updateAccounts()
            showOrHideBalance()
            val layoutParams = binding.ctLayout.layoutParams
            layoutParams.height = Utils.pxToDp(292)
            binding.ctLayout.layoutParams = layoutParams
            binding.saveBtn.viewGone()
            binding.collapseToolbar.setExpanded(true)
        }
        // Same toggle as showBalanceLayout, reachable by tapping the balance text itself.
        binding.tvBalance.setOnClickListener {
            defaultPrefs.isHiddenHomeBalance = !defaultPrefs.isHiddenHomeBalance
            showOrHideBalance(binding.saveBtn.isVisible)
            accountsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * balanceScope is local to this call, so the cancel inside the coroutine only affects the
     * scope made just above. The net effect is one more getStatus(ids) run on the main dispatcher,
     * and its requests live in lifecycleScope.
     */
    private fun getAndUpdateBalance(ids: List<String>) {
        var balanceScope = CoroutineScope(Dispatchers.Main)
        lifecycleScope.launch {
            balanceScope.cancel()
            balanceScope = CoroutineScope(Dispatchers.Main)
            balanceScope.launch { getStatus(ids) }
        }
    }

    /**
     * One coroutine and one LiveData observer per id. A successful result hands its first status
     * entry to accountsAdapter.updateStatus; errors and empty lists change nothing.
     */
    private fun getStatus(requestIds: List<String>) {
        requestIds.forEach {
            lifecycleScope.launch {
                viewModel.getStatusCard(
                    it
                ).observe(viewLifecycleOwner) {
                    if (it is Resource.Success) it.model!!.firstOrNull()?.let { status -> accountsAdapter.updateStatus(status) }
                }
            }
        }
    }

    /**
     * Runs only if the adapter reports reordering. Each CardPayload is converted with its current
     * index in the list, and filterIsInstance skips the AccountOptions entry. A code of 200 drops
     * paymentMethodsCache and reloads the accounts list.
     */
    private fun updateAccounts() {
        if (accountsAdapter.hasChanges) {
            val accounts = mutableListOf<Account>()
            accountsAdapter.items.filterIsInstance<CardPayload>()
                .forEachIndexed { index, item ->
                    accounts.add(item.getAccount(index))
                }
            viewModel.editCardsAndAccounts(accounts).observe(viewLifecycleOwner) { model ->
                if (model?.code == 200) {
                    paymentMethodsCache = null
                    getAccounts()
                }
            }
        }
    }

    /**
     * Wires header clicks, a one-shot activity lifecycle observer that tags bottom menu targets,
     * the child AppDataFragment and the remaining listeners. navController must already be set,
     * because the observer can use it immediately.
     */
    private fun initDataBinding() {
        binding.ivTopIcon.setOnClickListener {
            goToScreenById(R.id.action_to_MapkitFragment, Bundle())
        }
        binding.addCardLayout.setOnClickListener {
            MixPanelHelper.sendSingleEvent(
                MixPanelEvents.BUTTON_CARD_PLUS.value,
                "pressed"
            )
            goToScreenById(R.id.action_global_addCardFragment)
        }
        // The activity is already past CREATED when this runs, and a newly added lifecycle
        // observer is brought up to the current state at once. onCreate therefore runs during
        // addObserver, not later.
        requireActivity().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val activity = owner as HomeActivity
                // Once the walkthrough is done and the check below matches, the overlay is hidden
                // and the observer leaves without tagging targets or adding the navigation
                // listener.
                if (activity.defaultPrefs.isMobiDemoPrompt) {
                    if (navController.currentDestination?.id == R.id.action_global_homeFragment) {
                        activity.findViewById<FrameLayout>(R.id.blockUiView)!!.visibility = View.GONE
                        requireActivity().lifecycle.removeObserver(this)
                        return
                    }
                }
                // Hides the overlay whenever navigation leaves the home destination while the
                // walkthrough is pending. showFeature's completion removes it once every prompt
                // was revealed.
                navController.addOnDestinationChangedListener(onNavDestinationChangedListener)
                // Bottom menu targets depend on the country. TJ tags salom with order 6 and
                // transfers with order 5; UZ tags transfers with order 4. showFeature sorts by
                // these numbers, and the top-up icon uses order 1, so its prompt comes first.
                if (SettingsHelper.countryCode == CountryCode.TJ.name) {
                    activity.findViewById<View>(R.id.salomFragment)?.let {
                        val tapPromptTitle =
                            activity.getString(R.string.tap_target_prompt_salom_menu_title)
                        val tapPromptMessage =
                            activity.getString(R.string.tap_target_prompt_salom_menu_text)
                        val tapTargetPromptUiData =
                            TapTargetPromptUiData(
                                6, tapPromptTitle,
                                tapPromptMessage
                            )
                        it.contentDescription = "TapTargetPromptContentDescription"
                        it.setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, tapTargetPromptUiData)
                    }
                    activity.findViewById<View>(R.id.transferCategoryFragment)?.let {
                        val tapPromptTitle =
                            activity.getString(R.string.tap_target_prompt_transfer_menu_title)
                        val tapPromptMessage =
                            activity.getString(R.string.tap_target_prompt_transfer_menu_text)
                        val tapTargetPromptUiData =
                            TapTargetPromptUiData(
                                5, tapPromptTitle, tapPromptMessage
                            )
                        it.contentDescription = "TapTargetPromptContentDescription"
                        it.setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, tapTargetPromptUiData)
                    }
                } else if (SettingsHelper.countryCode == CountryCode.UZ.name) {
                    activity.findViewById<View>(R.id.transferCategoryFragment)?.let {
                        val tapPromptTitle =
                            activity.getString(R.string.tap_target_prompt_transfer_menu_title_uz)
                        val tapPromptMessage =
                            activity.getString(R.string.tap_target_prompt_transfer_menu_text_uz)
                        val tapTargetPromptUiData =
                            TapTargetPromptUiData(
                                4, tapPromptTitle,
                                tapPromptMessage
                            )
                        it.contentDescription = "TapTargetPromptContentDescription"
                        it.setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, tapTargetPromptUiData)
                    }
                }
                // Reports the activity as one of the three render flags the walkthrough waits on.
                this@HomeFragment.onFragmentsUisRendered(FragmentsEnum.HOME_ACTIVITY, true)
                // While the walkthrough is pending outside UZ, the overlay and its progress bar
                // are shown. onFragmentsUisRendered hides the progress bar later, and showFeature
                // hides the overlay.
                if (!activity.defaultPrefs.isMobiDemoPrompt &&
                    activity.defaultPrefs.countryCode
                        .toString() != CountryCode.UZ.name
                ) {
                    activity.findViewById<FrameLayout>(R.id.blockUiView)!!.visibility = View.VISIBLE
                    val progressBar =
                        requireActivity().findViewById<FrameLayout>(R.id.blockUiView)
                            ?.findViewById<View>(R.id.blockUiProgressBar)
                    progressBar?.visibility = View.VISIBLE
                }
                // Removing itself makes the tagging run only once per activity.
                requireActivity().lifecycle.removeObserver(this)
            }
        })
        appDataFragment =
            childFragmentManager.findFragmentById(R.id.app_data_fragment) as AppDataFragment
        // The child fragment receives the same handler as the account rows' "installments" branch.
        appDataFragment.setOnInstallmentClickListener(onInstallmentClickListener)
        appDataFragment.signUp = signUp
        binding.swipeHome.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.Primary500))
        listeners()
    }

    /**
     * Each emission reconfigures the header. "cards" shows the title and hides the bonus line, and
     * any other type does the opposite. While the walkthrough is pending, HOME_FRAGMENT is
     * reported rendered 2 seconds later, after a further post on ivTopIcon's queue.
     */
    private fun initializeDynamicAppbar() {
        viewModel.appDataTopItem
            .observe(viewLifecycleOwner) { item ->
                item?.let {
                    binding.tvTopTitle.isInvisible = item.type != "cards"
                    binding.tvBonus.isGone = item.type == "cards"
                    binding.ivTopIcon.run {
                        val demoMobiPrompt = defaultPrefs.isMobiDemoPrompt
                        if (!demoMobiPrompt) {
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    binding.ivTopIcon.post {
                                        onFragmentsUisRendered(
                                            FragmentsEnum.HOME_FRAGMENT,
                                            true
                                        )
                                    }
                                },
                                2000
                            )
                        }
                        getToolbarData(item.type ?: "")
                        // Each emission installs a new refresh listener that captures that
                        // emission's item type. Every swipe reloads data for the type and
                        // refreshes favourite balances. The spinner is stopped after 2 seconds
                        // whatever the requests return.
                        binding.swipeHome.setOnRefreshListener {
                            updateCount--
                            if (updateCount == 0) {
                                // On every third swipe the view model cache, Jivo, historyCache
                                // and salomData are cleared, and after one second the activity's
                                // updateConnectionType(false) is called.
                                updateCount = 3
                                viewModel.clearCache()
                                Jivo.clear()
                                historyCache = null
                                salomData = null
                                lifecycleScope.launch(Dispatchers.Main) {
                                    delay(1000)
                                    (activity as? HomeActivity)?.updateConnectionType(false)
                                }
                            }
                            when (item.type) {
                                "stories" -> {
                                    getBalance()
                                }
                                "cards" -> {
                                    getAccounts(isNotSwipe = false)
                                }
                            }
                            appDataFragment.getFavBalanceByIDS()
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    binding.swipeHome.isRefreshing = false
                                },
                                2000
                            )
                        }
                    }
                }
            }
    }

    /**
     * The badge state is read once here. Opening notifications zeroes the shared count, but the
     * badge view is not refreshed until this runs again.
     */
    private fun listeners() {
        binding.menuIcon.setOnClickListener { goToScreenById(R.id.action_homeFragment_to_menuFragment) }
        binding.tuneIcon.setOnClickListener { accountEditClickHandler() }
        binding.chatIcon.setOnClickListener { goToScreenById(R.id.action_homeFragment_to_helpFragment) }
        binding.bellIcon.setOnClickListener {
            defaultPrefs.notificationCount.value = 0
            goToScreenById(R.id.action_homeFragment_to_newsAndNotificationsFragment)
        }
        binding.notifyBadge.isVisible = defaultPrefs.notificationCount.value > 0


        // When SettingsHelper.countryId is 1, the separate profile and notification icons are
        // shown. This notification icon also hides its badge immediately on click.
        if (SettingsHelper.countryId == 1) {
            binding.profileIcon.viewVisible()
            binding.profileIcon.setOnClickListener {
                onProfileClickListener?.invoke()
            }
            binding.notificationIcon.viewVisible()
            binding.notificationIcon.setOnClickListener {
                defaultPrefs.notificationCount.value = 0
                binding.notificationBadge.viewGone()
                goToScreenById(R.id.action_homeFragment_to_newsAndNotificationsFragment)
            }
            binding.notificationBadge.isVisible =
                defaultPrefs.notificationCount
                    .value > 0
        }
    }

    /**
     * UpdateBalanceReceiver keeps its listener statically, so this fragment becomes the target of
     * every matching broadcast. The receiver is registered as not exported, so it receives only
     * broadcasts from this app. onStart skips this call when onViewCreated has already registered
     * one.
     */
    private fun balanceListener() {
        UpdateBalanceReceiver.setListener(this)
        updateBalanceReceiver = UpdateBalanceReceiver()
        val filter = IntentFilter()
        filter.addAction("tj.alif.mobi.services.UPDATE_BALANCE")
        ContextCompat.registerReceiver(
            requireContext(), updateBalanceReceiver,
            filter, ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * INVISIBLE rather than GONE keeps the balance block's space, so the header keeps its layout
     * while the shimmer shows at half opacity.
     */
    private fun progressLoading(boolean: Boolean) {
        if (boolean) {
            binding.clBalance.visibility = View.INVISIBLE
            binding.balanceShimmer.shimmerBalanceLayout.visibility = View.VISIBLE
            binding.balanceShimmer.shimmerBalanceLayout.alpha = 0.5f
            binding.balanceShimmer.shimmerBalanceLayout.startShimmer()
        } else {
            binding.balanceShimmer.shimmerBalanceLayout.stopShimmer()
            binding.balanceShimmer.shimmerBalanceLayout.visibility = View.GONE
            binding.clBalance.visibility = View.VISIBLE
        }
    }

    /**
     * When the walkthrough is done, the first accounts load brings in only mobi or nasia accounts,
     * and firstTime is set, the method waits 300 ms. A first UZ launch with addCardOnEnter then
     * opens add-card once; any other case checks the nasiya tooltip. Either way the header
     * collapses afterwards. On the other path, `return` inside the inline forEach leaves the whole
     * method, so the tooltip check runs only when all three render flags are true.
     */
    private fun showAddCardFeature(firstTime: Boolean) {
        if (isShowAddCard && firstTime && defaultPrefs.isMobiDemoPrompt) {
            lifecycleScope.launch {
                delay(300)
                if (defaultPrefs.addCardOnEnter
                    && SettingsHelper.countryCode == CountryCode.UZ.name
                    && Utils.isAppLaunchedFirstTime
                ) {
                    Utils.isAppLaunchedFirstTime = false
                    goToScreenById(R.id.action_global_addCardFragment)
                } else {
                    checkingTooltip()
                }
                binding.collapseToolbar.setExpanded(false, true)
            }
        } else {
            onFragmentsUiRendered.forEach {
                if (!it.value) {
                    return
                }
            }
            checkingTooltip()
        }
    }

    /**
     * Makes ivTopIcon the first walkthrough target, with order 1. topup is added to the set
     * getOnboarding() returns without calling setOnboarding; showFeature's completion serializes
     * that set.
     */
    private fun showTopUpPrompt() {
        val tapPromptTitle =
            getString(R.string.tap_target_prompt_topup_wallet_title)
        val tapPromptMessage = getString(R.string.tap_target_prompt_topup_wallet_text)
        val tapTargetPromptUiData =
            TapTargetPromptUiData(
                1, tapPromptTitle,
                tapPromptMessage
            )
        binding.ivTopIcon.contentDescription = "TapTargetPromptContentDescription"
        binding.ivTopIcon.setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, tapTargetPromptUiData)
        defaultPrefs.getOnboarding()!!
            .add(OnboardingType.topup.name)
    }

    /**
     * Posting defers the work until after pending layout, so view positions are final. All views
     * carrying the prompt content description are collected, sorted by order and filtered against
     * the display, with 56 px trimmed from the bottom. Each remaining view becomes one prompt in a
     * fresh sequence.
     */
    private fun showFeature() {
        Handler(Looper.getMainLooper()).post {
            tapTargetViews.clear()
            activity?.findViewById<View?>(android.R.id.content)
                ?.findViewsWithText(
                    tapTargetViews,
                    "TapTargetPromptContentDescription",
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
                )
            // The cast throws if a view carries the prompt content description without a
            // TapTargetPromptUiData tag.
            tapTargetViews.sortBy {
                (it.getTag(R.id.TAP_TARGET_PROMPT_TAG_KEY) as TapTargetPromptUiData).order
            }
            val size = Point()
            requireActivity().windowManager.defaultDisplay.getSize(size)
            // For a 1080 by 2340 display the rect becomes (0, 0, 1080, 2284).
            val displayRect = Rect(0, 0, size.x, size.y - 56)

            tapTargetSequence = MaterialTapTargetSequence()
            var showedTapTargetPromptCount = 0
            val placeRect = Rect()
            val buffer = IntArray(2)

            // keeps the views that are on screen or can be scrolled into view
            val filteredViews = tapTargetViews.filter { view ->
                view.getLocationInWindow(buffer)
                placeRect.left = buffer[0]
                placeRect.top = buffer[1]
                placeRect.right = buffer[0] + view.width
                placeRect.bottom = buffer[1] + view.height
                // Example with that rect: a view at left 100, bottom 2500 is not contained, but
                // left 100 is not beyond 1080 and 2500 is not above 2284, so it is kept. A view
                // starting at left 1200 is dropped unless it is a bottom navigation item.
                displayRect.contains(placeRect) || view is BottomNavigationItemView || !(placeRect.left > size.x || placeRect.bottom < displayRect.bottom)
            }

            filteredViews.forEach { view ->
                val data: TapTargetPromptUiData =
                    view.getTag(R.id.TAP_TARGET_PROMPT_TAG_KEY) as TapTargetPromptUiData

                val options = MaterialTapTargetPrompt.Builder(
                    requireActivity(),
                    R.style.MaterialTapTargetPromptTheme
                )

                options.setPrimaryTextTypeface(
                    ResourcesCompat.getFont(
                        requireContext(), R.font.als_hauss_regular
                    )
                )
                options.setSecondaryTextTypeface(
                    ResourcesCompat.getFont(
                        requireContext(), R.font.als_hauss_regular
                    )
                )

                options.setTarget(view)
                options.setPrimaryText(data.primaryText)
                options.setSecondaryText(data.secondaryText)
                options.setPromptStateChangeListener { _, state ->
                    // state 2: the prompt has been revealed
                    if (state == 2) {
                        // Counts reveals, and the completion listener compares this count with the
                        // number of filtered views.
                        showedTapTargetPromptCount++
                        view.getLocationInWindow(buffer)
                        // If the revealed target extends below the display rect, the header
                        // collapses and the child list scrolls by the overflow plus 300. A view
                        // bottom of 2500 with a rect bottom of 2284 scrolls 516 px.
                        if (buffer[0] <= size.x && buffer[1] + view.height >= displayRect.bottom
                            && view !is BottomNavigationItemView
                        ) {
                            binding.collapseToolbar.setExpanded(false, true)
                            appDataFragment.binding.homeRecyclerView
                                .scrollBy(0, buffer[1] + view.height - displayRect.bottom + 300)
                        }
                    }
                }
                // List targets get a rectangular highlight instead of the default focal.
                if (view is RecyclerView) {
                    options.setPromptFocal(RectanglePromptFocal())
                }

                tapTargetSequence?.addPrompt(options.create())
            }

            // On completion the overlay is hidden, the header expanded and the child list reset to
            // the top. The walkthrough is then marked done, the add-card step is tried, and the
            // onboarding set is sent as a JSON array under "onboarding".
            tapTargetSequence?.setSequenceCompleteListener {
                requireActivity().findViewById<FrameLayout>(R.id.blockUiView)!!.visibility = View.GONE
                binding.collapseToolbar.setExpanded(true, true)
                appDataFragment.binding.homeRecyclerView.scrollToPosition(0)
                defaultPrefs.isMobiDemoPrompt = true
                showAddCardFeature(true)
                viewModel.saveConfig(
                    JSONObject().put(
                        "onboarding", JSONArray(
                            Gson()
                                .toJson(defaultPrefs.getOnboarding())
                        )
                    )
                )
                // The navigation listener stays registered if any prompt was never revealed, for
                // example when the sequence ended early.
                if (filteredViews.isNotEmpty() && showedTapTargetPromptCount >= filteredViews.size) {
                    navController.removeOnDestinationChangedListener(
                        onNavDestinationChangedListener
                    )
                }
            }

            // If the walkthrough was marked done before this posted block ran, nothing is shown
            // and the overlay is just removed.
            if (!defaultPrefs.isMobiDemoPrompt) {
                tapTargetSequence?.show()
            } else {
                requireActivity().findViewById<FrameLayout>(R.id.blockUiView)!!.visibility = View.GONE
            }
        }
    }

    /**
     * Runs only in UZ after the walkthrough is done. Matches are appended to tapTargetViews
     * without clearing it, and the tooltip at index count is shown if its tag is a ToolTipTag.
     */
    private fun showHomeTooltips() {
        if (SettingsHelper.countryCode == CountryCode.UZ.name && defaultPrefs.isMobiDemoPrompt
        ) {
            activity?.findViewById<View?>(
                android.R.id.content
            )?.findViewsWithText(
                tapTargetViews,
                "toolTipContentDescription",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
            )
            if (tapTargetViews.isNotEmpty()) {
                val currentView = tapTargetViews.getOrNull(count)
                val tag = currentView?.tag
                if (currentView != null && tag is ToolTipTag) {
                    createToolTip(tag, currentView)
                }
            }
        }
    }

    /**
     * Index in tapTargetViews of the tooltip currently shown; each balloon dismissal advances it.
     */
    private var count = 0
    /**
     * On dismissal the tooltip id is merged into the stored onboarding set, and the set is sent on
     * the IO dispatcher once every collected view has been dismissed. Then the next view is shown.
     * With two views, the first dismissal moves count to 1 and shows the second. The second
     * dismissal reaches size 2, saves, moves count to 2 and finds no view.
     */
    private fun createToolTip(uiData: ToolTipTag, tapTargetView: View) {
        Balloon.Builder(requireContext())
            .setText(uiData.title)
            .setBackgroundColorResource(R.color.Basic500)
            .setTextSize(15f)
            .setPadding(12)
            .setMarginHorizontal(8)
            .setTextColorResource(R.color.Surface500)
            .setOnBalloonDismissListener {
                val set = defaultPrefs.getOnboarding()!!
                val mutableSet = HashSet<String>()
                mutableSet.add(uiData.id)
                mutableSet.addAll(set)
                onboarding.add(uiData.id)
                defaultPrefs.setOnboarding(mutableSet)
                if (onboarding.size == tapTargetViews.size) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        viewModel.saveConfig(
                            JSONObject().put(
                                "onboarding", JSONArray(
                                    Gson().toJson(
                                        mutableSet
                                    )
                                )
                            )
                        )
                    }
                }
                // Stops only when count already exceeds the list size; the getOrNull below covers
                // the case of count landing exactly on the end.
                if (tapTargetViews.size < count) {
                    return@setOnBalloonDismissListener
                }
                count++
                tapTargetViews.getOrNull(count)?.let { currentView ->
                    val tag = currentView.tag
                    (tag as ToolTipTag).let { uiData ->
                        createToolTip(uiData, currentView)
                    }
                }
            }
            .build()
            .showAlignTop(tapTargetView)
    }


    /**
     * Closes itself after 5 seconds or on tap, with the arrow pointing down at the target. Either
     * way of closing clears the view model's nasiya tooltip flag.
     */
    private fun createToolTipNasiya(title: String, tapTargetView: View) {
        Balloon.Builder(requireContext())
            .setText(title)
            .setBackgroundColorResource(R.color.Basic500)
            .setTextSize(15f)
            .setPadding(12)
            .setMarginHorizontal(8)
            .setTextColorResource(R.color.Surface500)
            .setOnBalloonDismissListener {
                viewModel.setNasiyaTooltipVisibilty(false)
            }
            .setAutoDismissDuration(5000)
            .setDismissWhenClicked(true)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .build()
            .showAlignTop(tapTargetView)
    }

    /**
     * All three render flags start false for each new fragment instance, so the walkthrough waits
     * for fresh reports.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onFragmentsUiRendered[FragmentsEnum.APP_DATA_FRAGMENT] = false
        onFragmentsUiRendered[FragmentsEnum.HOME_FRAGMENT] = false
        onFragmentsUiRendered[FragmentsEnum.HOME_ACTIVITY] = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Tooltips are tried on every report. While the walkthrough is pending, the reporter's flag is
     * recorded, and the inline forEach's `return` exits until all three are true. At that point
     * the latch is set, the overlay's progress bar is hidden (the overlay itself stays until the
     * sequence ends) and showFeature starts.
     */
    override fun onFragmentsUisRendered(fragment: FragmentsEnum, isRendered: Boolean) {
        showHomeTooltips()
        if (!allFragmentsUiRendered) {
            if (defaultPrefs.isMobiDemoPrompt.not()) {
                onFragmentsUiRendered[fragment] = isRendered
                onFragmentsUiRendered.forEach {
                    if (!it.value) {
                        return
                    }
                }
                allFragmentsUiRendered = true
                requireActivity().findViewById<FrameLayout?>(R.id.blockUiView)
                    ?.findViewById<View?>(R.id.blockUiProgressBar)
                    ?.visibility = View.GONE
                showFeature()
            }
        }
    }

    /**
     * Hides the overlay's progress bar and reopens the latch so the walkthrough can start again
     * after a resume.
     */
    override fun onPause() {
        requireActivity().findViewById<FrameLayout>(R.id.blockUiView)
            ?.findViewById<View>(R.id.blockUiProgressBar)?.visibility = View.GONE
        if (popupReceiver != null) {
            try {
                requireContext().unregisterReceiver(popupReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        allFragmentsUiRendered = false
        super.onPause()
    }

    /**
     * Shows the status bar through HomeActivity and hides the support action bar; the cast throws
     * if the host is another activity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as HomeActivity).statusBarVisibility(true)
        val activity = activity as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.hide()
    }

    override fun onStart() {
        super.onStart()
        // Re-registers the balance receiver after onStop removed it.
        if (updateBalanceReceiver == null) balanceListener()
    }

    /**
     * Leaves edit mode, resets the swipe counter and unregisters the balance receiver. Exceptions
     * from unregistering are swallowed, and the field is nulled so onStart registers again.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().findViewById<FrameLayout>(R.id.blockUiView)
            ?.findViewById<View>(R.id.blockUiProgressBar)?.visibility = View.GONE
        updateCount = 3
        accountsAdapter.setEditingFalse()
        if (updateBalanceReceiver != null) {
            try {
                requireActivity().unregisterReceiver(updateBalanceReceiver)
            } catch (_: Exception) {
            }
            updateBalanceReceiver = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = ""
        // Preferences are loaded before everything else below reads them. The `!!` on countryCode
        // throws when no country is stored.
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        initializeDynamicAppbar()
        binding.rvTopItems.adapter = accountsAdapter
        SettingsHelper.countryCode = defaultPrefs.countryCode!!
        // The first view after a launch triggers a sync and clears the flag. Later views bind the
        // view model to the layout instead.
        if (CoreUtils.launch) {
            CoreUtils.launch = false
            viewModel.sync()
        } else {
            binding.setViewModel(viewModel)
        }
        finishAppOnDoubleBackPressed()
        // navController must be set before initDataBinding, because the lifecycle observer's
        // onCreate runs immediately and uses it.
        navController = findNavController()
        initDataBinding()
        getIntentAction()
        viewModel.getAppData(defaultPrefs.countryCode!!)
        viewModel.getMainScreen()
        balanceListener()
        // Every emission tags the top-up icon and adds topup to the onboarding set again.
        viewModel.isShowTopUpPrompt.observe(viewLifecycleOwner) {
            showTopUpPrompt()
        }
    }

    /**
     * Handles a launch intent once and then clears its action, so the same action is not handled
     * again. QR_ACTION opens the scanner. An action starting with FAV_ACTION takes the text after
     * its first underscore as a favourite id and opens it on every appData emission.
     */
    private fun getIntentAction() {
        if (requireActivity().intent.action != null) {
            val action = requireActivity().intent.action
            if (action == Utils.QR_ACTION) {
                requireActivity().intent.action = null
                goToScreenById(R.id.action_homeFragment_to_qrScannerFragment, bundleOf(
                    "fromHome" to true))
            } else if (requireActivity().intent.action!!.startsWith(Utils.FAV_ACTION)) {
                val id = requireActivity().intent.action!!.substringAfter("_")
                viewModel.appData.observe(viewLifecycleOwner) {
                    appDataFragment.openFavorite(id)
                }
                requireActivity().intent.action = null
            }
        }
    }

    /**
     * In UZ the whole accounts list is reloaded. Elsewhere the wallet balance is refetched and the
     * child fragment refreshes its card balances.
     */
    override fun messageReceived() {
        val isTJCountry = SettingsHelper.countryCode == CountryCode.UZ.name
        if (isTJCountry) getAccounts() else {
            getBalance(); if (appDataFragment != null) appDataFragment.updateCardsBalance()
        }
    }

    /**
     * Held as a property so the same function instance can be passed to
     * removeOnDestinationChangedListener.
     */
    val onNavDestinationChangedListener: (NavController, NavDestination, Bundle?) -> Unit =
        { _, destination, _ ->
            if (destination.id != R.id.action_global_homeFragment) {
                activity?.findViewById<FrameLayout>(R.id.blockUiView)?.visibility = View.GONE
            }
        }

    /**
     * Enters edit mode: the header grows to 365 through Utils.pxToDp, rows become draggable, the
     * header expands, save appears and the balance row is forced visible. Leaving edit mode
     * happens in the save handler, getAccounts and onStop.
     */
    private fun accountEditClickHandler() {
        accountsAdapter.setEditing(true)
        val ctLayoutParams = binding.ctLayout.layoutParams
        ctLayoutParams.height = Utils.pxToDp(365)
        binding.ctLayout.layoutParams = ctLayoutParams
        binding.rvTopItems.enableDragAndDrop(true)
        binding.collapseToolbar.setExpanded(true)
        binding.saveBtn.viewVisible()
        showOrHideBalance(true)
    }

    override fun onAppDataScroll(position: Int) {
        // Stores the child list's position and recomputes the refresh flag together with the
        // header offset.
        appDataScrollPosition = position
        binding.swipeHome.setRefreshSwipe(position != 0 || collapseToolbarVerticalOffset != 0)
    }

    companion object
}
