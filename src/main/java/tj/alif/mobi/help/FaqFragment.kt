/*
 * Shows the FAQ entries of the section named in the fragment arguments and lets the user search
 * them. onViewCreated sets up the toolbar and title, then initDataBinding attaches the layout
 * manager and runs the first load. getDynamicFaq requests the section's FAQs from the view model
 * and observes them on the view lifecycle. On a 200 response it installs a new adapter, and
 * debounced search text reruns it with that text.
 */
package tj.alif.mobi.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.FaqExpandableListAdapter
import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.databinding.FaqFragmentBinding

/***
 * Hilt_FaqFragment auto generate below code and its class
 *
 */

@AndroidEntryPoint(Fragment::class)
class FaqFragment : Hilt_FaqFragment() {

    /**
     * Inflated on first access and then reused for the fragment instance, so onCreateView returns
     * the same root each time.
     */
    private val binding: FaqFragmentBinding by lazy {
        FaqFragmentBinding.inflate(layoutInflater)
    }

    private val viewModel: FaqViewModel by viewModels()
    private lateinit var faqList: List<FaqPayload>
    private lateinit var faqAdapter: FaqExpandableListAdapter

    private fun getDynamicFaq(searchParam: String = "") {
        // requireArguments throws when no arguments were set, and a missing sectionID reads as 0.
        val sectionID = requireArguments().getInt("sectionID")
        val expandQuestion = arguments?.getBoolean("expandQuestion", false)
        // -1 is used both when the key is missing and when arguments are null.
        val questionOrderIndex = arguments?.getInt("questionOrder", -1) ?: -1

        binding.shimmerLayout.startShimmer()
        // The request key joins the section and a fixed suffix, so sectionID 7 gives "7/default".
        val response = viewModel.getFaqs("$sectionID/default", false, searchParam)
        response.observe(viewLifecycleOwner) { faqData ->
            binding.shimmerLayout.stopShimmer()
            // The loading placeholder is hidden and the list shown for any emitted result,
            // including null data or non-200 codes, which keep whatever adapter was set before.
            binding.shimmerLayout.visibility = View.GONE
            binding.faqRecycler.visibility = View.VISIBLE
            faqData?.let { data ->
                when (data.code) {
                    200 -> {
                        data.payload?.let { payload ->
                            faqList = payload
                            // Each successful response gets a fresh adapter, carrying the expand
                            // flag and question index from the arguments.
                            faqAdapter = FaqExpandableListAdapter(
                                requireContext(),
                                faqList,
                                expandQuestion!!,
                                questionOrderIndex
                            )
                            binding.faqRecycler.adapter = faqAdapter
                            binding.faqRecycler.setHasFixedSize(true)
                            faqAdapter.notifyDataSetChanged()
                        }

                    }

                }
            }
        }
    }

    private fun initDataBinding() {
        binding.viewModel = viewModel
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.faqRecycler.layoutManager = linearLayoutManager
        binding.faqRecycler.isNestedScrollingEnabled = false
        getDynamicFaq()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = this
        return (binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for onCreateOptionsMenu to be called, so the search view appears.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).supportActionBar
        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).supportActionBar
        // The "title" argument, or the default FAQ title, is applied first, and a "titleId"
        // argument then overrides it.
        binding.commonAppbar.title?.let {
            binding.commonAppbar.title.setText(
                requireArguments().getString(
                    "title", getString(R.string.salom_faq_title)
                )
            )
            if (requireArguments().containsKey("titleId")) {
                binding.commonAppbar.title.setText(
                    getString(requireArguments().getInt("titleId", R.string.salom_faq_title))
                )
            }
        }
        initDataBinding()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        val searchView: MenuItem = menu.findItem(R.id.action_search)
        // getting the search view from the menu item
        val mSearchViewCompat = MenuItemCompat.getActionView(searchView) as SearchView
        mSearchViewCompat.apply {
            queryHint = this@FaqFragment.resources.getString(R.string.action_search)
            // Opened expanded at once, rather than as an icon that must be tapped.
            isIconified = false
            setIconifiedByDefault(false)
        }
        val searchIcon = mSearchViewCompat.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
        // Zero-size layout params hide the magnifier icon inside the field, and the plate
        // background is removed below.
        val searchLayoutParams = LinearLayout.LayoutParams(0, 0)
        searchIcon!!.layoutParams = searchLayoutParams
        val searchPlate = mSearchViewCompat.findViewById<View>(androidx.appcompat.R.id.search_plate)
        searchPlate!!.background = null
        mSearchViewCompat.setOnQueryTextListener(
            DebouncingQueryTextListener(this.lifecycle) { newText ->
                if (newText != null && this.view != null) {
                    getDynamicFaq(newText)
                }
            })
        super.onCreateOptionsMenu(menu, inflater)

    }
}
