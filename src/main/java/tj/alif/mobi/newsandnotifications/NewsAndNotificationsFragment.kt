/*
 * Shows news and notifications as three tabs in a view pager, and swaps them for a search result
 * list while the toolbar search action is expanded. onViewCreated installs the toolbar and options
 * menu, then initDataBinding wires the binding, the list adapter over newsList and the tab titles.
 * Each change of the search text calls search, which asks the view model for matching items and
 * refills newsList; collapsing the search action empties it. The adapter and the search code share
 * newsList, which is only changed in place and followed by notifyDataSetChanged.
 */
package tj.alif.mobi.newsandnotifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.adapters.NewsAndNotificationAdapter
import tj.alif.mobi.core.model.config.News
import tj.alif.mobi.core.model.config.NewsModel
import tj.alif.mobi.databinding.NewsAndNotificationsFragmentBinding

@AndroidEntryPoint(Fragment::class)
class NewsAndNotificationsFragment : Hilt_NewsAndNotificationsFragment() {

    companion object

    /**
     * Inflated lazily once per fragment instance, so onCreateView returns the same root view each
     * time it runs.
     */
    val binding: NewsAndNotificationsFragmentBinding by lazy {
        NewsAndNotificationsFragmentBinding.inflate(layoutInflater)
    }
    private val viewModel: NewsAndNotificationsViewModel by viewModels()
    private var newsList: MutableList<News> = mutableListOf()
    /**
     * Keeps the LiveData of the latest search so its observer can be removed before the next
     * query, stopping an older response from adding items to newsList.
     */
    private var searchLiveData: LiveData<NewsModel>? = null
    lateinit var notificationAdapter: NewsAndNotificationAdapter
    lateinit var searchActionItem: MenuItem

    /**
     * The page order matches the tab titles set in initDataBinding: position 0 has no argument, 1
     * gets "news" and 2 gets "push".
     */
    private val newViewPager by lazy {
        NotificationViewPagerAdapter(
            this,
            listOf(
                NewsAndNotificationContentFragment(),
                NewsAndNotificationContentFragment.newInstance("news"),
                NewsAndNotificationContentFragment.newInstance("push")
            )
        )
    }

    private fun initDataBinding() {
        binding.run {
            lifecycleOwner = this@NewsAndNotificationsFragment
            viewModel = this@NewsAndNotificationsFragment.viewModel
            title.text = getString(R.string.news_and_notification)
            toolbar.setNavigationOnClickListener {
                Navigation.findNavController(requireView()).navigateUp()
            }

            notificationAdapter = NewsAndNotificationAdapter(requireContext(), newsList)
            searchRecyclerview.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = notificationAdapter
            }
            arguments?.clear()
            viewPager.adapter = newViewPager
            // Titles are chosen by position; a position above 2 would get no text.
            TabLayoutMediator(tablayout, viewPager) { tabLayoutTab, position ->
                when (position) {
                    0 -> tabLayoutTab.text = getString(R.string.news_all_events)
                    1 -> tabLayoutTab.text = getString(R.string.news)
                    2 -> tabLayoutTab.text = getString(R.string.news_notification)
                }
            }.attach()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        searchActionItem = menu.findItem(R.id.action_search)
        // Expanding hides the pager and shows the result list; collapsing undoes that, hides the
        // not-found layout, restores the Surface400 background and empties the results.
        searchActionItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
                binding.viewPager.visibility = View.GONE
                binding.searchRecyclerview.visibility = View.VISIBLE
                return true
            }

            override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
                binding.viewPager.visibility = View.VISIBLE
                binding.searchRecyclerview.visibility = View.GONE
                binding.notFoundLayout.noDataLayout.visibility = View.GONE
                binding.content.setBackgroundColor(requireActivity().resources.getColor(R.color.Surface400))
                newsList.clear()
                notificationAdapter.notifyDataSetChanged()
                return true
            }
        })
        val searchView = MenuItemCompat.getActionView(searchActionItem) as SearchView
        searchView.queryHint = resources.getString(R.string.news_search_hint)
        // Together with the next call, this keeps the search field open as soon as the action view
        // appears.
        searchView.isIconified = false
        searchView.setIconifiedByDefault(false)
        val editText = searchView.findViewById<View>(R.id.search_src_text) as EditText
        editText.textSize = 14f
        editText.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.Basic200))
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean {
                // Returning false leaves submit to the default handling, since results are already
                // loaded on each text change.
                return false
            }

            override fun onQueryTextChange(text: String?): Boolean {
                // Every non-empty change starts a new search. Empty text only hides the not-found
                // layout and leaves the previous results in newsList.
                if (text!!.isNotEmpty()) {
                    search(text)
                } else {
                    binding.notFoundLayout.noDataLayout.visibility = View.GONE
                    binding.content.setBackgroundColor(requireActivity().resources.getColor(R.color.Surface400))
                }
                return true
            }
        })
        val icon = searchView.findViewById<View>(androidx.appcompat.R.id.search_mag_icon) as ImageView
        // Zero width and height hide the magnifier icon inside the search view.
        icon.layoutParams = LinearLayout.LayoutParams(0, 0)
        val linearLayout = searchView.findViewById<View>(R.id.search_plate) as View
        // Removes the background of the search plate.
        linearLayout.background = null
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so onCreateOptionsMenu is called; the toolbar becomes the support action bar, so
        // the search menu is shown in it.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)

        initDataBinding()
        viewModel.pushOtpCallback()
    }

    /**
     * Sends one page of ten from offset 0, for example for "card":
     * {"limit":10,"offset":0,"type":"search","phrase":"card"}.
     */
    fun search(key: String) {
        val json = JSONObject()
        json.put("limit", 10)
        json.put("offset", 0)
        json.put("type", "search")
        json.put("phrase", key)

        // Cleared before the request so new results never mix with those of the previous phrase.
        newsList.clear()

        searchLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.getNews(json).also { searchLiveData = it }.observe(viewLifecycleOwner, Observer<NewsModel> {
            // Success needs code 200 and a non-null payload. A 200 with an empty payload still
            // shows the list with no rows, not the not-found layout; any other code shows
            // not-found on a white background.
            if (it.code == 200 && it.payload != null) {
                newsList.addAll(it.payload!!)
                binding.notFoundLayout.noDataLayout.visibility = View.GONE
                binding.searchRecyclerview.visibility = View.VISIBLE
                binding.content.setBackgroundColor(requireActivity().resources.getColor(R.color.Surface400))
            } else {
                binding.notFoundLayout.noDataLayout.visibility = View.VISIBLE
                binding.searchRecyclerview.visibility = View.GONE
                binding.content.setBackgroundColor(requireActivity().resources.getColor(R.color.white))
            }
            // Called in both branches because newsList was cleared before the request was made.
            notificationAdapter.notifyDataSetChanged()
        })
    }

}
