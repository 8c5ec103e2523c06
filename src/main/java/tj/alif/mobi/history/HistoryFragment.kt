/*
 * Shows the user's operation history as a paged list grouped by date, with a horizontal row of
 * filter chips above it. initDataBinding wires the list adapter, the first request, the filter
 * chips and the scroll listener, and it runs only when the arguments carry "init" set to true. The
 * active filters live in string fields that getHistory packs into a JSON request, and every filter
 * change reloads from the first page. Each response page is merged by setHistoryList into header
 * and body sections, and the date of its last entry becomes the cursor for the next page.
 */
package tj.alif.mobi.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.HistoryFilterAdapter
import tj.alif.mobi.adapters.HistorySectionAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.enums.HistoryFilterType
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.HistoryFragmentBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.utils.visibleOrGone

@AndroidEntryPoint(Fragment::class)
class HistoryFragment : Hilt_HistoryFragment() {

    /**
     * The binding is created once per fragment instance and reused, so onCreateView returns the
     * same root view each time the view is recreated.
     */
    private val binding: HistoryFragmentBinding by lazy {
        HistoryFragmentBinding.inflate(layoutInflater)
    }
    private lateinit var historyAdapter: HistorySectionAdapter
    private lateinit var historyFilterAdapter: HistoryFilterAdapter
    /**
     * Backing list shared by reference with HistorySectionAdapter and changed in place. Sections
     * are always added in pairs: a header holding the date title and an empty list, then a body
     * with an empty title and that date's entries.
     */
    private var historyList: MutableList<HistorySection> = arrayListOf()
    private val historyViewModel: HistoryViewModel by viewModels()
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Set from the "fromCard" argument; when true, the second app bar replaces the first.
     */
    private var fromCard = false;

    /**
     * One FilterModel per chip, in the order setFilters adds them.
     */
    private var list = arrayListOf<FilterModel>()

