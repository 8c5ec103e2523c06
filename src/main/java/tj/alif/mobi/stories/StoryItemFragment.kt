/*
 * Shows the items of one story full screen inside a parent StoriesFragment, timing each with a
 * StoriesProgressView and loading its image through StoriesViewModel. On every resume it takes the
 * current Story from the parent, picks a start index, loads that image and starts progress only
 * once the image arrives. The progress view's next and previous callbacks move counter, load the
 * new image and restart progress on success, prefetching later images. One touch listener on the
 * skip and reverse areas pauses progress while pressed and tells taps apart from swipes and long
 * presses. The Story is saved in the instance state and restored in onViewCreated.
 */
package tj.alif.mobi.stories

import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.abs
import kotlin.math.max

import org.json.JSONObject

import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.ui.components.LoadImgState
import tj.alif.mobi.databinding.FragmentStoryItemBinding
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.OnSwipeTouchListener

@AndroidEntryPoint(Fragment::class)
class StoryItemFragment : Hilt_StoryItemFragment() {
    /**
     * Index into currantStory.items of the shown item; every callback and imageLoadedCallback
     * reads it, so it is changed before the matching image is requested.
     */
    private var counter = 0
    private lateinit var currantStory: Story
    internal val viewModel: StoriesViewModel by viewModels()
    /**
     * Inflated lazily once per fragment instance, so onCreateView hands back the same root each
     * time.
     */
    internal val binding: FragmentStoryItemBinding by lazy {
        FragmentStoryItemBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in initDataBinding, which onViewCreated calls before either touch area can receive
     * events.
     */
    private lateinit var swipeTouchListener: OnSwipeTouchListener

    private fun initStoriesView() {
        val fragment = parentFragment as StoriesFragment?

        if (fragment?.currantStory == null) {
            requireActivity().onBackPressed()
            if (!this::currantStory.isInitialized) return
        } else {
            currantStory = fragment.currantStory!!
        }

        // The saved position is used only while in range: with 3 items (lastIndex 2), a
        // lastShownPosition of 3 leaves counter unchanged.
        if (currantStory.lastShownPosition <= currantStory.items.lastIndex) {
            counter = currantStory.lastShownPosition
        }

        // An item id requested by the parent overrides the saved position; the loop does not stop
        // early, so if ids repeat the last match wins.
        fragment?.currantStoryItemId?.let { id ->
            currantStory.items.forEachIndexed { index, storyItem ->
                if (storyItem.id == id) counter = index
            }
        }
        binding.btn.isVisible = currantStory.items.getOrNull(counter)?.link.isNotNullOrEmpty()
        val storiesView = binding.storiesView

        storiesView.setStoriesCount(currantStory.items.size)
        // Each item is shown for 5000 ms.
        binding.storiesView.setStoryDuration(5000L)
        // A var because onNext and onPrev reassign it; each observer drops emissions whose id no
        // longer equals it.
        var imgUrl = viewModel.getStoriesBaseUrl() + currantStory.items.getOrNull(counter)?.imageName

        binding.storiesView.setStoriesListener(object : StoriesProgressView.StoriesListener {
            // Logs the item at counter to Firebase and Mixpanel, then clears the progress view and
            // asks the parent for the next story.
            override fun onComplete() {
                FirebaseEventsUtils.registerEntryEvents(
                    requireActivity().applicationContext,
                    "STORIES_" + currantStory.items[counter].id,
                )
                MixPanelHelper.sendEvent(
                    MixPanelEvents.WATCH_STORIES.value,
                    JSONObject().put("id", currantStory.items[counter].id),
                )
                binding.storiesView.clear()
                (parentFragment as StoriesFragment?)?.next()
            }

            // Moves forward only while items remain. startProgressCallback runs only on Success,
            // so the timer never runs over an image that has not loaded.
            override fun onNext(startProgressCallback: () -> Unit) {
                if (counter < currantStory.items.lastIndex) {
                    counter++
                    imgUrl = viewModel.getStoriesBaseUrl() + currantStory.items[counter].imageName
                    binding.btn.isVisible = currantStory.items[counter].link.isNotNullOrEmpty()
                    viewModel.loadImage(imgUrl, id = imgUrl).observe(viewLifecycleOwner) {
                        // If the user has already moved to another item, imgUrl has changed and
                        // this older result is ignored; nothing is touched after the progress view
                        // is destroyed.
                        if (binding.storiesView.destroyed || it.id != imgUrl) {
                            return@observe
                        }
                        when (it) {
                            is LoadImgState.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                            }
                            is LoadImgState.Success -> {
                                imageLoadedCallback(it.img)
                                startProgressCallback()
                            }
                            is LoadImgState.Idle -> Unit
                            is LoadImgState.Error -> {
                                binding.progressBar.visibility = View.GONE
                                AlifAlert.showAlert(
                                    requireContext(),
                                    null,
                                    getString(R.string.load_error),
                                )
                            }
                        }
                    }
                    // Prefetches up to two items after the new position.
                    cacheNextImages(2)
                }
            }

            override fun onPrev(startProgressCallback: () -> Unit) {
                // At the first item the parent is asked for the previous story; if it answers
                // false, this item's progress restarts instead. A parent that is not a
                // StoriesFragment yields null, and nothing restarts.
                if (counter <= 0) {
                    if ((parentFragment as StoriesFragment?)?.prev() == false) {
                        startProgressCallback()
                    }
                } else {
                    counter--
                    imgUrl = viewModel.getStoriesBaseUrl() + currantStory.items[counter].imageName
                    binding.btn.isVisible = currantStory.items[counter].link.isNotNullOrEmpty()
                    viewModel.loadImage(imgUrl, id = imgUrl).observe(viewLifecycleOwner) {
                        if (binding.storiesView.destroyed || it.id != imgUrl) {
                            return@observe
                        }
                        when (it) {
                            is LoadImgState.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                            }
                            is LoadImgState.Success -> {
                                imageLoadedCallback(it.img)
                                startProgressCallback()
                            }
                            is LoadImgState.Idle -> Unit
                            is LoadImgState.Error -> {
                                binding.progressBar.visibility = View.GONE
                                AlifAlert.showAlert(
                                    requireContext(),
                                    null,
                                    getString(R.string.load_error),
                                )
                            }
                        }
                    }
                    cacheNextImages(2)
                }
            }
        })

