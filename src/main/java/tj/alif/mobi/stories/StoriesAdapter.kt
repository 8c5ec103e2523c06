/*
 * Keeps a list of stories and a base URL, and binds each story to a category item view whose icon
 * is fetched with Glide. addData replaces the whole list and redraws every row, after which
 * RecyclerView creates and binds holders. Each holder records the id of the story it shows, and
 * the Glide listener compares it with the story the request was made for, so late results for a
 * reused holder are dropped.
 */
package tj.alif.mobi.stories

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.databinding.StoriesCategoryItemBinding

/**
 * Shows story categories and loads their icons with Glide.
 *
 * @param itemClickListener called with the position of the clicked item
 */
internal class StoriesAdapter constructor(
        private val itemClickListener: (position: Int) -> Unit
) : RecyclerView.Adapter<StoriesAdapter.StoriesVH>() {

    private var stories = mutableListOf<Story>()
    /**
     * Empty until addData is first called.
     */
    private var storiesBaseUrl = ""

    /**
     * Clearing before adding makes the list match only the latest call, so the whole data set is
     * reported as changed.
     */
    fun addData(storiesList: List<Story>, baseUrl: String) {
        storiesBaseUrl = baseUrl
        stories.clear()
        stories.addAll(storiesList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stories.size
    }

    override fun onBindViewHolder(holder: StoriesVH, position: Int) {
        val story = stories[position]
        // The position is captured at bind time and passed unchanged to the click callback.
        holder.itemView.setOnClickListener { itemClickListener(position)}
        // Set before bindData so the Glide listener can tell whether this holder still shows the
        // same story; -1 means not yet bound.
        holder.id = story.id
        holder.bindData(story)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesVH {
        val binding = StoriesCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoriesVH(binding)
    }

    inner class StoriesVH constructor(val storiesCategoryView: StoriesCategoryItemBinding, var id: Int = -1): RecyclerView.ViewHolder(storiesCategoryView.root){

        fun bindData(story: Story) {
            // Plain concatenation with no separator added: base "icons/" and iconName "a.png" give
            // "icons/a.png".
            val iconUrl = storiesBaseUrl + story.iconName

            storiesCategoryView.storiesItem.setNew(story.isSeen.not())

            storiesCategoryView.storiesItem.setLoading(true)

            // preload has no view target, so the icon is only applied by hand in onResourceReady;
            // the timeout is in milliseconds.
            Glide.with(storiesCategoryView.root.context)
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .timeout(100000)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>,
                                isFirstResource: Boolean
                        ): Boolean {
                            // Ignore results for a holder that has since been bound to another story
                            if (this@StoriesVH.id != story.id) return true
                            storiesCategoryView.storiesItem.setLoading(false)
                            // Returning true tells Glide the event was handled here.
                            return true
                        }

                        override fun onResourceReady(
                                resource: Drawable,
                                model: Any,
                                target: Target<Drawable>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                        ): Boolean {
                            // If the holder was rebound from story 3 to story 7, a result for
                            // story 3 is ignored instead of replacing story 7's icon.
                            if (this@StoriesVH.id != story.id) return true
                            storiesCategoryView.storiesItem.setLoading(false)
                            storiesCategoryView.storiesItem.storiesIcon = resource
                            return true
                        }

                    })
                    .preload()

            // The name is set at once, before the icon arrives.
            storiesCategoryView.storiesItem.setCustomText(story.name)
        }
    }

}
