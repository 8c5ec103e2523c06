/*
 * Shows one tab of news as a list that loads ten entries at a time, with the tab's type taken from
 * the fragment arguments. Startup runs onViewCreated, then initDataBinding, then loadData, then
 * getNews("LOADDATA"). Each successful page is appended through setNewsList and arms a scroll
 * listener. When the user reaches the end, the listener calls fetchMore, which asks for the next
 * page through getNews("FETCHMORE"). An empty or failed page either stops paging or shows the
 * empty layout, depending on the loading type. For the "push" tab and the untyped tab, contacts
 * are read when READ_CONTACTS is granted, and titles carrying a friend marker are rewritten with a
 * contact's name.
 */
package tj.alif.mobi.newsandnotifications

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import org.json.JSONObject
import tj.alif.mobi.BR
import tj.alif.mobi.R
import tj.alif.mobi.adapters.NewsAndNotificationAdapter
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.newsBaseUrl
import tj.alif.mobi.core.model.config.News
import tj.alif.mobi.core.model.config.NewsModel
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.databinding.FragmentNewsAndNotificationContentBinding

@AndroidEntryPoint(Fragment::class)
class NewsAndNotificationContentFragment : Hilt_NewsAndNotificationContentFragment() {

    companion object {
        /**
         * The type is stored under "newsType", the key initDataBinding reads back.
         */
        fun newInstance(newsType: String): NewsAndNotificationContentFragment {
            val newsAndNotificationContentFragment =
                NewsAndNotificationContentFragment()
            val args = Bundle()
            args.putString("newsType", newsType)
            newsAndNotificationContentFragment.arguments = args
            return newsAndNotificationContentFragment
        }
    }

    /**
     * Because the binding is lazy on the fragment instance, it is inflated once and the same
     * binding is returned if the view is created again.
     */
    private val binding: FragmentNewsAndNotificationContentBinding by lazy {
        FragmentNewsAndNotificationContentBinding.inflate(
            layoutInflater
        )
    }
    private val viewModel: NewsAndNotificationsViewModel by viewModels()