    /**
     * Filter values sent with every request, where an empty string means the filter is unset.
     * transactionType holds the income or expense enum name, or "all" once both chips are picked.
     */
    internal var transactionType = ""
    /**
     * Paging cursor: empty asks for the first page; otherwise it holds the date of the last entry
     * received.
     */
    private var lastElementDate = ""
    internal var amount = ""
    internal var period = ""
    internal var operationType = ""
    internal var accountId = ""
    internal var destAccountType = ""
    /**
     * Set when a fetchMore request gets a 404, which stops the scroll listener from asking for
     * more pages. Cleared on any successful page and on every reload with isClear.
     */
    private var isEndOfList = false
    /**
     * Decides which empty state noData shows: the filter message, or the prompt to make a payment.
     */
    internal var isFilter = false
    /**
     * Kept so onDestroyView can detach the listener that setRecyclerViewScrollListener registers.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Removes the scroll listener from the activity window's decor view observer and drops the
     * reference, so it does not outlive the view.
     */
    override fun onDestroyView() {
        scrollChangedListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        super.onDestroyView()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    private val updateMonitoringObserver = Observer<Unit> {
        forceUpdateHistory()
    }

    /**
     * Both title views get the same text, because either app bar may be the visible one depending
     * on fromCard.
     */
    override fun onStart() {
        super.onStart()
        binding.title.text = getString(R.string.history)
        binding.textView33.text = getString(R.string.history)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resize mode makes the window shrink when the keyboard opens, instead of the keyboard
        // covering the content.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        // The dot shows while the monitoring step is not 1. Tapping the monitoring text sets the
        // step to 1 before navigating, so the dot is gone when this screen is shown again.
        visibleOrGone(binding.viewDot, historyViewModel.monitoringStep != 1)
        binding.txtMonitoring.setOnClickListener {
            historyViewModel.changeMonitoringStep(1)
            navigateToMonitoring()
        }

        // Without "init" set to true, nothing is set up: no adapter, no filters and no request.
        // The arguments null check comes first because requireArguments throws when there are
        // none.
        if (arguments != null && requireArguments().getBoolean("init")){
            this.fromCard = requireArguments().getBoolean("fromCard")
            // initDataBinding clears this field in setByDefault and then reads "accountId" from
            // the arguments again, so the value survives the reset.
            this.accountId = requireArguments().getString("accountId", "")
            if (fromCard) {
                viewGone(binding.appBarLayout)
                viewVisible(binding.appBarLayout2)
            }
            initDataBinding()
        }
    }


    /**
     * historyAdapter is lateinit and is only set by initDataBinding. Without this guard,
     * getHistory would throw when it notifies the adapter.
     */
    private fun forceUpdateHistory() {
        if (::historyAdapter.isInitialized) {
            getHistory(isClear = true, isRefresh = true)
        }
    }

    private fun navigateToMonitoring() {
        findNavController().navigateSafe(R.id.action_global_to_monitoringFragment)
    }


    /**
     * Clears every filter and the paging cursor. isFilter and isEndOfList are left unchanged.
     */
    private fun setByDefault() {
        amount = ""
        transactionType = ""
        period = ""
        operationType = ""
        accountId = ""
        destAccountType = ""
        lastElementDate = ""
    }

    /**
     * Order matters here. The adapter must exist before getHistory(isClear = true), which notifies
     * it. setByDefault runs before accountId is reread, so a preselected account survives the
     * reset.
     */
    fun initDataBinding() {
        setByDefault()
        accountId = arguments?.getString("accountId", "") ?: ""
        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        historyAdapter = HistorySectionAdapter(requireContext(), historyList) {
            historyDetailsHandler(it)
        }
        binding.recyclerView.adapter = historyAdapter
        // The full-screen progress stays visible until the first response reaches the observer in
        // getHistory.
        binding.mainProgress.visibility = View.VISIBLE
        getHistory(isClear = true)
        setFilters()
        setRecyclerViewScrollListener()

        binding.analytics.setOnClickListener {
            Navigation.findNavController(it)
                .navigateSafe(R.id.action_historyFragment_to_analyticsFragment)
        }
        binding.icBack.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
    }

    /**
     * Fires on every scroll change. lastY is the bottom of the scroll view's last child, and
     * deltaY is the distance between that bottom and the bottom of the visible area. For example,
     * with a child bottom of 2000 and a height of 800, scrollY 1150 gives 50 (no fetch), 1200
     * gives 0 and 1250 gives -50 (both fetch). fetchMore itself ignores calls while a page is
     * loading.
     */
    private fun setRecyclerViewScrollListener() {
        val listener = ViewTreeObserver.OnScrollChangedListener {
            val lastY =
                binding.nestedScrolview.getChildAt(binding.nestedScrolview.childCount - 1).bottom
            val deltaY = lastY - (binding.nestedScrolview.height + binding.nestedScrolview.scrollY)
            if (deltaY in -100..0) {
                if (!isEndOfList) fetchMore()
            }
        }
        scrollChangedListener = listener
        binding.nestedScrolview.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    /**
     * isClear restarts from the first page, fetchMore marks a next-page request, and isRefresh
     * stops the swipe spinner when the response arrives.
     */
    private fun getHistory(
        isClear: Boolean = false, fetchMore: Boolean = false, isRefresh: Boolean = false
    ) {
        // A reload empties the list, resets the cursor and end flag, and scrolls to the top before
        // the new request is sent.
        if (isClear) {
            isEndOfList = false
            historyList.clear()
            historyAdapter.notifyDataSetChanged()
            lastElementDate = ""
            binding.recyclerView.smoothScrollToPosition(0)
        }
        val json = JSONObject()
        // Page size is 20 entries, and lastElementDate tells the server where the previous page
        // ended.
        json.put("limit", 20)
        json.put("transactionType", transactionType)
        json.put("operationType", operationType)
        json.put("destAccountType", destAccountType)
        json.put("accountId", accountId)
        json.put("lastElementDate", lastElementDate)
        // amount is expected in the form from-to, with commas turned into dots. For example,
        // "10,5-200" becomes amountFrom "10.5" and amountTo "200".
        if (amount.isNotEmpty()) {
            val amountSplit = amount.split("-")
            json.put("amountFrom", amountSplit[0].replace(",", "."))
            json.put("amountTo", amountSplit[1].replace(",", "."))
        }
        // The text before the first '-' becomes dateFrom and the text after it becomes dateTo, so
        // neither date text may contain a '-' itself.
        if (period.isNotEmpty()) {
            val periodSplit = period.split("-")
            json.put("dateFrom", periodSplit[0])
            json.put("dateTo", periodSplit[1])
        }
        // The request is made and observed only when the parent fragment has a live view lifecycle
        // owner; otherwise getHistory sends nothing. Each call attaches an observer to the
        // LiveData that fetchHistory returns.
        parentFragment?.viewLifecycleOwnerLiveData?.value?.let { owner ->
            historyViewModel.fetchHistory(json).observe(owner) {
                binding.mainProgress.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.progress.visibility = View.GONE
                // There are four outcomes. A 200 with a payload appends the page; a 404 on a
                // next-page request marks the end of the list; a 404 otherwise shows the empty
                // state; any other response shows an alert with the server message.
                if (it.code == 200 && it.payload != null) {
                    isEndOfList = false
                    it.payload?.let { payload -> setHistoryList(payload.toMutableList()) }
                    binding.emptyLayout.visibility = View.GONE
                    if (!isClear && !fetchMore) {
                        binding.filterRecyclerView.visibility = View.VISIBLE
                    }
                    // Pull-to-refresh is enabled only after the first successful page.
                    swipeToRefresh()
                } else if (it.code == 404 && fetchMore) {
                    isEndOfList = true
                } else if (it.code == 404 && !fetchMore) {
                    noData()
                } else {
                    AlifAlert.showAlert(
                        requireContext(),
                        message = it.message
                    )
                }
                // The swipe spinner is stopped whatever the outcome, but only for refresh-driven
                // requests.
                if (isRefresh) {
                    binding.swipeHistory.isRefreshing = false
                }
            }
        }
    }

    /**
     * With filters active, only the list is hidden and the message swapped, so search and
     * analytics stay available to change filters. Without filters, those controls are hidden and a
     * button leads to payments.
     */
    private fun noData() {
        binding.emptyLayout.visibility = View.VISIBLE
        if (isFilter) {
            binding.recyclerView.visibility = View.GONE
            binding.txtEmpty.text = getString(R.string.history_filter_empty_txt)
        } else {
            binding.inButton.text = getString(R.string.history_empty_payment)
            binding.inButton.setOnClickListener {
                Navigation.findNavController(it).navigateSafe(R.id.action_global_provider)
            }
            binding.inButton.visibility = View.VISIBLE
            binding.txtEmpty.text = getString(R.string.history_empty_txt)
            binding.recyclerView.visibility = View.GONE
            binding.searchBtn.visibility = View.GONE
            binding.analytics.visibility = View.GONE
        }
    }

    private fun swipeToRefresh() {
        binding.swipeHistory.isEnabled = true
        binding.swipeHistory.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.Primary500
            )
        )
        // A refresh is a full reload: the cursor is reset and the list rebuilt from the first
        // page.
        binding.swipeHistory.setOnRefreshListener {
            getHistory(isClear = true, isRefresh = true)
        }
    }

