/*
 * Shows stories full screen in a ViewPager2, one StoryItemFragment page per entry in the stories
 * list. The list is filled once, either from a single story loaded by id or from the view model's
 * story list. currentPosition is the shared cursor: it is set from arguments or saved state,
 * updated by page swipes and by prev/next, and read by currantStory. Child pages forward touches
 * to onStoryFragmentTouch, where a gesture detector decides whether the pager may swipe. The page
 * transformer resumes the progress view only on the centred page and pauses it on every other
 * page.
 */
package tj.alif.mobi.stories

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.databinding.FragmentStoriesBinding
import tj.alif.mobi.utils.setCurrantItem

@AndroidEntryPoint(Fragment::class)
class StoriesFragment : Hilt_StoriesFragment(), StoryFragmentTouchListener {

    val viewModel: StoriesViewModel by viewModels()
    val binding by lazy {
        FragmentStoriesBinding.inflate(layoutInflater)
    }
    /**
     * Filled at most once. The observers return early when it is non-empty, so a repeat emission,
     * such as LiveData redelivering its latest value to the observer added after the view is
     * recreated, cannot append duplicates.
     */
    private val stories = mutableListOf<Story>()
    private var currentPosition: Int = 0
    private var storyItemId: Int? = null
    private var viewPagerGestureDetector: GestureDetector? = null
    /**
     * True while an enter animation runs; transformPage does nothing during that time.
     */
    var isTransitionAnimation = false

    lateinit var storiesPagerAdapter: StoriesPagerAdapter

