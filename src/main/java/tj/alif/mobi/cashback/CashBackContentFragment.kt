/*
 * Shows a paged list of cashback entries for one category in a RecyclerView, and a tap on an entry
 * opens its details screen. Data comes in from outside through setCashBackList. If the fragment is
 * resumed, the entries are added at once; otherwise they are held until onResume runs. Scrolling
 * to the last item asks the view model for the next page through fetchMore, which uses the
 * category from setIdCategory and the saved region id. The results go back through
 * setCashBackList. isLoading and isEndOfList together stop overlapping or useless requests.
 */
package tj.alif.mobi.cashback

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.NewCashBackAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.selectedRegionID
import tj.alif.mobi.databinding.FragmentNewCashBackBinding
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.model.cashback.CategoryCashBackModel

@AndroidEntryPoint(Fragment::class)
class CashBackContentFragment : Hilt_CashBackContentFragment() {

    private var idCategory: Int? = null
    /**
     * The paging offset sent with each request. It is reset to 0 when the list is cleared.
     */
    private var offset: Int = 0
    /**
     * Once set, scrolling to the bottom no longer triggers fetchMore until a clearing
     * setCashBackList call resets it.
     */
    private var isEndOfList = false
    private var isLoading = false

    /**
     * Holds a deferred append of the latest list passed in. Each setCashBackList call replaces it,
     * so only the most recent list is kept.
     */
    private var onUiVisibleToUser: (() -> Unit)? = null

    private val viewModel: CashBackDetailViewModel by viewModels()

    val cashBackList: MutableList<CashBackDetailPayload> = ArrayList()
    lateinit var binding: FragmentNewCashBackBinding
    private val defaultPrefs: SharedPreferences by lazy { PreferenceHelper.defaultPreference(requireContext()) }

    private lateinit var linearLayoutManager: LinearLayoutManager

    val newCashBackAdapter by lazy {
        NewCashBackAdapter(requireContext(), cashBackList) {
            cashBackClick(it)
        }
    }

    private fun cashBackClick(data: CashBackDetailPayload) {
        val bundle = Bundle().apply { putParcelable("cashback", data) }
        view?.let {
            Navigation.findNavController(it).navigateSafe(R.id.fromCashBackToDetails, bundle)
        }
    }

    private fun fetchMore() {
        // Skips the call while a request is still pending, so fast repeated scroll events do not
        // issue the same page twice.
        if (isLoading) return
        // next page of 10 items
        offset += 10
        binding.progress.visibility = View.VISIBLE
        idCategory?.let { id ->
            isLoading = true
            val regionId = JSONObject().apply {
                put("regionID", defaultPrefs.selectedRegionID)
            }
            // Each call starts a new observation tied to the fragment's lifecycle.
            viewModel.getCategoryCashBacks(id, offset, regionId).observe(this, Observer<CategoryCashBackModel> {
                when (it.code) {
                    200 -> {
                        if (it.payload?.cashBackCategories != null) {
                            // An empty first category marks the end. For example, if the request
                            // at offset 30 returns no cashbacks, isEndOfList becomes true and
                            // later scrolls stop fetching.
                            isEndOfList = it.payload?.cashBackCategories?.firstOrNull()?.cashBacks.isNullOrEmpty()
                            // Passes clearList as false, so the page is appended to the entries
                            // already shown.
                            setCashBackList(it.payload?.cashBackCategories?.firstOrNull()?.cashBacks.orEmpty().toMutableList())
                        }
                    }
                    // A 404 is treated as no more pages. A 500 is ignored without an alert, and
                    // any other code shows the server message.
                    404 -> isEndOfList = true
                    500 -> {
                    }
                    else -> AlifAlert.showAlert(requireContext(), "", it.message)
                }
                // This runs for every response code, so the spinner always hides and the next
                // scroll can load again.
                binding.progress.visibility = View.GONE
                isLoading = false
            })
        }
    }

    private fun lastVisibleItemPosition(): Int {
        return linearLayoutManager.findLastVisibleItemPosition()
    }

    private fun setRecyclerViewScrollListener() {
        binding.cashBackRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // itemCount is null when there is no layout manager, and the comparison below then
                // never matches.
                val totalItemCount = recyclerView.layoutManager?.itemCount
                val lastVisibleItem = lastVisibleItemPosition() + 1
                // Fires when the last item is visible. With 10 items, position 9 gives 9 + 1 = 10,
                // which equals the count, so the next page is fetched.
                if (totalItemCount == lastVisibleItem && !isEndOfList) {
                    fetchMore()
                }
            }
        })
    }

    /**
     * Appends to the list instead of replacing it, and hides the full-screen spinner shown on
     * first load.
     */
    private fun updateData(data: List<CashBackDetailPayload>) {
        cashBackList.addAll(data)
        binding.mainProgress.visibility = View.GONE
        newCashBackAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewCashBackBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs the deferred update only while the list is empty, so returning to a filled page
        // does not append the same entries again.
        if (cashBackList.isEmpty()) {
            onUiVisibleToUser?.invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        linearLayoutManager = LinearLayoutManager(requireContext())

        binding.cashBackRecycle.layoutManager = linearLayoutManager
        val drawable = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.cash_back_divider)!!
        drawable.setDrawable(divider)
        binding.cashBackRecycle.addItemDecoration(drawable)
        binding.cashBackRecycle.adapter = newCashBackAdapter
        binding.mainProgress.visibility = View.VISIBLE

        setRecyclerViewScrollListener()
    }

    fun setCashBackList(
        cashBack: List<CashBackDetailPayload>,
        clearList: Boolean = false,
        scrollToTop: Boolean = true,
        extra: Boolean = false
    ) {
        // Starts paging over. After a clear, the next fetchMore requests offset 10.
        if (clearList) {
            offset = 0
            isEndOfList = false
            cashBackList.clear()

            if (scrollToTop) {
                if (::binding.isInitialized) {
                    binding.cashBackRecycle.smoothScrollToPosition(0)
                }
            }
        }

        // This method can be called before onCreateView, when binding is not yet set.
        if (::binding.isInitialized) {
            binding.cashBackRecycle.recycledViewPool.clear()
            newCashBackAdapter.notifyDataSetChanged()
        }

        // Only a resumed fragment appends at once. In any other state the list is added later
        // through onUiVisibleToUser.
        when (lifecycle.currentState) {
            Lifecycle.State.RESUMED -> {
                updateData(cashBack)
            }
            else -> {
            }
        }

        // deferred until the page becomes visible (see onResume)
        this.onUiVisibleToUser = {
            updateData(cashBack)
        }
    }

    /**
     * fetchMore sends no request while this is null.
     */
    fun setIdCategory(id: Int?) {
        idCategory = id
    }

    companion object {
        fun newInstance(): CashBackContentFragment {
            return CashBackContentFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
