/*
 * Shows news items and push notifications in one list and picks the mode per row from a fixed
 * marker value in the image field. News rows load an image, start collapsed to two lines, expand
 * on tap and offer like and dislike. Notification rows hide those parts and show the whole
 * message. Every bind resets the vote state held in view tags, so votes are not kept across
 * rebinds.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.shape.CornerFamily
import tj.alif.mobi.R
import tj.alif.mobi.core.model.config.News
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.NewsListItemBinding
import tj.alif.mobi.utils.Utils

class NewsAndNotificationAdapter(
    private val context: Context,
    private val newsList: MutableList<News>
) : RecyclerView.Adapter<NewsAndNotificationAdapter.NewsAndNotificationHolder>() {

    /**
     * This is the prefix for news image URLs. Binds read it directly, so setBaseUrl has to run
     * before rows are bound.
     */
    private var baseUrl = ""
    fun clear() {
        // The size is taken before clearing so the removal notice covers the old rows. Clearing
        // also empties the caller's own MutableList, which the adapter holds by reference.
        val size = newsList.size
        newsList.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }


    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }


    override fun onBindViewHolder(holder: NewsAndNotificationHolder, position: Int) {
        val news = newsList[position]
        val arrowIcon = holder.newsListItemBinding.arrowIcon
        holder.setBinding(news)
        // itemView.tag records whether the row has any vote yet, and the two button tags record
        // which vote is chosen.
        holder.newsListItemBinding.imgLike.tag = false
        holder.newsListItemBinding.imgDislike.tag = false
        holder.itemView.tag = false
        holder.newsListItemBinding.imgLike.setImageResource(R.drawable.ic_like)
        holder.newsListItemBinding.imgDislike.setImageResource(R.drawable.ic_dislike)
        holder.newsListItemBinding.message.text = news.message
        // For the notification marker, the message shows in full only when its text is non-empty,
        // and the push date view replaces the bottom bar.
        if (news.image == "notif%ilter"){
            holder.newsListItemBinding.newsImage.isVisible = false
            holder.newsListItemBinding.message.isVisible = false
            holder.newsListItemBinding.message.maxLines = Int.MAX_VALUE
            holder.newsListItemBinding.message.ellipsize = TextUtils.TruncateAt.MARQUEE
            holder.newsListItemBinding.bottomLayout.isVisible = false
            holder.newsListItemBinding.datetimePush.isVisible = true
            if (news.message.toString() == ""){
                holder.newsListItemBinding.message.isVisible = false
            }
            else{
                holder.newsListItemBinding.message.isVisible = true
            }
        }
        else{
            holder.newsListItemBinding.message.isVisible = true
            holder.newsListItemBinding.message.maxLines = 2
            holder.newsListItemBinding.message.ellipsize = TextUtils.TruncateAt.END
            holder.newsListItemBinding.bottomLayout.isVisible = true
            holder.newsListItemBinding.newsImage.isVisible = true
            holder.newsListItemBinding.datetimePush.isVisible = false

            val options = RequestOptions()
                .placeholder(R.drawable.news_placeholder)
                .error(R.drawable.news_placeholder)

            // The URL is baseUrl, then the density string, then "/" and the image name. For
            // example, "img/", "d" and "a.png" give "img/d/a.png". No separator is added after
            // baseUrl.
            holder.newsListItemBinding.newsImage.loadImage(
                baseUrl + Utils.getDensity() + "/" + news.image, options,
                format = DecodeFormat.DEFAULT
            )

            holder.newsListItemBinding.newsImage.shapeAppearanceModel = holder.newsListItemBinding.newsImage.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, 15f)
                .setTopLeftCorner(CornerFamily.ROUNDED, 15f)
                .build()

            holder.itemView.setOnClickListener {
                val description = holder.newsListItemBinding.message
                // maxLines is the expand state. A value of 2 means collapsed, so the tap expands
                // the text and turns the arrow from 0 to 180 degrees; any other value collapses
                // it.
                if (description.maxLines == 2) {
                    Utils.rotateAnimation(arrowIcon, 0f, 180f)
                    description.maxLines = Int.MAX_VALUE
                    description.ellipsize = TextUtils.TruncateAt.MARQUEE
                } else {
                    Utils.rotateAnimation(arrowIcon, 180f, 0f)
                    description.maxLines = 2
                    description.ellipsize = TextUtils.TruncateAt.END
                }
            }

            holder.newsListItemBinding.imgLike.setOnClickListener {
                // The first tap selects like. After a vote exists, a tap acts only when dislike is
                // chosen, swapping both icons and tags. Tapping like again does nothing, so a vote
                // can be switched but not removed.
                if (holder.itemView.tag == true) {
                    if ((holder.newsListItemBinding.imgDislike.tag) == true) {
                        holder.newsListItemBinding.imgLike.setImageResource(R.drawable.ic_like_sel)
                        holder.newsListItemBinding.imgDislike.setImageResource(R.drawable.ic_dislike)
                        holder.newsListItemBinding.imgDislike.tag = false
                        holder.newsListItemBinding.imgLike.tag = true
                    }
                } else {
                    holder.newsListItemBinding.imgLike.setImageResource(R.drawable.ic_like_sel)
                    holder.newsListItemBinding.imgLike.tag = true
                    holder.itemView.tag = true
                }
            }

            // This mirrors the like handler: the first tap selects dislike, and later taps only
            // switch away from like.
            holder.newsListItemBinding.imgDislike.setOnClickListener {
                if (holder.itemView.tag == true) {
                    if ((holder.newsListItemBinding.imgLike.tag) == true) {
                        holder.newsListItemBinding.imgLike.setImageResource(R.drawable.ic_like)
                        holder.newsListItemBinding.imgDislike.setImageResource(R.drawable.ic_dislike_sel)
                        holder.newsListItemBinding.imgDislike.tag = true
                        holder.newsListItemBinding.imgLike.tag = false
                    }
                } else {
                    holder.newsListItemBinding.imgDislike.setImageResource(R.drawable.ic_dislike_sel)
                    holder.newsListItemBinding.imgDislike.tag = true
                    holder.itemView.tag = true
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsAndNotificationHolder {
        val binding =
            NewsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NewsAndNotificationHolder(binding)
    }

    class NewsAndNotificationHolder(
        val newsListItemBinding: NewsListItemBinding
    ) : RecyclerView.ViewHolder(newsListItemBinding.root) {

        fun setBinding(faqModel: News) {
            // The date goes to both date views, so whichever one the row's mode shows has it.
            val date = Utils.getDateName(faqModel.date)
            newsListItemBinding.dateTime.text = date
            newsListItemBinding.datetimePush.text = date
            // Applying the binding here, before onBindViewHolder sets views by hand, keeps a later
            // pending binding pass from overwriting those settings.
            newsListItemBinding.setVariable(22, faqModel)
            newsListItemBinding.executePendingBindings()
        }
    }
}