    /**
     * When non-null, the fragment works in single-story mode: it loads that one story and
     * currantStory ignores currentPosition.
     */
    private var id: String? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility", "NotifyDataSetChanged")
    private fun initDataBinding() {

        // Stays up until the first emission of whichever LiveData is observed below, success or
        // error.
        AlifAlert.showProgressDialog(true, parentFragmentManager)

        val pageTransformer = DepthPageTransformer()
        binding.viewPager.setPageTransformer(pageTransformer)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        viewPagerGestureDetector = GestureDetector(
            requireContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float,
                ): Boolean {
                    // For example, a drag with distanceX 12 and distanceY 3 enables paging, while
                    // distanceX 2 and distanceY 9 disables it, so vertical gestures on a page do
                    // not move the pager.
                    binding.viewPager.isUserInputEnabled =
                        Math.abs(distanceX) > Math.abs(distanceY)
                    return true
                }
            },
        )

        storiesPagerAdapter = StoriesPagerAdapter(this)
        binding.viewPager.adapter = storiesPagerAdapter
        binding.viewPager.currentItem = currentPosition

        if (id != null) {
            viewModel.loadStoryById(id!!)
            viewModel.storyById.observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)

                if (stories.isNotEmpty()) return@observe

                if (it is Resource.Success) {
                    stories.add(it.model!!)
                    // A single-story load always puts its story at index 0.
                    binding.viewPager.currentItem = 0
                    storiesPagerAdapter.notifyDataSetChanged()
                }

                if (it is Resource.Error) {
                    AlifAlert.showAlert(
                        requireContext(),
                        getString(R.string.error),
                        it.message ?: "Ошибка"
                    )
                }
            }
        } else {
            viewModel.storiesLiveData.observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)

                if (stories.isNotEmpty()) return@observe

                if (it is Resource.Success) {
                    // The adapter's item count reads this list directly, so notifyDataSetChanged
                    // is needed for the pager to see the new pages.
                    stories.addAll(it.model!!)
                    binding.viewPager.currentItem = currentPosition
                    storiesPagerAdapter.notifyDataSetChanged()
                }
            }
        }

        binding.closeIcn.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is missing, so the first story is the default.
        currentPosition = requireArguments().getInt("current_story_position")
        // A missing or non-numeric "item" value becomes null.
        storyItemId = requireArguments().getString("item")?.toIntOrNull()
        id = requireArguments().getString("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // A saved position takes precedence over the one passed in the arguments.
            currentPosition = savedInstanceState.getInt("current_story_position")
        }
        initDataBinding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pager outlives this view through the lazy binding, so the adapter is dropped here
        // and a new one is attached in initDataBinding. The page callback is likewise re-registered there.
        binding.viewPager.adapter = null
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("current_story_position", currentPosition)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Fullscreen applies only while the fragment is started and is cleared again in onStop.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Returns false on the first page so the caller can react. Otherwise it pre-decrements, so
     * position 2 scrolls to 1 over 600.
     */
    fun prev(): Boolean {

        if (currentPosition > 0) {
            binding.viewPager.setCurrantItem(--currentPosition, 600)
            return true
        }
        return false
    }

    /**
     * Does nothing without an adapter. With 3 items, position 1 advances to 2, while position 2
     * triggers a back press that closes the viewer.
     */
    operator fun next() {

        binding.viewPager.adapter?.let {

            if (currentPosition < it.itemCount - 1) {
                binding.viewPager.setCurrantItem(++currentPosition, 600)
            } else {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Only enter animations are tracked. Exit animations use the default behaviour and never set
     * isTransitionAnimation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            val animRes = AnimationUtils.loadAnimation(requireActivity(), nextAnim)
            animRes.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                    isTransitionAnimation = true
                }

                override fun onAnimationEnd(p0: Animation?) {
                    isTransitionAnimation = false
                }

                override fun onAnimationRepeat(p0: Animation?) {}
            })
            animRes
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * In list mode this is null while the list is empty or the position is out of range.
     * StoryItemFragment receives no position, so this is what exposes the story at the current
     * index.
     */
    val currantStory: Story?
        get() {
            return if (id != null) {
                stories.firstOrNull()
            } else {
                stories.getOrNull(currentPosition)
            }
        }

    val currantStoryItemId get() = storyItemId

    inner class StoriesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = stories.size

        /**
         * Each page is created without arguments.
         */
        override fun createFragment(position: Int): Fragment = StoryItemFragment.newInstance()
    }

    inner class DepthPageTransformer : ViewPager2.PageTransformer {

        private val MIN_SCALE = 0.75f

        /**
         * position is relative to the centre of the viewport: 0 is fully centred, -1 is one page
         * to the left and 1 is one page to the right.
         */
        override fun transformPage(view: View, position: Float) {
            if(isTransitionAnimation) return

            val story = view.findViewById<StoriesProgressView>(R.id.storiesView)

            var pageWidth = view.width
            // This cancels the pager's own slide. With a width of 1000 and position 0.5 the view
            // shifts by -500. The branches below reset the offset to 0 for pages in [-1,0).
            view.translationX = pageWidth * -position * 1
            pageWidth = view.width
            when {
                position < -1 -> {
                    story?.pause()
                    view.alpha = 0f
                } // [-Infinity,-1)
                position < 0 -> {
                    story?.pause()
                    view.alpha = 1f
                    view.translationX = 0f
                    view.translationZ = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                } // [-1,0)
                // Only a page sitting exactly at 0 resumes its progress view, so a page that is
                // partly dragged stays paused.
                position == 0f -> {
                    view.alpha = 1f
                    view.translationZ = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                    story?.resume()
                }
                position <= 1 -> {
                    story?.pause()
                    // Fade the page out.
                    view.alpha = 1 - position

                    // Counteract the default slide transition
                    view.translationX = pageWidth * -position
                    // Move it behind the left page
                    view.translationZ = -1f

                    // Scale the page down (between MIN_SCALE and 1)
                    val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                } // (0,1]
                else -> {
                    story?.pause()
                    view.alpha = 0f
                }
            }
        }
    }

    override fun onStoryFragmentTouch(event: MotionEvent?) {
        // A null event is ignored, and nothing happens before initDataBinding has created the
        // detector.
        event?.let { viewPagerGestureDetector?.onTouchEvent(it) }
    }

    companion object
}
