/*
 * Shows top cashback offers as image tiles. Each holder builds its Glide request options once. On
 * each bind it loads the image from baseUrl followed by the item's mainScreenPic. The adapter sets
 * a click listener on the whole tile that passes the item at that position to favoriteItemClicked.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import tj.alif.mobi.R
import tj.alif.mobi.databinding.HomeCashbacksItemBinding
import tj.alif.mobi.helpers.loadImage
import tj.alif.mobi.repositories.cashback.TopCashBackPayload

class HomeCashbacksRecyclerViewAdapter(
    private val baseUrl: String,
    private val arrayList: ArrayList<TopCashBackPayload>,
    val favoriteItemClicked: (TopCashBackPayload) -> Unit
) : RecyclerView.Adapter<HomeCashbacksRecyclerViewAdapter.HomeCashBacksViewHolder>() {

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: HomeCashBacksViewHolder, position: Int) {
        holder.onBind(baseUrl, arrayList[position])
        holder.itemView.setOnClickListener { favoriteItemClicked(arrayList[position]) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCashBacksViewHolder =
        HomeCashBacksViewHolder(HomeCashbacksItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class HomeCashBacksViewHolder(private val binding: HomeCashbacksItemBinding) : RecyclerView.ViewHolder(binding.root) {
        // These options go to loadImage for every bind of this holder. In Glide, the error
        // drawable replaces a failed load and the placeholder shows while the load runs.
        private val myOptions = RequestOptions()
            .error(R.drawable.ic_empty_cashback)
            .placeholder(R.drawable.loading_img_24)

        fun onBind(baseUrl: String, data: TopCashBackPayload) {
            // The two parts are joined as plain strings with no separator added, so any slash
            // between them must already be in baseUrl or mainScreenPic.
            binding.cashBackImage.loadImage(baseUrl + data.mainScreenPic, myOptions)
        }
    }
}
