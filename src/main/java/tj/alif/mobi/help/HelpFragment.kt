/*
 * Shows a help screen that lists FAQ sections from HelpViewModel and lets a toolbar search switch
 * the list to expandable FAQ results. onViewCreated sets up the toolbar, then initDataBinding
 * attaches a layout manager and makes the first getDynamicFaq call. After that it registers a menu
 * provider whose search listener calls getDynamicFaq again for each query. Every getDynamicFaq
 * call observes a fresh result and replaces the recycler's adapter. Expanding the search item
 * hides the list and support area, and collapsing it shows them again.
 */
package tj.alif.mobi.help

import android.annotation.SuppressLint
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
import androidx.core.os.bundleOf
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.FaqExpandableListAdapter
import tj.alif.mobi.adapters.FaqSectionAdapter
import tj.alif.mobi.core.model.config.FaqPayload
import tj.alif.mobi.databinding.HelpFragmentBinding
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class HelpFragment : Hilt_HelpFragment() {
    /**
     * Built on first access and then kept for the fragment's lifetime, so each onCreateView
     * returns the same view hierarchy.
     */
    private val binding by lazy {
        HelpFragmentBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreateMenu before the close button and expand listeners that read it are
     * attached.
     */
    lateinit var searchActionItem: MenuItem

    private val viewModel: HelpViewModel by viewModels()

    @SuppressLint("NotifyDataSetChanged")
    fun getDynamicFaq(isSection: Boolean = true, search: String = "") {
        viewModel.getFaqs("0/default", true, search)
            .observe(viewLifecycleOwner, Observer {
                // Made visible before the result is checked, so the failure branches below must
                // hide it again.
                binding.helpRecycler.visibility = View.VISIBLE

                if (isSection || search.isEmpty()) {
                    // Success needs a non-null response with code 200. A 200 response with a null
                    // payload leaves the current adapter and empty-state view unchanged.
                    if (it != null && it.code == 200) {
                        it.payload?.let {
                            val adapter = FaqSectionAdapter(requireContext(), it) { faqItem ->
                                itemClickHandler(faqItem)
                            }
                            binding.helpRecycler.adapter = adapter
                            binding.helpRecycler.setHasFixedSize(true)
                            adapter.notifyDataSetChanged()

                            binding.noDate.noDataLayout.visibility = View.GONE
                        }
                    } else {
                        binding.helpRecycler.visibility = View.GONE
                        binding.noDate.noDataLayout.visibility = View.VISIBLE
                    }
                } else {
                    if (it != null && it.code == 200) {
                        // The payload is passed even when null, and the adapter receives false as
                        // its third argument.
                        val adapter = FaqExpandableListAdapter(requireContext(), it.payload, false)
                        binding.helpRecycler.adapter = adapter
                        binding.helpRecycler.setHasFixedSize(true)
                        adapter.notifyDataSetChanged()

                        binding.noDate.noDataLayout.visibility = View.GONE
                    } else {
                        binding.helpRecycler.visibility = View.GONE
                        binding.noDate.noDataLayout.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun initDataBinding() {
        binding.viewModel = viewModel
        val llm = LinearLayoutManager(requireContext())
        binding.helpRecycler.layoutManager = llm
        // The recycler does not take part in nested scrolling.
        binding.helpRecycler.isNestedScrollingEnabled = false

        // Called with defaults, so the first load always shows the section list.
        getDynamicFaq()
    }

    fun itemClickHandler(faqItem: FaqPayload) {
        val bundle = bundleOf().apply {
            // A missing sectionID is sent as 0, and the title may be null.
            putInt("sectionID", faqItem.sectionID ?: 0)
            putString("title", faqItem.section)
        }
        // If the view is already gone, navigation is skipped without error.
        view?.findNavController()
            ?.navigate(R.id.action_helpFragment_to_faqFragment, bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Sets the fragment as lifecycle owner so data-binding expressions that read the view
        // model can update.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).supportActionBar.apply {
            // The apply block only sets the binding's title view to the help string; it does not
            // change the action bar itself.
            binding.commonAppbar.title.text = this@HelpFragment.getString(R.string.help)
        }

        // The cast throws if the toolbar's parent does not supply MarginLayoutParams. Both the end
        // margin and the right margin get the same pxToDp(20) value.
        val params = binding.commonAppbar.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.setMarginEnd(
            Utils.pxToDp(20),
        )
        params.rightMargin = Utils.pxToDp(20)
        binding.commonAppbar.toolbar.layoutParams = params

        binding.commonAppbar.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Runs before the menu is registered, so the section list starts loading without waiting
        // for the search view.
        initDataBinding()
        (requireActivity() as MenuHost).addMenuProvider(
            object : MenuProvider {
                // The provider is tied to viewLifecycleOwner at RESUMED, so its menu is added when
                // the view resumes and removed when it drops below that state.
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Add menu items here
                    menuInflater.inflate(R.menu.search, menu)
                    // Takes the first menu item as the search item, while searchActionItem is
                    // looked up by id.
                    val searchItem: MenuItem = menu.getItem(0)
                    val searchView = searchItem.actionView as SearchView
                    searchView.queryHint = resources.getString(R.string.action_search)
                    searchActionItem = menu.findItem(R.id.action_search)
                    searchView.apply {
                        // Keeps the field expanded, shrinks the magnifier icon to zero size, and
                        // clears the plate background. The !! throws if the plate view is absent.
                        isIconified = false
                        setIconifiedByDefault(false)
                        (searchView.findViewById<View>(R.id.search_mag_icon) as ImageView).layoutParams =
                            LinearLayout.LayoutParams(0, 0)

                        val plateSearch =
                            searchView.findViewById<View>(R.id.search_plate)
                        plateSearch!!.background = null
                    }

                    val searchClose =
                        searchView.findViewById<View>(R.id.search_close_btn) as ImageView

                    // A non-null query runs search mode, and a null query reloads sections. An
                    // empty string is non-null, but getDynamicFaq still shows sections for it.
                    searchView.setOnQueryTextListener(
                        DebouncingQueryTextListener(
                            lifecycle,
                        ) { searchSting ->
                            if (searchSting != null) {
                                getDynamicFaq(false, search = searchSting)
                            } else {
                                getDynamicFaq(true, "")
                            }
                        },
                    )

                    // Clears the query without submitting it, then collapses both the view and the
                    // menu item.
                    searchClose.setOnClickListener {
                        binding.noDate.noDataLayout.visibility = View.GONE
                        searchView.setQuery("", false)
                        searchView.onActionViewCollapsed() // Collapse the action view
                        searchActionItem.collapseActionView() // Collapse the search menu item
                    }
                    searchActionItem.setOnActionExpandListener(
                        object : MenuItem.OnActionExpandListener {
                            // Hides every content area while searching. The recycler reappears
                            // when a getDynamicFaq observer next sets it visible.
                            override fun onMenuItemActionExpand(p0: MenuItem): Boolean {
                                binding.helpRecycler.visibility = View.GONE
                                binding.supportFragment.visibility = View.GONE
                                binding.noDate.noDataLayout.visibility = View.GONE

                                return true
                            }

                            // Restores the list and support area but does not reload data, so the
                            // last shown adapter remains.
                            override fun onMenuItemActionCollapse(p0: MenuItem): Boolean {
                                binding.noDate.noDataLayout.visibility = View.GONE
                                binding.helpRecycler.visibility = View.VISIBLE
                                binding.supportFragment.visibility = View.VISIBLE

                                return true
                            }
                        },
                    )
                }

                // Returns true for any item, so every selection counts as handled without further
                // action.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return true
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }
}
