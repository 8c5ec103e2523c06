/*
 * Builds each pager page on demand as a plain ImageView, hands that same view back as the page's
 * key, and removes it again when the pager destroys the page.
 */
package tj.alif.mobi.home.ui.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import tj.alif.mobi.core.model.config.VersionHistoryPayload

/**
 * Pages of the "what's new" dialog: one full-size image per version history entry, loaded from
 * the entry's image URL.
 */
class CustomPagerAdapter(
    private val context: Context,
    private val items: List<VersionHistoryPayload>
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    /**
     * instantiateItem returns the view itself as its key, so an identity check is enough to match
     * a page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        // Glide fetches the image asynchronously, so the page is added empty and is filled in once
        // loading completes.
        Glide.with(context).load(items[position].image).into(imageView)
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key this adapter returns is an ImageView from
        // instantiateItem.
        container.removeView(`object` as View)
    }
}