        // Cleared so the layout shows no item data until imageLoadedCallback binds the loaded
        // item.
        binding.storyItem = null
        viewModel.loadImage(imgUrl, id = imgUrl).observe(viewLifecycleOwner) {
            if (binding.storiesView.destroyed || it.id != imgUrl) {
                return@observe
            }
            when (it) {
                is LoadImgState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is LoadImgState.Success -> {
                    // On the first load only the next image is prefetched, then progress starts at
                    // counter rather than at zero.
                    cacheNextImages(1)
                    imageLoadedCallback(it.img)
                    binding.storiesView.startStories(counter)
                }
                is LoadImgState.Idle -> Unit
                is LoadImgState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    AlifAlert.showAlert(
                        requireContext(),
                        null,
                        getString(R.string.load_error),
                    )
                }
            }
        }
    }

    /**
     * For i from 1 to nextCount, caches the image of item counter + i when it exists. With 5
     * items, counter 3 and nextCount 2, only item 4 is cached. A nextCount below 1 gives an empty
     * range.
     */
    fun cacheNextImages(nextCount: Int) {
        (1..nextCount).forEach { i ->
            if (currantStory.items.getOrNull(counter + i) != null) {
                viewModel.cacheImage(viewModel.getStoriesBaseUrl() + currantStory.items[counter + i].imageName)
            }
        }
    }

    /**
     * Runs on each successful load: it hides the spinner, records counter as lastShownPosition,
     * marks the story seen when the last item appears, binds the item and passes the story to
     * updateStory.
     */
    private val imageLoadedCallback: (Drawable) -> Unit = { img ->
        binding.progressBar.visibility = View.GONE
        currantStory.lastShownPosition = counter
        if (binding.image.drawable is BitmapDrawable && (binding.image.drawable as BitmapDrawable).bitmap.isRecycled) {
            binding.image.setImageDrawable(null)
        }
        if (counter == currantStory.items.lastIndex) {
            currantStory.isSeen = true
        }
        binding.image.setImageDrawable(img)
        binding.storyItem = currantStory.items[counter]
        viewModel.updateStory(currantStory)
    }

    /**
     * Shared by the skip and reverse views, so its fields carry over from one press to the next.
     */
    private val onTouchListener = object : View.OnTouchListener {
        private var handleSwipe = false
        private var pressedTime = 0L
        private var longClickDuration: Long = 500
        private val downPosition: PointF = PointF()
        private val minMoveDistance = 50f

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // The parent gets every event when it implements StoryFragmentTouchListener; what it
            // returns is ignored.
            when ((parentFragment as? StoryFragmentTouchListener)?.onStoryFragmentTouch(
                event,
            )) {
                else -> {}
            }
            return when (event?.action) {
                // Records where and when the press began and pauses progress. Returning false lets
                // the view's own click handling go on.
                MotionEvent.ACTION_DOWN -> {
                    downPosition.x = event.x
                    downPosition.y = event.y
                    pressedTime = System.currentTimeMillis()
                    binding.storiesView.pause()
                    handleSwipe = false
                    swipeTouchListener.onTouch(v, event)
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    val movedDistanceY = abs(downPosition.y - event.y)
                    val movedDistanceX = abs(downPosition.x - event.x)
                    // Recomputed on each move: 30 px across and 60 px down counts as a swipe, and
                    // moving back within 50 px clears it again.
                    handleSwipe = max(movedDistanceX, movedDistanceY) >= minMoveDistance
                    swipeTouchListener.onTouch(v, event)
                    false
                }
                // Progress resumes on release. A swipe's up event goes to swipeTouchListener, and
                // its result is returned.
                MotionEvent.ACTION_UP -> {
                    binding.storiesView.resume()
                    // A press held longer than longClickDuration is consumed so no click fires
                    if (!handleSwipe)
                        // A 300 ms tap returns false, so the click runs skip or reverse; a 700 ms
                        // hold returns true.
                        longClickDuration < System.currentTimeMillis() - pressedTime
                    else {
                        swipeTouchListener.onTouch(v, event)
                    }
                }
                // A cancelled gesture resumes progress and still reaches the swipe detector.
                MotionEvent.ACTION_CANCEL -> {
                    binding.storiesView.resume()
                    swipeTouchListener.onTouch(v, event)
                }
                else -> false
            }
        }
    }

    fun initDataBinding() {
        // A downward swipe acts like the back button.
        swipeTouchListener = object : OnSwipeTouchListener(requireContext()) {
            override fun onSwipeBottom() {
                requireActivity().onBackPressed()
            }
        }
        // Tints the spinner white.
        DrawableCompat.setTint(
            binding.progressBar.indeterminateDrawable,
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null,
            ),
        )
        binding.skip.setOnTouchListener(onTouchListener)
        binding.skip.setOnClickListener {
            binding.storiesView.skip()
        }
        binding.reverse.setOnTouchListener(onTouchListener)
        binding.reverse.setOnClickListener {
            binding.storiesView.reverse()
        }
        binding.btn.setOnClickListener {
            MixPanelHelper.sendSingleEvent(
                eventName = MixPanelEvents.CLICK_LINK_IN_STORIES.value,
                value = "pressed",
            )
            // Opens the current item's link with ACTION_VIEW; any exception from parsing or
            // starting the activity is caught and dropped.
            currantStory.items.getOrNull(counter)?.also {
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(it.link),
                    )
                    view?.context?.startActivity(intent)
                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

    companion object {
        fun newInstance() = StoryItemFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers check the destroyed flag, so late image results after this point are ignored.
        binding.storiesView.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the fragment re-reads the story from the parent
        // and reloads from the saved position.
        initStoriesView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reading an uninitialized lateinit property throws, hence the check.
        if (this::currantStory.isInitialized)
            outState.putParcelable("currantStory", currantStory)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The restored Story lets initStoriesView go on when the parent has none.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Story>("currantStory")?.also { currantStory ->
                this.currantStory = currantStory
            }
        }
        initDataBinding()
    }
}