    private fun fetchMore() {
        // The bottom progress bar's visibility serves as the in-flight flag. The response handler
        // in getHistory hides it, which allows the next fetchMore.
        if (binding.progress.visibility == View.VISIBLE) return
        binding.progress.visibility = View.VISIBLE
        getHistory(fetchMore = true)
    }

    /**
     * groupBy keeps dates in order of first appearance. The last entry's date becomes the cursor.
     * When the page's first date equals the date of the list's last body section, those entries
     * are appended to that section rather than starting a new header. For example, a page ending
     * with "Today" entries followed by one starting with "Today" yields a single header. The last
     * section is always a body with entries, so reading its first item is valid.
     */
    private fun setHistoryList(histories: MutableList<HistoryPayload>) {
        val groupedHistories = histories.groupBy { it.formattedDate }

        this.lastElementDate = histories.last().date

        for (entry in groupedHistories) {
            if (historyList.isNotEmpty()) {
                if (historyList.last().listOfHistory[0].formattedDate == entry.key) {
                    val getPrevElements = historyList.last().listOfHistory.toMutableList()
                    getPrevElements.addAll(entry.value)
                    historyList.last().listOfHistory.toMutableList().clear()
                    historyList.last().listOfHistory = getPrevElements
                } else {
                    historyList.addAll(
                        listOf(HistorySection(entry.key, mutableListOf(), true))
                    )
                    historyList.addAll(
                        listOf(HistorySection("", entry.value, false))
                    )
                }
            } else {
                historyList.addAll(
                    listOf(HistorySection(entry.key, mutableListOf(), true))
                )
                historyList.addAll(
                    listOf(HistorySection("", entry.value, false))
                )
            }
        }
        historyAdapter.notifyDataSetChanged()
    }

    /**
     * Details open as a bottom sheet on the activity's fragment manager, so the sheet does not
     * depend on this fragment's child manager.
     */
    private fun historyDetailsHandler(historyPayload: HistoryPayload) {
        val modalSheetDialog =
            HistoryDetailsFragment.newInstance(historyPayload)
        modalSheetDialog.show(
            requireActivity().supportFragmentManager,
            "HistoryDetailsFragment"
        )
    }

