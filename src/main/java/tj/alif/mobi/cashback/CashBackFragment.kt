/*
 * Shows a cashback catalogue: category tabs in a ViewPager, each backed by a
 * CashBackContentFragment, plus a region filter, a bonus-balance title, a FAQ alert and a search
 * overlay that queries by tag. setupViewPager either loads categories for the stored region or
 * reuses the list cached in the view model. It then builds one tab per category through
 * addNewFragment and pushes the selected page's cashbacks into that page's fragment through
 * fetchCashBack. The view model holds the state that outlives the view: the cached categories, the
 * current page, the category IDs kept in tab order, and a getPosition signal that jumps to a
 * category passed in arguments. Choosing a region clears the cache and rebuilds the pager.
 */
package tj.alif.mobi.cashback

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.NewCashBackAdapter
import tj.alif.mobi.adapters.ViewPagerAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.bonusId
import tj.alif.mobi.common.PreferenceHelper.selectedRegionID
import tj.alif.mobi.databinding.FragmentCashBackBinding
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.history.FilterBottomSheet
import tj.alif.mobi.history.ItemsModel
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.core.model.cashback.CashBackDetailData
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.CashBackRegionsFilter
import tj.alif.mobi.salom.lifecycleActivity

@AndroidEntryPoint(Fragment::class)
class CashBackFragment : Hilt_CashBackFragment() {


    /**
     * Inflated lazily with the fragment's own layoutInflater and no parent, so every onCreateView
     * call returns the same root for the life of this fragment instance.
     */
    private val binding: FragmentCashBackBinding by lazy {
        FragmentCashBackBinding.inflate(layoutInflater)
    }

    private val cashBackViewModel: CashBackDetailViewModel by viewModels()

    /**
     * Categories shown as tabs; an index here matches the tab index and the same index in
     * cashBackViewModel.listIdCategory.
     */
    private var cashBackList: List<CashBackDetailData> = ArrayList()
    private lateinit var defaultPrefs: SharedPreferences
    lateinit var newCashBackAdapter:NewCashBackAdapter
    /**
     * Index of the tab whose category equals the cashBackCategoryID argument, or -1 when there is
     * none; the getPosition observer consumes it and resets it.
     */
    private var categoryPosition = -1
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Passed to content fragments by fetchCashBack: true after a fresh network load, false when
     * the pager is rebuilt from the cached list.
     */
    private var isScrollPositionClear: Boolean = false
    /**
     * Kept so that reopening search removes the previous watcher before adding a new one;
     * otherwise each opening would add one more query per keystroke.
     */
    private var searchWatcher: TextWatcher? = null