    /**
     * The same list is passed to the adapter's constructor, so setNewsList appends here and then
     * notifies the adapter.
     */
    private val newsList: MutableList<News> =
        ArrayList()
    private var type = ""
    /**
     * The row offset of the next request. It starts at 0 in loadData and grows by 10 in fetchMore
     * to match the limit in getNews, so the third page asks for offset 20.
     */
    private var offset = 0
    private val defaultPreferenceHelper: SharedPreferences by lazy {
        PreferenceHelper.defaultPreference(
            requireContext()
        )
    }
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var scrollListener: OnScrollListener
    /**
     * Reads the layout manager on each access, so it is only valid after initDataBinding has
     * assigned linearLayoutManager.
     */
    private val lastVisibleItemPosition: Int
        get() = linearLayoutManager.findLastVisibleItemPosition()
    private lateinit var newsAndNotificationAdapter: NewsAndNotificationAdapter
    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * fragment is being constructed. The callback does nothing with the grant result.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean? -> }
    /**
     * Empty until the contacts arrive, or for good without the contacts permission, so a push's
     * friend marker is then shown with the raw phone.
     */
    private var contactList: List<ContactModel> = emptyList()
    private lateinit var parentFragment: NewsAndNotificationsFragment

    private fun fetchMore() {
        // The offset is raised before the request, so the next page starts after the rows already
        // held.
        offset += 10
        binding.progress.visibility = View.VISIBLE
        getNews("FETCHMORE")
    }

    /**
     * Returns the first contact whose phone equals the given string exactly; a number stored in a
     * different format falls back to the raw phone.
     */
    private fun getContactName(phone: String): String {

        for (model in contactList) {
            if (model.phone == phone) {
                return getString(R.string.news_joined_to_mobi, model.name)
            }
        }

        return getString(R.string.news_joined_to_mobi, phone)
    }

    private fun getContacts() {
        // The contacts are observed with the view's lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.getContacts().observe(
            viewLifecycleOwner
        ) { list: List<ContactModel> ->
            contactList = list
            // Contacts can arrive after news is already shown, so titles loaded so far that still
            // carry a friend marker are rewritten, and paging is re-armed.
            if (newsList.isNotEmpty()) {
                replaceWithFriendName(newsList)
                setRecyclerViewScrollListener()
            }
        }
    }

    /**
     * Each call adds a new observer to the LiveData the view model returns for these parameters.
     */
    private fun getNews(loadingType: String) {
        val params = JSONObject()
        params.put("limit", 10)
        params.put("offset", offset)
        params.put("type", type)
        viewModel.getNews(params).observe(
            viewLifecycleOwner
        ) { result: NewsModel ->
            if (result.code == 200 && result.payload != null && result.payload!!.isNotEmpty()) {
                result.payload?.let { setNewsList(it) }
                newsAndNotificationAdapter.setBaseUrl(
                    defaultPreferenceHelper.newsBaseUrl.toString())
                // The listener removes itself when it fires, so it is re-armed after every
                // successful page.
                setRecyclerViewScrollListener()

                binding.progress.visibility = View.GONE
            } else {
                // On a later page, removing the listener ends paging for good. On the first load,
                // the empty layout is shown instead.
                if (loadingType == "FETCHMORE") {
                    binding.recycler.removeOnScrollListener(scrollListener)
                } else if (loadingType == "LOADDATA") {
                    setNoDataMode(true)
                }
                binding.progress.visibility = View.GONE
            }
        }
    }

    private fun initDataBinding() {
        with(binding) {
            setVariable(BR.viewModel, this@NewsAndNotificationContentFragment.viewModel)
            lifecycleOwner = this@NewsAndNotificationContentFragment
        }
        // A missing argument gives an empty type, which onViewCreated treats like "push" when
        // deciding to load contacts.
        type = arguments?.getString("newsType", "") ?: ""
        // The cast throws if this fragment is hosted anywhere other than
        // NewsAndNotificationsFragment. setNewsList and setNoDataMode both rely on it.
        parentFragment = getParentFragment() as NewsAndNotificationsFragment

        linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recycler.layoutManager = linearLayoutManager
        newsAndNotificationAdapter =
            NewsAndNotificationAdapter(requireContext(), newsList)
        binding.recycler.adapter = newsAndNotificationAdapter
        // The load starts only after the layout manager and adapter exist, because the getNews
        // callback uses both.
        loadData()
    }

    private fun loadContacts() {
        // Contacts are read only when permission is already held; no request for it is made here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                "android.permission.READ_CONTACTS"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getContacts()
        }
    }

    private fun loadData() {
        // Resets paging to the first page and shows the shimmer while the recycler stays hidden
        // until setNewsList reveals it.
        offset = 0

        newsAndNotificationAdapter.clear()
        newsList.clear()

        binding.emptyLayout.visibility = View.GONE
        binding.layoutWithData.visibility = View.VISIBLE
        binding.recycler.visibility = View.GONE

        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()

        getNews("LOADDATA")
    }

    // Titles marked with "newFriend$" carry a phone number that is shown as the contact's name when known
    private fun replaceWithFriendName(news: List<News>) {
        for (news1 in news) {
            // Every occurrence of the marker is stripped and the remainder is treated as a phone.
            // For example, "newFriend$123" becomes the joined message with the matching contact's
            // name, or with "123" if none matches.
            if (news1.title.contains("newFriend$")) {
                news1.title = getContactName(news1.title.replace("newFriend$", ""))
            }
        }
    }

    private fun setNewsList(news: List<News>) {
        // Search on the parent is shown once any data arrives.
        parentFragment.searchActionItem.isVisible = true
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.recycler.visibility = View.VISIBLE
        // Only the "push" tab is rewritten here, but getContacts rewrites whatever is already
        // loaded, which can include the untyped tab.
        if (type == "push") {
            replaceWithFriendName(news)
        }
        newsList.addAll(news)
        // All rows are redrawn even though only new rows were appended.
        newsAndNotificationAdapter.notifyDataSetChanged()
    }

    private fun setNoDataMode(isNoDataMode: Boolean) {
        if (isNoDataMode) {
            // With no data, the parent's search is hidden and its content background is set to
            // white.
            parentFragment.searchActionItem.isVisible = false
            parentFragment.binding.content.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.color.white
                )
            binding.emptyLayout.visibility = View.VISIBLE
            binding.layoutWithData.visibility = View.GONE
        } else {
            parentFragment.binding.content.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.color.Surface400
                )
            binding.emptyLayout.visibility = View.GONE
            binding.layoutWithData.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
        }
    }

    private fun setRecyclerViewScrollListener() {
        // The listener set before is removed first, so re-arming never leaves two that each fetch.
        if (::scrollListener.isInitialized) binding.recycler.removeOnScrollListener(scrollListener)
        scrollListener = object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // itemCount is nullable, and null never equals the position sum, so no fetch
                // happens without a layout manager.
                val totalItemCount =
                    recyclerView.layoutManager?.itemCount
                // The check runs on scroll state changes, not on every scroll step. With 20 items
                // and a last visible position of 19, 20 equals 20 and the next page is fetched.
                if (totalItemCount == lastVisibleItemPosition + 1) {
                    fetchMore()
                    // Removing the listener stops further state changes from firing another
                    // request while this one is pending.
                    binding.recycler.removeOnScrollListener(scrollListener)
                }
            }
        }
        binding.recycler.addOnScrollListener(scrollListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater argument is unused; the view comes from the lazy binding.
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Contacts are loaded when request code 100 comes back with its first result granted.
        if (requestCode == 100 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()

        // Contacts matter only for tabs that can show friend markers.
        if (type == "push" || type == "") {
            loadContacts()
        }

        // On Android 13 and later, notification permission is requested each time the view is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