    /**
     * The first entry is the chip heading and is marked selected. The blank second entry is a
     * placeholder; the chosen period comes back through the calendar dialog.
     */
    private fun periodItems(): ArrayList<ItemsModel> {
        val items = arrayListOf<ItemsModel>()
        items.add(
            ItemsModel(
                getString(R.string.history_period), true, ""
            )
        )
        items.add(ItemsModel("", false, ""))
        return items
    }

    private fun amountItems(): ArrayList<ItemsModel> {
        val items = arrayListOf<ItemsModel>()
        items.add(
            ItemsModel(
                getString(R.string.amount_title), true, ""
            )
        )
        items.add(ItemsModel("", false, ""))
        return items
    }

    /**
     * Returns the list at once, and the payMethods observer appends accounts to it later. Accounts
     * are added in this order: wallet, card, salom, mobile, deposit.
     */
    private fun accountIDs(): ArrayList<ItemsModel> {
        val items = arrayListOf<ItemsModel>()
        items.add(
            ItemsModel(
                getString(R.string.history_payment_method),
                true,
                ""
            )
        )
        historyViewModel.payMethods.observe(viewLifecycleOwner) {
            if (it.code == 200) {
                it.payload?.wallet?.let { wallet ->
                    for (u in wallet) {
                        items.add(
                            ItemsModel(
                                u.accountName,
                                false,
                                u.accountId
                            )
                        )
                    }
                }
                if (it.payload?.card != null) {
                    for (u in it.payload?.card!!) {
                        // The card matching the current accountId is added as selected, and the
                        // heading is deselected so that only one entry shows as chosen.
                        if (this.accountId == u.accountId) {
                            items.add(
                                ItemsModel(
                                    u.accountName, true, u.accountId
                                )
                            )
                            items[0].isSelected = false
                        } else {
                            items.add(
                                ItemsModel(
                                    u.accountName, false, u.accountId
                                )
                            )
                        }
                    }
                }
                if (it.payload?.salom != null) {
                    for (u in it.payload?.salom!!) {
                        items.add(
                            ItemsModel(
                                u.accountName,
                                false,
                                u.accountId
                            )
                        )
                    }
                }
                if (it.payload?.mobile != null) {
                    for (u in it.payload?.mobile!!) {
                        items.add(
                            ItemsModel(
                                u.accountName,
                                false,
                                u.accountId
                            )
                        )
                    }
                }
                if (it.payload?.deposit != null) {
                    for (u in it.payload?.deposit!!) {
                        items.add(
                            ItemsModel(
                                u.accountName,
                                false,
                                u.accountId
                            )
                        )
                    }
                }
            }
        }
        return items
    }

    /**
     * The heading and one option whose value is the expense enum name; itemHandler toggles this
     * chip without opening a sheet.
     */
    private fun setExpenseType(): ArrayList<ItemsModel> {
        val items = arrayListOf<ItemsModel>()
        items.add(
            ItemsModel(
                getString(R.string.history_expense),
                true,
                ""
            )
        )
        items.add(
            ItemsModel(
                getString(R.string.history_expense),
                false,
                HistoryFilterType.expense.name
            )
        )
        return items
    }


    /**
     * Mirrors setExpenseType with the income enum name.
     */
    private fun setIncomeType(): ArrayList<ItemsModel> {
        val items = arrayListOf<ItemsModel>()
        items.add(
            ItemsModel(
                getString(R.string.history_income),
                true,
                ""
            )
        )
        items.add(
            ItemsModel(
                getString(R.string.history_income),
                false,
                HistoryFilterType.income.name
            )
        )
        return items
    }

    /**
     * The heading carries the destAccountType enum name. The options send "wallet", "card" and
     * "service", plus "merchant" unless the country code is UZ.
     */
    private fun destAccountTypes(): ArrayList<ItemsModel> {
        val items = arrayListOf<ItemsModel>()
        items.add(
            ItemsModel(
                getString(R.string.history_operation_type),
                true,
                HistoryFilterType.destAccountType.name
            )
        )
        items.add(
            ItemsModel(
                getString(R.string.history_transfer_to_wallet),
                false,
                "wallet"
            )
        )
        items.add(
            ItemsModel(
                getString(R.string.transfer_to_card),
                false,
                "card"
            )
        )
        items.add(
            ItemsModel(
                getString(R.string.history_operation_type_payment),
                false,
                "service"
            )
        )
        if (SettingsHelper.countryCode != CountryCode.UZ.name) {
            items.add(
                ItemsModel(
                    getString(R.string.history_payment_qr),
                    false,
                    "merchant"
                )
            )
        }
        return items
    }

