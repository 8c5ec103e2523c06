/*
 * Builds the home screen's scrolling list of sections inside a parent fragment and routes every
 * tap on it. When HomeViewModel delivers a successful app data response, the fragment stores the
 * payload and observes appDataBodyItems with AppDataBodiesUpdater. updateAppDataBodies then turns
 * each main-screen item type into a HomeModel section, creates a new
 * HomeSectionRecyclerViewAdapter and starts the later loads for top cashbacks, stories and
 * favorite balances. Section headers and items are mapped to navigation actions, broadcasts or
 * dialogs, and favorites are dispatched by operation type. Many helpers first check
 * sectionAdapter.isInitialized, because the adapter exists only after the first body update.
 */
package tj.alif.mobi.home.ui.home

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.core.common.RamadanTimeData
import tj.alif.mobi.R
import tj.alif.mobi.adapters.HomeSectionRecyclerViewAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.doOnPinDialogFragmentDismissed
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.common.extensions.getMyIdError
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.hasBiometricIdentification
import tj.alif.mobi.core.common.helpers.PreferenceHelper.savedProviderIds
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.AppDataPayload
import tj.alif.mobi.core.model.appdata.HomeModel
import tj.alif.mobi.core.model.appdata.HomeRecyclerViewType
import tj.alif.mobi.core.model.appdata.MainScreenItem
import tj.alif.mobi.core.model.appdata.VisaOrder
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.cashback.TopCashBackPayload
import tj.alif.mobi.core.model.deposits.DepositsAndSavingAccounts
import tj.alif.mobi.core.model.enums.FavType
import tj.alif.mobi.core.model.enums.GlobalAction
import tj.alif.mobi.core.model.enums.TransitionSource
import tj.alif.mobi.core.model.enums.UpdateFavBalance
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.MobileData
import tj.alif.mobi.core.model.transfer.UiTransferBodiesModel
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.ui.utils.WrapContentLinearLayoutManager
import tj.alif.mobi.databinding.AppDataFragmentBinding
import tj.alif.mobi.favorite.myHouse.CreateMyHouseBottomDialog
import tj.alif.mobi.feature.tj.cashbacks.presentation.navigation.CashBackDestination
import tj.alif.mobi.feature.tj.deposits.presentation.navigation.DepositDestinations
import tj.alif.mobi.feature.tj.cards.presentation.screens.orders.navigation.OrderNavigation
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.stories.StoriesViewModel
import tj.alif.mobi.utils.OnFragmentsUisRenderedListener
import tj.alif.mobi.utils.FragmentsEnum
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.addItem
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import java.io.Serializable
import java.util.Locale
import tj.alif.mobi.core.common.utils.Utils as CoreUtils

/**
 * Both view models come from requireParentFragment(), so the fragment must be hosted as a child
 * fragment. Touching viewModel or storiesViewModel without a parent throws IllegalStateException.
 */
@AndroidEntryPoint(Fragment::class)
class AppDataFragment : Hilt_AppDataFragment() {
    /**
     * Because this view model is scoped to the parent, appData, appDataBodyItems and the other
     * LiveData it exposes are shared with any sibling that uses the same owner.
     */
    internal val viewModel by viewModels<HomeViewModel>(ownerProducer = { requireParentFragment() })
    private val storiesViewModel by viewModels<StoriesViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Rebuilt on every createShortcut call: it is cleared, then filled with the QR shortcut
     * followed by one entry per favorite, in list order.
     */
    private val shortcutList: ArrayList<ShortcutInfo> = ArrayList()
    /**
     * Holds the full favorites list from the last app data, before the categoryId filter.
     * getFavoritesBalance reads its needUpdate flags when it builds the ids for a partial refresh.
     */
    private var favList: ArrayList<FavoritePayLoad> = arrayListOf()
    lateinit var binding: AppDataFragmentBinding
    /**
     * Assigned only when a response has code 200 and a non-null payload. Until then
     * updateAppDataBodies returns without building anything.
     */
    lateinit var appDataList: AppDataPayload
    /**
     * Filled from the first categories delivery in getAppData. While it is null, a "payments" item
     * adds no providers section.
     */
    var category: CategoryPayload? = null
    /**
     * A new instance is assigned on every updateAppDataBodies call. Callbacks that ran against an
     * earlier adapter do not touch the one now shown.
     */
    internal lateinit var sectionAdapter: HomeSectionRecyclerViewAdapter