    /**
     * Reused across loads; put overwrites "regionID", so each request carries the region stored
     * when it is made.
     */
    private val params = JSONObject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())

        // defaultPrefs must be assigned first, because setupViewPager and getBonus read the stored
        // region and bonus ID from it.
        initDataBinding()
        setupViewPager()
        getBonus()
        getFaq()
        search()

        binding.toolbarCashback.setNavigationOnClickListener {
            lifecycleActivity?.onBackPressed()
        }
    }

    /**
     * Casts the host to HomeActivity, so this screen must run inside it; runs on every start, so
     * the status bar setting is applied again after returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as HomeActivity).statusBarVisibility(true, true)
    }

    /**
     * Sends the stored bonus account ID as a one-element "wallet" array, or an empty object when
     * none is stored. On code 200 every account whose method is "bonus" writes its balance into
     * the title, so with several the last one wins.
     */
    private fun getBonus() {
        val jsonObject = JSONObject()
        val array = JSONArray()
        val accountID = defaultPrefs.bonusId
        if (!accountID.isNullOrEmpty())
            jsonObject.put("wallet", array.put(defaultPrefs.bonusId))
        cashBackViewModel.getBonus(jsonObject).observe(viewLifecycleOwner) {
            if (it.code == 200) {
                it.payload!!.wallet!!.forEach { account ->
                    if (account.method == "bonus") {
                        binding.toolbarTitle.text = getString(R.string.cashback_bonus_balance, account.balance)
                    }
                }
            }
        }
    }

    private fun getFaq() {
        cashBackViewModel.faqMessage.observe(viewLifecycleOwner) {
            if (it.code == 200 && it.payload != null) {
                // The title is the first question up to its first newline. The message is the
                // answer after its first blank line, and the whole answer when it has no "\n\n".
                // Until such a response arrives, the icon has no click listener.
                val title = it.payload[0].question?.substringBefore("\n")
                val message = it.payload[0].answer.orEmpty().substringAfter("\n\n")

                binding.toolbarIcon.setOnClickListener {
                    AlifAlert.showAlert(
                        requireContext(),
                        title,
                        message,
                        getString(R.string.understооd)
                    )
                }
            }
        }
    }

    /**
     * Builds the filter items: a fixed first item with value "0", then one item per region using
     * its ID as the value. The item whose value equals the stored selectedRegionID is marked and
     * its name shown; for example, a stored 0 selects the first item.
     */
    private fun getRegions(data: List<CashBackRegionsFilter>?) {
        val items: ArrayList<ItemsModel> = ArrayList()
        items.add(ItemsModel(getString(R.string.tajikistan), false, "0"))

        data?.forEach {
            items.add(ItemsModel(it.regionName.orEmpty(), false, it.regionID.toString()))
        }

        items.forEach {
            if (defaultPrefs.selectedRegionID == it.filterValue.toInt()) {
                it.isSelected = true
                binding.region.text = it.name
            }
        }

        // Picking a region stores it, clears the cached categories and resets the page to 0, so
        // setupViewPager takes the network branch and reloads for that region.
        binding.layoutRegion.setOnClickListener {
            val bottomSheet = FilterBottomSheet.newInstance(items, "0") {
                defaultPrefs.selectedRegionID = it.filterValue.toInt()
                binding.region.text = it.name
                cashBackViewModel.cashBack = null
                cashBackViewModel.position = 0
                this.setupViewPager() }
            bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.toString())
        }
    }



    private fun initDataBinding() {
        binding.noCashBacks.messageTitle.apply {
            text = context?.getString(R.string.cash_backs_not_found)
        }
    }

    /** Search cash backs by tag start */
    internal fun searchCashBacksByTag(tag: String) {
        // On a 200 response with a payload, the results replace the adapter data. Otherwise the
        // not-found view replaces the list. newCashBackAdapter is assigned only when search is
        // opened, so this must not run before that.
        val regionID = defaultPrefs.selectedRegionID
        cashBackViewModel.getCashBackByTag(tag, regionID = regionID)
            .observe(viewLifecycleOwner) {
                if (it.code == 200 && it.payload != null) {
                    binding.iconClose.visibility = View.VISIBLE
                    binding.noCashBacks.root.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    newCashBackAdapter.dataChanged(it.payload!!)
                } else {
                    binding.noCashBacks.root.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }
    }

    /**
     * Adds one CashBackContentFragment per category, titled with its name, and rebuilds
     * listIdCategory in the same order. Example: argument 7 and categories [3, 7, 9] give three
     * tabs, listIdCategory [3, 7, 9] and categoryPosition 1. Without the argument,
     * categoryPosition keeps its value.
     */
    private fun addNewFragment(adapter: ViewPagerAdapter) {
        val cashbackCategoryID: Int =
            if (arguments?.get("cashBackCategoryID") != null)
                // The argument is read untyped and parsed through its string form.
                arguments?.get("cashBackCategoryID").toString().toInt()
            else
                -1
        cashBackViewModel.listIdCategory.clear()
        cashBackList.forEachIndexed { index, data ->
            adapter.addFragment(CashBackContentFragment.newInstance(), data.categoryName)
            if (data.categoryID == cashbackCategoryID)
                categoryPosition = index

            cashBackViewModel.listIdCategory.add(data.categoryID)
        }
    }

    internal fun setupViewPager() {
        val adapter = ViewPagerAdapter(childFragmentManager)
        // With no cached categories, loads them for the stored region while the shimmer shows; the
        // response fills the adapter created above.
        if (cashBackViewModel.cashBack == null) {
            params.put("regionID", defaultPrefs.selectedRegionID)
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
            cashBackViewModel.getCategoryCashBacks(params = params)
                .observe(viewLifecycleOwner) {
                    binding.shimmerLayout.stopShimmer()
                    binding.shimmerLayout.visibility = View.GONE
                    if (it.code == 200) {
                        binding.layoutEmpty.visibility = View.GONE
                        binding.viewPager.visibility = View.VISIBLE
                        isScrollPositionClear = true
                        // Caches the categories in the view model, so a recreated view takes the
                        // else branch and needs no new request.
                        it.payload!!.cashBackCategories.toMutableList().let { itemList ->
                            cashBackList = itemList
                            cashBackViewModel.cashBack = it.payload!!.cashBackCategories
                            getRegions(it.payload!!.regions) }
                        addNewFragment(adapter)
                        adapter.notifyDataSetChanged()
                        // Restores the page that was selected before, which is 0 after a region
                        // change.
                        fetchCashBack(cashBackViewModel.position)
                        if (categoryPosition != -1)
                            // Fires the getPosition observer, which jumps to the tab from the
                            // argument.
                            cashBackViewModel.getPosition.value = true
                    } else if (it.code == 404) {
                        binding.layoutEmpty.visibility = View.VISIBLE
                        binding.viewPager.visibility = View.GONE
                        binding.region.text = getString(R.string.tajikistan)
                        getRegions(it.payload?.regions)
                    } else {
                        AlifAlert.showAlert(requireContext(), message = it.message)
                    }
                }
        } else {
            // Cached path: the adapter is attached before fetchCashBack because fetchCashBack
            // reads binding.viewPager.adapter.
            isScrollPositionClear = false
            binding.viewPager.visibility = View.VISIBLE
            cashBackList = cashBackViewModel.cashBack!!.toMutableList()
            addNewFragment(adapter)
            binding.viewPager.adapter = adapter
            fetchCashBack(cashBackViewModel.position)
        }

        // Moves to categoryPosition once and then sets it back to -1.
        cashBackViewModel.getPosition.observe(viewLifecycleOwner) {
            binding.viewPager.setCurrentItem(categoryPosition, true)
            categoryPosition = -1
        }

        // Attached in both branches; in the network branch its fragments are added later, and
        // notifyDataSetChanged refreshes the pager.
        binding.viewPager.adapter = adapter
        binding.viewPager.setCurrentItem(cashBackViewModel.position, true)
        binding.tablayout.setupWithViewPager(binding.viewPager)
        // Every page change stores the position in the view model and loads that category's
        // cashbacks into its page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                cashBackViewModel.position = position
                fetchCashBack(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Opens the detail screen with the item as the "cashback" parcelable; nothing happens once the
     * view is gone.
     */
    internal fun cashBackClick(it: CashBackDetailPayload) {
        val bundle = Bundle().apply {
            putParcelable("cashback", it)
        }
        view?.let { view ->
            Navigation.findNavController(view)
                .navigateSafe(R.id.action_cashBackFragment_to_moreInformationFragment, bundle)
        }
    }

    private fun fetchCashBack(position: Int) {
        // Asks the adapter for the fragment at this page. When categories are cached, it passes
        // that category's ID and its cashbacks, or an empty list when they are null. The position
        // must be inside the cached list.
        val frag = binding.viewPager.adapter!!.instantiateItem(binding.viewPager, position) as CashBackContentFragment
        if (cashBackViewModel.cashBack != null) {
            frag.setIdCategory(cashBackViewModel.listIdCategory[position])
            frag.setCashBackList(cashBackViewModel.cashBack!![position].cashBacks.orEmpty().toMutableList(),
                true, isScrollPositionClear)
        }
    }

    /**
     * Wires the search overlay: a back callback that closes the overlay, and a search button that
     * shows it, makes a fresh result adapter, watches the text and opens the keyboard.
     */
    @SuppressLint("SetTextI18n")
    fun search() {

        // The first back press while search is open closes it. Either branch disables this
        // callback until search is opened again, so later presses go to the next handler.
        val backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (binding.searchLayout.isVisible) {
                binding.content.visibility=View.VISIBLE
                binding.searchLayout.visibility=View.GONE
                binding.searchEdt.setText("")
                isEnabled = false
            } else {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }

        binding.searchBtn.setOnClickListener {
            // Re-enables the back callback, which either branch above turns off after one press.
            backCallback.isEnabled = true
            binding.content.visibility=View.GONE
            binding.searchLayout.visibility=View.VISIBLE

           // A new adapter with an empty list on each opening, so earlier results are not shown.
           newCashBackAdapter=NewCashBackAdapter(requireContext(), emptyList(), itemCashBackClick = {cashBackClick(it)})
            binding.recyclerView.adapter=newCashBackAdapter
            binding.recyclerView.layoutManager=LinearLayoutManager(requireContext())

            searchWatcher?.let { binding.searchEdt.removeTextChangedListener(it) }
            searchWatcher = object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Empty text clears the results and hides the clear icon; any other text runs a
                // tag search for the full current text.
                override fun afterTextChanged(p0: Editable?) {
                    if (p0.isNullOrEmpty()) {
                        binding.iconClose.visibility=View.GONE
                        newCashBackAdapter.dataChanged(emptyList())
                    } else {
                        searchCashBacksByTag(p0.toString())
                        binding.iconClose.visibility=View.VISIBLE
                    }
                }

            }.also { binding.searchEdt.addTextChangedListener(it) }
            binding.searchEdt.requestFocus()
            val inputMethodManager: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(binding.searchEdt, InputMethodManager.SHOW_IMPLICIT)
            // Closes the overlay and clears the text. Clearing the text fires afterTextChanged,
            // which empties the results.
            binding.searchToolbar.setNavigationOnClickListener {
                binding.content.visibility=View.VISIBLE
                binding.searchLayout.visibility=View.GONE
                binding.searchEdt.setText("")
            }
            // Clears the text, which empties the results through the watcher, and hides the
            // not-found view.
            binding.iconClose.setOnClickListener {
                binding.searchEdt.setText("")
                binding.noCashBacks.root.visibility=View.GONE
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