    /**
     * Builds six chips in this order: income, expense, amount, period, operation type, account. A
     * chip tap goes to itemHandler and a chip reset goes to reset with the chip's type.
     */
    private fun setFilters() {
        if (list.isNotEmpty()) {
            list = ArrayList()
            list.clear()
        }
        list.add(FilterModel(setIncomeType(), HistoryFilterType.income.name))
        list.add(FilterModel(setExpenseType(), HistoryFilterType.expense.name))
        list.add(FilterModel(amountItems(), HistoryFilterType.amount.name))
        list.add(FilterModel(periodItems(), HistoryFilterType.period.name))
        list.add(FilterModel(destAccountTypes(), HistoryFilterType.destAccountType.name))
        list.add(FilterModel(accountIDs(), HistoryFilterType.accountId.name))
        historyFilterAdapter = HistoryFilterAdapter(requireContext(), list, {
            itemHandler(it)
        }, {
            reset(it)
        })
        binding.filterRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        binding.filterRecyclerView.adapter = historyFilterAdapter
    }

    private fun itemHandler(filterModel: FilterModel) {
        if (filterModel.type == HistoryFilterType.period.name) {
            // Period picks go through the calendar dialog: the chosen item's filterValue becomes
            // period, the list reloads, and isFilter is recomputed from the filter fields.
            val modalSheetDialog = CalendarFragmentDialog.newInstance(
                filterModel.items,
                itemClick = {
                    period = it.filterValue
                    getHistory(isClear = true)
                    isFilter =
                        !(transactionType == ""
                                && destAccountType == ""
                                && amount == ""
                                && period == ""
                                && operationType == "")
                    historyFilterAdapter.notifyDataSetChanged()
                })
            modalSheetDialog.show(
                requireActivity().supportFragmentManager,
                modalSheetDialog.toString()
            )
        } else {
            // Income and expense apply at once with no sheet. An empty transactionType takes the
            // tapped chip's type, and any other value becomes "all". For example, tapping income
            // then expense gives "income" then "all".
            if (filterModel.type == HistoryFilterType.income.name || filterModel.type == HistoryFilterType.expense.name) {
                transactionType = if (transactionType.isEmpty()) filterModel.type else "all"
                isFilter = true
                getHistory(isClear = true)
            } else {
                // The remaining chips open a bottom sheet, and the picked item updates the filter
                // that matches the chip's type.
                val modalSheetDialog = FilterBottomSheet.newInstance(
                    filterModel.items,
                    filterModel.type,
                    itemClick = {
                        if (filterModel.type == HistoryFilterType.amount.name) {
                            // Amount takes the item's name rather than its filterValue, so that
                            // name must be in the from-to form getHistory splits.
                            amount = it.name
                            getHistory(isClear = true)
                        } else if (filterModel.type == HistoryFilterType.accountId.name) {
                            accountId = it.filterValue
                            getHistory(isClear = true)
                        } else if (filterModel.type == HistoryFilterType.destAccountType.name) {
                            destAccountType = it.filterValue
                            getHistory(isClear = true)
                        }
                        historyFilterAdapter.notifyDataSetChanged()
                        isFilter =
                            !(transactionType == "" && destAccountType == "" && accountId == "" && amount == "" && period == "" && operationType == "")
                    })
                modalSheetDialog.show(
                    requireActivity().supportFragmentManager, modalSheetDialog.toString()
                )
            }
        }
    }

    /**
     * Clears one filter and reloads from the first page. Resetting income or expense while "all"
     * is set keeps the other type; for example, "all" with income reset becomes "expense".
     * isFilter is only ever cleared here, once every filter is empty.
     */
    private fun reset(type: String) {
        if (type == HistoryFilterType.income.name || type == HistoryFilterType.expense.name) {
            transactionType = if (transactionType == "all") {
                if (type == HistoryFilterType.income.name) HistoryFilterType.expense.name else HistoryFilterType.income.name
            } else {
                ""
            }
            getHistory(isClear = true)
        } else if (type == HistoryFilterType.amount.name) {
            amount = ""
            getHistory(isClear = true)
        } else if (type == HistoryFilterType.period.name) {
            period = ""
            getHistory(isClear = true)
        } else if (type == HistoryFilterType.destAccountType.name) {
            destAccountType = ""
            getHistory(isClear = true)
        } else if (type == HistoryFilterType.accountId.name) {
            accountId = ""
            getHistory(isClear = true)
        }
        if (transactionType == "" && accountId == "" && destAccountType == "" && amount == "" && period == "" && operationType == "") {
            isFilter = false
        }
    }
}