    /** Refreshes the sections once their adapter exists (the banner block can come before it is made). */
    internal fun notifySectionsChanged() {
        if (::sectionAdapter.isInitialized) sectionAdapter.notifyDataSetChanged()
    }
    private var onInstallmentClickListener: (() -> Unit)? = null
    /**
     * Assigned in initDataBinding before any data is requested. The biometric flag in getAppData
     * and getFavBalanceByIDS depend on it being set.
     */
    lateinit var defaultPrefs: SharedPreferences
    /**
     * When true, the first app data that enables hasBiometricIdentification queues the MyID
     * dialog. The dialog waits until the PIN dialog is dismissed.
     */
    var signUp = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the parameter.
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = AppDataFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager has to be installed before initDataBinding adds the scroll listener,
        // because that listener casts it to LinearLayoutManager.
        setUpRecyclerView()
        initDataBinding()
    }

    private fun setUpRecyclerView() {
        // Fixed size tells RecyclerView that adapter content changes do not change the list view's
        // own size, so it can skip remeasuring the view on updates.
        binding.homeRecyclerView.setHasFixedSize(true)
        val linearLayoutManager = WrapContentLinearLayoutManager(requireContext())
        binding.homeRecyclerView.layoutManager = linearLayoutManager
    }

    private fun initDataBinding() {
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        binding.homeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                // when no item is fully visible, and that -1 is forwarded unchanged. A parent that
                // does not implement OnAppDataScrollListener receives nothing.
                val pos = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstCompletelyVisibleItemPosition()
                (parentFragment as? OnAppDataScrollListener)
                    ?.onAppDataScroll(pos)
            }
        })
        // The LiveData returned here is discarded. getAppData calls getCategories(0) again and
        // observes that result.
        viewModel.getCategories(0)
        getAppData()
        // All three LiveBus observers are bound to viewLifecycleOwner. They detach when the view
        // is destroyed and are added again on the next onViewCreated.
        LiveBus.eventLiveData.observe(viewLifecycleOwner, liveBusObserver)
        LiveBus.hideDepositBalanceLiveData.observe(
            viewLifecycleOwner,
            hideDepositBalanceObserver
        )
        LiveBus.addFavoriteEventLiveData.observe(viewLifecycleOwner, updateFavorite)
        checkFragmentResults()
    }

    /**
     *  Listens for the "ResultCode" fragment result and sends the received code for identification.
     */
    private fun checkFragmentResults() {
        // Listens on this fragment's own FragmentManager under the "ResultCode" key. If the bundle
        // has no "code", the request body ends up empty, because JSONObject.put with a null value
        // removes the key.
        setFragmentResultListener("ResultCode") { _, bundle ->
            val code = bundle.getString("code")
            val body = JSONObject().apply {
                put("code", code)
            }
            Log.d("identificationMyID", "Content worked checkFragmentResults")
            // Every received result sends a new identification request. The response goes to
            // AppDataFragmentCheckResultsListener, which holds this fragment.
            viewModel.identification(body)
                .observe(viewLifecycleOwner, AppDataFragmentCheckResultsListener(this))
        }
        getMyIdError()
    }

    internal fun onCashOutClicked() {
        // Users who are not verified are sent to identification instead of cash-out. Each value
        // the returned LiveData delivers triggers one navigation.
        viewModel.isUserVerified().observe(viewLifecycleOwner) {
            if (it) {
                // Changes the start destination on the shared cashOutGraph node before navigating,
                // so the graph opens at cashPagerFragment. The cast throws if the node is missing
                // or is not a NavGraph.
                val navGraph = findNavController().graph.findNode(R.id.cashOutGraph) as NavGraph
                navGraph.setStartDestination(R.id.cashPagerFragment)
                goToScreenById(R.id.action_homeFragment_to_cashOutFragment)
            } else {
                goToScreenById(R.id.action_global_newIdentificationFragment)
            }
        }
    }

    /**
     * Publishes dynamic launcher shortcuts that open HomeActivity. Two favorites, for example,
     * give three shortcuts with the ids qrShortcut, "shortcut favorite <uuid1>" and "shortcut
     * favorite <uuid2>". Any exception is caught and only printed, including the one
     * ShortcutManager throws when the list goes over its maximum.
     */
    private fun createShortcut(listOfFavorites: ArrayList<FavoritePayLoad>) {
        try {
            val shortcutInfoQR: ShortcutInfo
            val shortcutId = "qrShortcut"
            val context: Context = requireContext()
            val intentQR = Intent(context, HomeActivity::class.java)
            intentQR.action = Utils.QR_ACTION
            intentQR.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            shortcutInfoQR = ShortcutInfo.Builder(context, shortcutId)
                .setShortLabel(getString(R.string.home_qr_scanner))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_qr))
                .setIntent(intentQR)
                .build()
            shortcutList.clear()
            shortcutList.add(shortcutInfoQR)
            // With an empty favorites list, only the QR shortcut is published.
            if (listOfFavorites.size > 0) {
                for (item in listOfFavorites) {
                    val shortcutInfoFav: ShortcutInfo
                    val shortcutIdFav = "shortcut favorite" + " " + item.uuid
                    val intentFav = Intent(context, HomeActivity::class.java)
                    // The favorite's uuid is appended to the action, so each favorite intent
                    // carries a distinct action and HomeActivity can tell which favorite was
                    // chosen.
                    intentFav.action = Utils.FAV_ACTION + item.uuid
                    shortcutInfoFav = ShortcutInfo.Builder(context, shortcutIdFav)
                        .setShortLabel(item.title)
                        .setLongLabel(item.title)
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_star_shortcut))
                        .setIntent(intentFav)
                        .build()
                    shortcutList.add(shortcutInfoFav)
                }
            }
            // getSystemService with a class returns null when the service is unavailable. The !!
            // then throws, and the catch below absorbs it.
            val shortcutManager: ShortcutManager =
                requireActivity().getSystemService<ShortcutManager>(ShortcutManager::class.java)!!
            // Dynamic shortcuts are set directly only when the launcher holds none yet; otherwise
            // the existing ones are removed first and the list is passed to addDynamicShortcuts.
            if (shortcutManager.dynamicShortcuts.isEmpty()) {
                shortcutManager.setDynamicShortcuts(shortcutList)
            } else {
                shortcutManager.removeAllDynamicShortcuts()
                shortcutManager.addDynamicShortcuts(shortcutList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * AppDataFragmentBannersCollector gets the same list that becomes the adapter's data, plus
     * this fragment. Collection runs in lifecycleScope, so its results can arrive before or after
     * the adapter is created.
     */
    private fun getBannerAndMiniApp(sectionModelArrayList: ArrayList<HomeModel>) {
        lifecycleScope.launch {
            viewModel.getMiniAppBySection().collect(AppDataFragmentBannersCollector(sectionModelArrayList,
                this@AppDataFragment))
        }
    }

    /**
     * Picks one of three refresh paths from the string CoreUtils.isFavBalanceUpdated. An empty
     * value fetches every favorite balance, NEED_UPDATE fetches only the flagged ones, and UPDATED
     * reuses Utils.favoritesSet through the adapter. Any other value does nothing.
     */
    private fun getFavoritesBalance() {
        if (CoreUtils.isFavBalanceUpdated.isEmpty()) {
            lifecycleScope.launch {
                viewModel.getFavBalance().collect(FavoritesBalanceCollector(this@AppDataFragment))
            }
        } else if (CoreUtils.isFavBalanceUpdated == UpdateFavBalance.NEED_UPDATE.name) {
            // Only favorites flagged for update are requested again
            var ids = ""
            // Ids are joined with a trailing comma. If a and c out of a, b and c are flagged, the
            // result is "a,c,". If none are flagged, the request is still sent with an empty
            // string.
            for (favorite in favList) {
                if (favorite.needUpdate) {
                    ids += favorite.uuid + ","
                }
            }
            lifecycleScope.launch {
                viewModel.getFavBalanceById(ids).collect(FavBalanceByIdCollector(this@AppDataFragment))
            }
        } else if (CoreUtils.isFavBalanceUpdated == UpdateFavBalance.UPDATED.name) {
            if (Utils.favoritesSet.isNotEmpty()) {
                // Needs sectionAdapter to be set. That holds here because updateAppDataBodies
                // calls this method only after it assigns the adapter.
                sectionAdapter.getFavBalance(Utils.favoritesSet) {
                    viewModel.updateFavorites(it)
                }
            }
        }

    }

    /**
     * Does nothing before the adapter exists. Each call observes a fresh LiveData for the card id
     * and hands the current adapter to AppDataFragmentCardBalanceObserver.
     */
    internal fun bindToCardBalance(id: String) {
        if (::sectionAdapter.isInitialized) {
            val balanceLiveData = viewModel.getCardBalance(id)
            balanceLiveData.observe(viewLifecycleOwner, AppDataFragmentCardBalanceObserver(sectionAdapter))
        }
    }

    /**
     * The refresh waits until the fragment is resumed. Each event that arrives while the fragment
     * is paused launches its own coroutine, and each of them calls updateCardsIfAdapterSet in
     * turn.
     */
    private val liveBusObserver = Observer<Unit?> {
        lifecycleScope.launchWhenResumed { updateCardsIfAdapterSet(this@AppDataFragment) }
    }

    /**
     * Works like liveBusObserver, but deposit-balance hide events go to
     * updateDepositsIfAdapterSet.
     */
    private val hideDepositBalanceObserver = Observer<Unit> {
        lifecycleScope.launchWhenResumed { updateDepositsIfAdapterSet(this@AppDataFragment) }
    }

    /**
     * Rebuilds every section from scratch. It returns early on a null or empty item list, or when
     * app data has not arrived yet. Otherwise it maps each item type to a HomeModel placed through
     * addItem, replaces the adapter, resets the scroll and starts the later loads. Unknown types
     * are ignored, and a repeated type adds its section again.
     */
    internal fun updateAppDataBodies(mainScreenItems: List<MainScreenItem>?) {
        if (mainScreenItems.isNullOrEmpty()) return
        if (!::appDataList.isInitialized) return
        // These flags are collected during the loop. Cashbacks and stories are loaded only after
        // the new adapter exists, because their results are added to it.
        var isUpdateStories = false
        var isCashBack = false
        val sectionModelArrayList: ArrayList<HomeModel> = ArrayList()
        for (item in mainScreenItems) {
            when (item.type) {
                "payments" -> {
                    if (category != null) {
                        val sectionList: ArrayList<CategoriesPayload> = arrayListOf()
                        sectionList.clear()
                        // Outside UZ, the QR and cash-out tiles lead the list. Their index fields
                        // are 0 and 1, taken from the list size at the moment each one is added.
                        if (SettingsHelper.getCountryCode() != CountryCode.UZ.name) {
                            sectionList.add(
                                CategoriesPayload(
                                    -1,
                                    getString(R.string.home_qr),
                                    null,
                                    "",
                                    sectionList.size,
                                    MobileData(false),
                                    "qrPayment"
                                )
                            )
                            sectionList.add(
                                CategoriesPayload(
                                    -1,
                                    getString(R.string.cashout_title),
                                    null,
                                    "",
                                    sectionList.size,
                                    MobileData(false),
                                    "cashOut"
                                )
                            )
                        }
                        // Server categories follow the built-in tiles, sorted by
                        // CategoriesIndexComparator.
                        category?.categories?.let { sectionList.addAll(it.sortedWith(CategoriesIndexComparator<CategoriesPayload>())) }
                        // If this config is null, UZ gets no QR tile at all.
                        val isQrFirst = appDataList.ui?.configs?.qrScannerIsFirst
                        // For UZ the QR tile is appended after the server categories. Its index
                        // field is 0 when qrScannerIsFirst is true, and otherwise the current
                        // size. For example, 12 categories with false give 12.
                        if (SettingsHelper.getCountryCode() == CountryCode.UZ.name && isQrFirst != null) {
                            sectionList.add(
                                CategoriesPayload(
                                    -1,
                                    getString(R.string.home_qr),
                                    null,
                                    "",
                                    (if (isQrFirst) 0 else sectionList.size),
                                    MobileData(false),
                                    "qrPayment"
                                )
                            )
                        }
                        // The local provider title is used when the server title is null or empty.
                        // The subtitle falls back to an empty string.
                        var title = getString(R.string.provider_title)
                        if (!item.title.isNullOrEmpty()) {
                            title = item.title!!
                        }
                        // Always inserted at position 0, wherever "payments" appears in the
                        // server's item order.
                        sectionModelArrayList.addItem(
                            position = 0,
                            item = HomeModel(title,
                                getString(R.string.home_all_service),
                                HomeRecyclerViewType.PROVIDERS,
                                sectionList,
                            item.subtitle?:""))
                    }
                }
                "favorites" -> {
                    // The favorites section is built even without favorites. In that case its list
                    // is empty and it has no "more" label.
                    val model =
                        HomeModel(getString(R.string.saved_payments), "",
                            HomeRecyclerViewType.FAVORITE,
                            listOf())

                    appDataList.favorites?.let{
                        // favList keeps every favorite, while the section shows only those with
                        // categoryId 0.
                        favList= ArrayList(it)
                        // Launcher shortcuts are rebuilt from the full favorites list on every
                        // body update.
                        createShortcut(ArrayList(it))
                        model.itemArrayList =
                            ArrayList(it).filter { favorite -> favorite.categoryId == 0 }.toMutableList()
                        model.sectionMoreLabel = getString(R.string.home_setup)
                    }
                    // The target index is 4 for UZ and 7 for other countries.
                    if (SettingsHelper.getCountryCode() == CountryCode.UZ.name) {
                        sectionModelArrayList.addItem(4, model)
                    } else {
                        sectionModelArrayList.addItem(7, model)
                    }
                    // This refreshes the adapter from the previous update. The new adapter is
                    // created only after the loop.
                    if (::sectionAdapter.isInitialized) {
                        sectionAdapter.notifyDataSetChanged()
                    }
                }
                "cards" -> {
                    val cards: ArrayList<CardPayload> = arrayListOf()
                    val model =
                        HomeModel(getString(R.string.home_linked_card), "",
                            HomeRecyclerViewType.CARD,
                            listOf())

                    // Three outcomes are possible. Present cards give visa orders, then active
                    // cards, then the "addNew" placeholder. A non-null but empty card list leaves
                    // the section empty. A null card list with visa orders gives the orders plus
                    // the placeholder; with no orders either, the section stays empty.
                    if (appDataList.cards != null) {
                        if (appDataList.cards!!.isNotEmpty()) {
                            val filteredCardList =
                                appDataList.cards!!.filter { it.status == "active" }
                            // Kotlin's sortedWith is stable, so the second sort
                            // (CardAlifDescendingComparator) sets the final order and the first sort
                            // only breaks ties between cards the second comparator treats as
                            // equal.
                            cards.addAll(filteredCardList.sortedWith(CardPositionOrderComparator<CardPayload>()).sortedWith(
                                    CardAlifDescendingComparator<CardPayload>()))

                            val visaPayload = appDataList.visaOrders ?: emptyList()

                            // Placeholder item that opens the "add card" action
                            cards.add(
                                CardPayload(
                                    "", 0, "", false, "", "addNew", "", "", false, "",
                                    false, false, false, false, false, "", mutableListOf(), "", colors = null, shortcut = ""
                                )
                            )
                            // Visa orders always come before cards, so the list mixes VisaOrder
                            // and CardPayload items. The item click handler below separates them
                            // by runtime type.
                            model.itemArrayList = visaPayload + cards
                        }
                    } else {
                        if (!appDataList.visaOrders.isNullOrEmpty()) {
                            cards.add(
                                CardPayload(
                                    "", 0, "", false, "", "addNew", "", "", false, "",
                                    false, false, false, false, false, "", mutableListOf(), "", colors = null, shortcut = ""
                                )
                            )
                            model.itemArrayList = appDataList.visaOrders.orEmpty() + cards
                        }
                    }
                    // The card section is appended even when its item list is still empty.
                    model.sectionMoreLabel = getString(R.string.home_all_card)
                    sectionModelArrayList.addItem(item = model)
                }
                "transfers" -> {
                    val transfers: List<UiTransferBodiesModel>? = appDataList.ui?.transfers
                    val transferCategoryModelList = ArrayList<UiTransferCategoryModel>()
                    // Only the first transfer group's bodies are shown. A non-null but empty
                    // transfers list, or null bodies, leaves the section empty.
                    transfers?.firstOrNull()?.bodies?.let { transferCategoryModelList.addAll(it) }
                    // UZ places transfers at index 1 with no "more" label. Other countries append
                    // the section with the setup label.
                    if (SettingsHelper.getCountryCode() == CountryCode.UZ.name) {
                        sectionModelArrayList.addItem(1,
                            HomeModel(getString(R.string.home_transfers), "",
                                HomeRecyclerViewType.TRANSFERS,
                                transferCategoryModelList))
                    }else{
                        sectionModelArrayList.addItem(item =
                            HomeModel(getString(R.string.home_transfers), getString(R.string.home_setup),
                                HomeRecyclerViewType.TRANSFERS,
                                transferCategoryModelList))
                    }

                }
                "bannersBlockTj" -> getBannerAndMiniApp(sectionModelArrayList)
                "depositsAndAccounts" ->
                    sectionModelArrayList.addItem(sectionModelArrayList.size,
                        HomeModel(getString(R.string.deposits_home_screen_title),
                            getString(R.string.deposits_home_screen_description), HomeRecyclerViewType.DEPOSITS_ACCOUNTS,
                            listOf())
                    )


                "cashbacks" -> {
                    // Cashbacks and stories add no section here. The flags only trigger their
                    // loads after the adapter is created.
                    isCashBack = true
                }

                "currencyRates" ->
                    sectionModelArrayList.addItem(sectionModelArrayList.size,
                        HomeModel(getString(R.string.rates_home_title), getString(R.string.convertor),
                            HomeRecyclerViewType.CURRENCY_LIST,
                            listOf())
                    )

                "stories" -> {
                    isUpdateStories = true
                }
            }
        }

        // The arguments are: the section list, a header click handler, BindToCardBalance, a
        // callback that refreshes one favorite balance by id through updateClass, an item click
        // handler, and OnCashOutClickedReference.
        sectionAdapter = HomeSectionRecyclerViewAdapter(
            requireContext(), defaultPrefs, sectionModelArrayList,
            { model ->
                when (model.homeRecyclerViewType) {
                    // Header taps are dispatched on the section type. Types not listed, such as
                    // STORIES, do nothing.
                    HomeRecyclerViewType.PROVIDERS -> {
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_SERVICES_PRESSED.value, "true")
                        goToScreenById(R.id.action_homeFragment_to_providerFragment, Bundle())
                    }
                    HomeRecyclerViewType.CARD -> {
                        goToScreenById(R.id.action_homeFragment_to_cardContentFragment,
                            Bundle())
                    }
                    HomeRecyclerViewType.TRANSFERS -> {
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_PRESSED.value, "true")
                        // Transfers open through a broadcast with the OPENTRANSFERCATEGORY action
                        // instead of navigation. Nothing is sent when the fragment is not attached
                        // to an activity.
                        val intent = Intent()
                        intent.action = GlobalAction.OPENTRANSFERCATEGORY.value
                        activity?.sendBroadcast(intent)
                    }
                    HomeRecyclerViewType.FAVORITE -> {
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_PRESSED_IN_FAVORITES.value, "true")
                        goToScreenById(R.id.action_homeFragment_to_favoriteFragment, Bundle())
                    }
                    HomeRecyclerViewType.TOP_CASHBACK -> {
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_CASHBACKS_PRESSED.value, "true")
                        goToScreenById(R.id.action_homeFragment_to_cashBackFragment)

                    }

                    HomeRecyclerViewType.CURRENCY_LIST -> {
                        goToScreenById(R.id.action_homeFragment_to_currencyListFragment)
                    }
                    HomeRecyclerViewType.DEPOSITS_ACCOUNTS -> {
                        goToScreenById(
                            R.id.action_homeFragment_to_depositsAccountsContainerFragment,
                            bundleOf("destination" to DepositDestinations.DepositAccountList.screen_route)
                        )
                    }
                    else -> {}
                }
            }, BindToCardBalance(this), { cardId ->
                updateClass(cardId)
            },
            {
                // Item taps are dispatched on the item's runtime class, so a mixed list routes
                // visa orders and cards to different handlers. Unmatched classes are ignored.
                when (it) {
                    is FavoritePayLoad -> {
                        favoriteItemClicked(it)
                    }
                    is CardPayload -> cardItemClicked(it)
                    is VisaOrder -> orderedCardClicked(it)
                    is UiTransferCategoryModel -> {
                        goToScreenById(
                            R.id.action_homeFragment_to_transferCategoryFragment,
                            bundleOf("navigateFromHome" to it)
                        )
                    }
                    is TopCashBackPayload -> {
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.CASHBACK_CARD_PRESSED.value, "pressed")
                        // The start destination ends in "?cashBackDetail=", and the store id
                        // travels separately under "id".
                        goToScreenById(R.id.action_homeFragment_to_cashBackFragment, bundleOf("startDest" to CashBackDestination.CashBackDetail.route + "?cashBackDetail=",
                            "id" to it.storeID))
                    }
                    is PrayTimePayload -> {
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.NAMAZ_TIME_BANNER_PRESSED.value, "pressed")
                        showPrayTimeDialog(it)
                    }
                    is RamadanTimeData -> {
                        // This banner only sends an analytics event. No screen is opened.
                        MixPanelHelper.sendSingleEvent(MixPanelEvents.IFTAR_SUHUR_BANNER_PRESSED.value, "pressed")

                    }
                    is FavoriteCategoryPayload -> {
                        // categoryId -1 marks the create-my-house tile, which opens the creation
                        // dialog instead of a house screen.
                        if (it.categoryId == -1) {
                            CreateMyHouseBottomDialog.newInstance().show(parentFragmentManager, "bottom")
                        } else {
                            goToScreenById(R.id.action_homeFragment_to_myHouseFragment, bundleOf("myHouse" to it))
                        }
                    }

                    is DepositsAndSavingAccounts -> {
                        val args = bundleOf()
                        args.putString("destination", DepositDestinations.DepositAccountDetail.screen_route)
                        // The cast throws ClassCastException if the model does not implement
                        // Serializable.
                        args.putSerializable("deposits_accounts_model", it as Serializable)
                        goToScreenById(R.id.action_homeFragment_to_depositsAccountsContainerFragment, args)
                    }
                    else -> {

                    }
                }
            }, OnCashOutClickedReference(this))
        binding.homeRecyclerView.adapter = sectionAdapter
        // A new adapter starts the list at the top, whatever the previous scroll position was.
        binding.homeRecyclerView.scrollToPosition(0)
        when {
            // With cashbacks present, reporting that the UI has rendered is left to
            // TopCashBackLambda. Otherwise the parent is told after a fixed 2000 ms delay on the
            // main looper.
            isCashBack -> {
                viewModel.getTopCashBack()
                    .observe(viewLifecycleOwner, TopCashBackLambda(sectionModelArrayList, this))
            }
            else -> {
                Handler(Looper.getMainLooper()).postDelayed({
                    (parentFragment as? OnFragmentsUisRenderedListener)
                        ?.onFragmentsUisRendered(FragmentsEnum.APP_DATA_FRAGMENT, true)
                }, 2000)
            }
        }

        when {
            isUpdateStories -> {
                // Previous observers are removed first, so repeated body updates do not stack
                // stories callbacks. Only Success results are handled; each one appends a STORIES
                // section at the bottom.
                storiesViewModel.storiesLiveData.removeObservers(viewLifecycleOwner)
                storiesViewModel.storiesLiveData.observe(viewLifecycleOwner) { result ->
                    val model =
                        HomeModel("", "", HomeRecyclerViewType.STORIES, listOf())
                    when (result) {
                        is Resource.Success -> {
                            // The !! throws if a Success result carries a null model.
                            model.itemArrayList = result.model!!
                            sectionAdapter.addItemToBottom(model, HomeRecyclerViewType.STORIES)
                            if (::sectionAdapter.isInitialized) {
                                sectionAdapter.notifyDataSetChanged()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // Runs last because its UPDATED path calls into sectionAdapter, which is assigned only
        // above.
        getFavoritesBalance()
    }

    private fun updateClass(id: String) {
        // Collected on Dispatchers.IO, so UpdateClassCollector receives values off the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getFavBalanceById(id).collect(UpdateClassCollector(this@AppDataFragment))
        }
    }

    fun clearCache() {
        // Forces a fresh pass with update = true. appDataBodyItems is reset, and its attached
        // observer fires again instead of a new one being added.
        getAppData(true)
    }

    private fun showPrayTimeDialog(prayTimePayload: PrayTimePayload) {
        PrayTimeBottomDialog.newInstance(prayTimePayload)
            .show(parentFragmentManager, "tes")
    }

    /**
     * Routes a tapped favorite by operationType; id -1 is the add-to-favorites tile. Operation
     * types that are not listed do nothing. Amounts are integers in hundredths, as the divisions
     * by 100 show.
     */
    fun favoriteItemClicked(favorite: FavoritePayLoad) {

        if (favorite.id == -1) {
            MixPanelHelper.sendSingleEvent(MixPanelEvents.CREATE_FORM_PRESSED_IN_FAVORITES.value, "true")
            goToScreenById(R.id.action_homeFragment_to_providerFragment,
                bundleOf("favType" to FavType.ADDTOFAV.name))
        } else {
           when(favorite.operationType){
               "topup"->{
                   // Whole amounts are formatted here: 1500 becomes "15". Anything else, such as
                   // 1550, is passed as "1550" to Utils.diramToSomoni2.
                   val amount: String = if (favorite.amount % 100 == 0) {
                       (favorite.amount / 100).toString()
                   } else {
                       Utils.diramToSomoni2(java.lang.String.valueOf(favorite.amount))
                   }
                   val bundle = bundleOf()
                   bundle.putString("amount", amount)
                   bundle.putString("account", favorite.payeeAccount)
                   bundle.putString("desc", favorite.comment)
                   bundle.putSerializable("from", TransitionSource.FROM_FAVORITE)
                   bundle.putString("name", favorite.title)
                   // Skipped when the view is gone, because the controller is looked up from the
                   // view.
                   view?.let {
                       Navigation.findNavController(it)
                           .navigate(R.id.action_homeFragment_to_topUpAlifMobiSecondFragment,
                               bundle)
                   }
               }
               "transfer"->{
                   val bundle = bundleOf()
                   bundle.putString("account", favorite.payeeAccount)
                   // Unlike topup, transfers always format through diramToSomoni2, with no
                   // whole-number shortcut.
                   bundle.putString("amount",
                       Utils.diramToSomoni2(java.lang.String.valueOf(favorite.amount)))
                   bundle.putString("desc", favorite.comment)
                   bundle.putSerializable("from", TransitionSource.FROM_FAVORITE)

                   // IBAN favorites show a spinner, fetch the UI model for the account, then hide
                   // the spinner and navigate with that model, its title and the IBAN.
                   val isIban = favorite.destAddressMethod == "iban"
                   if (isIban) {
                       AlifAlert.showProgressDialog(true, parentFragmentManager,
                           ProcessDialogType.SPINNING, getString(R.string.loading_txt))
                       viewModel.getUIModel(favorite.payeeAccount)
                           .observe(viewLifecycleOwner) { resp ->
                               AlifAlert.showProgressDialog(false, parentFragmentManager,
                                   ProcessDialogType.SPINNING, getString(R.string.loading_txt))
                               bundle.putParcelable("option", resp)
                               bundle.putString("subTitle", resp.title)
                               bundle.putString("iban", favorite.payeeAccount)

                               goToScreenById(R.id.action_global_to_TransferToIbanFragment,
                                   bundle)
                           }
                   } else {
                       view?.let {
                           // Non-IBAN transfers do nothing when the account is empty. phoneToken
                           // and shortcut open the card transfer screen with their own keys,
                           // dropping the prepared bundle. A valid card number asks for the
                           // transfer method; anything else opens the top-up screen with the title
                           // added.
                           if (favorite.payeeAccount.isNotEmpty()) {
                               if (favorite.destAddressMethod == "phoneToken"){
                                   goToScreenById(R.id.action_homeFragment_to_transferToCardFragment,
                                       bundleOf("destAddressMethod" to "phoneToken", "phoneNumber" to favorite.payeeAccount, "maskedNumber" to favorite.payeeAccountName))
                               }else{
                                   if (favorite.destAddressMethod == "shortcut"){
                                       goToScreenById(R.id.action_homeFragment_to_transferToCardFragment,
                                           bundleOf("destAddressMethod" to favorite.destAddressMethod, "cardId" to favorite.payeeAccount,"maskedNumber" to favorite.payeeAccountName))
                                   }else{
                                       if (Utils.isCardValid(favorite.payeeAccount)) {
                                           viewModel.getTransferMethod()
                                               .observe(viewLifecycleOwner, AppDataFragmentFavoriteTransferObserver(bundle, this))
                                       } else {
                                           bundle.putString("name", favorite.title)
                                           goToScreenById(
                                               R.id.action_homeFragment_to_topUpAlifMobiSecondFragment,
                                               bundle)
                                       }
                                   }
                               }
                           }
                       }
                   }
               }
               "payment"->{
                   // Returns before observing when the view is gone, because reading
                   // viewLifecycleOwner then throws.
                   if (view == null) return
                   viewModel.getProviderById(favorite.serviceId.toInt())
                       .observe(viewLifecycleOwner, AppDataFragmentFavoriteObserver(favorite, this))
               }
               "cashout", "transferToCard", "c2c"->{
                   // These types share the phoneToken and shortcut routing. The amount-and-account
                   // bundle is used only in the final transfer-method branch.
                   val bundle = bundleOf()
                   bundle.putString("amount", Utils.diramToSomoni2(java.lang.String.valueOf(favorite.amount)))
                   bundle.putString("account", favorite.payeeAccount)
                   if (favorite.destAddressMethod == "phoneToken"){
                       goToScreenById(R.id.action_homeFragment_to_transferToCardFragment,
                           bundleOf("destAddressMethod" to "phoneToken", "phoneNumber" to favorite.payeeAccount, "maskedNumber" to favorite.payeeAccountName))
                   }else{
                       if (favorite.destAddressMethod == "shortcut"){
                           goToScreenById(R.id.action_homeFragment_to_transferToCardFragment,
                               bundleOf("destAddressMethod" to favorite.destAddressMethod, "cardId" to favorite.payeeAccount,"maskedNumber" to favorite.payeeAccountName))
                       }else{
                           viewModel.getTransferMethod()
                               .observe(viewLifecycleOwner, AppDataFragmentFavoriteTransferObserver(bundle, this))
                       }
                   }
               }
           }

        }
    }

    private fun cardItemClicked(card: CardPayload) {
        val bundle = bundleOf()
        bundle.putString("category", "attach")
        bundle.putParcelable("card", card)
        // "addNew" in the balance marks the placeholder card built in updateAppDataBodies. It
        // opens the card action sheet instead of card details.
        if (card.balance == "addNew") {
            Utils.openCardActionBottomSheet(requireContext(),
                requireActivity(),
                findNavController())
        } else {
            goToScreenById(R.id.action_homeFragment_to_cardDetailsFragment, bundle)
        }
    }

    private fun orderedCardClicked(orderInfo: VisaOrder) {
        // Matches "salom" case-insensitively with Locale.ROOT, so the result does not depend on
        // the device locale. Those orders are handed off through the CREDITS broadcast.
        if (orderInfo.visaCardType?.lowercase(Locale.ROOT) == "salom") {
            val intent = Intent()
            intent.action = GlobalAction.CREDITS.value
            requireActivity().sendBroadcast(intent)
        } else {
            // An empty application id starts a new order. A null id goes to status details,
            // because null?.isEmpty() == true is false.
            if (orderInfo.applicationId?.isEmpty() == true) {
                goToScreenById(R.id.action_global_to_visaOrderFragment)
            } else {
                goToScreenById(
                    R.id.action_global_to_visaOrderInfoFragment,
                    bundleOf("startDestination" to OrderNavigation.visaStatusDetails.name,
                        "orderInfo" to orderInfo))
            }
        }
    }

    /**
     * Refreshes balances only for favorites whose serviceId appears in the saved provider ids
     * preference. It returns when the adapter is missing or nothing matches. The !! throws if that
     * preference is unset.
     */
    fun getFavBalanceByIDS() {
        if (!::sectionAdapter.isInitialized) return
        val favoriteList = sectionAdapter.checkItem()
        var ids = ""
        for (favorite in favoriteList) {
            if (defaultPrefs.savedProviderIds!!
                    .contains(favorite.serviceId.toString())
            ) {
                // Same trailing-comma format as getFavoritesBalance, for example "u1,u2,".
                ids += favorite.uuid + ","
            }
        }
        if (ids.isEmpty()) return
        lifecycleScope.launch {
            viewModel.getFavBalanceById(ids)
                .collect(FavBalanceCollector(this@AppDataFragment))
        }
    }

    fun updateCardsBalance() {
        if (::sectionAdapter.isInitialized) {
            // Delegates to the adapter, and is skipped before the first body update has created
            // it.
            sectionAdapter.updateCards()
        }
    }

    fun setOnInstallmentClickListener(block: (() -> Unit)?) {
        // Stores the callback, or clears it when given null.
        onInstallmentClickListener = block
    }

    /**
     * Implemented by the parent fragment to receive the index of the first fully visible item, or
     * -1 when none is fully visible.
     */
    interface OnAppDataScrollListener {
        fun onAppDataScroll(position: Int)
    }

    private val updateFavorite =
        Observer<Unit> {
            // A favorite-change event reloads app data in update mode, then runs observeAppData in
            // lifecycleScope.
            if (it != null) {
                this.getAppData(true)
                lifecycleScope.launch { observeAppData() }
            }
        }

    /**
     * Starts the shimmer and replaces any earlier appData observer. On a 200 response with a
     * payload it stores the payload and triggers the body update. Other responses stop and hide
     * the shimmer but do not make the list visible. The categories are observed in parallel.
     */
    fun getAppData(update: Boolean = false) {
        binding.shimmerLayout.shimmer.startShimmer()
        viewModel.appData.removeObservers(viewLifecycleOwner)
        viewModel.appData.observe(viewLifecycleOwner) {
            binding.shimmerLayout.shimmer.stopShimmer()
            binding.shimmerLayout.shimmer.viewGone()
            if (it != null) {
                if (it.code == 200) {
                    if (it.payload != null) {
                        appDataList = it.payload!!
                        if (signUp) {
                            it.payload?.ui?.configs?.hasBiometricIdentification?.let {
                                if (it) {
                                    // Shows the dialog only once. The preference is set right
                                    // away, so later responses skip it even before the dialog has
                                    // appeared.
                                    if (!defaultPrefs.hasBiometricIdentification) {
                                        requireActivity().doOnPinDialogFragmentDismissed(
                                            AppDataFragmentShowMyIdDialog(this@AppDataFragment))
                                        defaultPrefs.hasBiometricIdentification = true
                                    }

                                }
                            }
                        }
                        binding.homeRecyclerView.viewVisible()
                        if (update) {
                            // Setting the value to null re-delivers to the body-items observer
                            // already attached.
                            viewModel.appDataBodyItems.value = null
                        } else {
                            // First load: any previous body observer is removed before
                            // AppDataBodiesUpdater is added, so exactly one is attached.
                            viewModel.appDataBodyItems.removeObservers(viewLifecycleOwner)
                            viewModel.appDataBodyItems
                                .observe(viewLifecycleOwner, AppDataBodiesUpdater(this))
                        }
                    }
                }
            }
        }
        viewModel.getCategories(0).observe(viewLifecycleOwner) {
            // category is assigned only while it is still null, so the first non-null categories
            // result is kept.
            if (category == null) category = it
            // Every categories delivery attaches a new AppDataBodiesUpdater. LiveData hands its
            // current value to a new observer, so the sections are rebuilt now that the categories
            // are known.
            viewModel.appDataBodyItems.removeObservers(viewLifecycleOwner)
            viewModel.appDataBodyItems
                .observe(viewLifecycleOwner, AppDataBodiesUpdater(this))
        }
    }
}
