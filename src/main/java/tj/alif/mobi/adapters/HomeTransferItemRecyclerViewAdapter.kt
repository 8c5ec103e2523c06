/*
 * Shows the home transfer categories, each with a title and an icon picked by its style, and opens
 * the transfer category screen with the tapped model when a row is clicked.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.HomeTransfersItemBinding

class HomeTransferItemRecyclerViewAdapter(
    private val arrayList: ArrayList<UiTransferCategoryModel>
) : RecyclerView.Adapter<HomeTransferItemRecyclerViewAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = arrayList[position]
        holder.bind(item)

        holder.itemView.setOnClickListener {
            // The tapped model is passed under the key navigateFromHome; bundleOf accepts it only
            // if its type is one a Bundle can hold, such as Parcelable or Serializable, and throws
            // IllegalArgumentException otherwise.
            it.findNavController().navigateSafe(
                R.id.action_homeFragment_to_transferCategoryFragment,
                bundleOf("navigateFromHome" to arrayList[position])
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)   : ItemViewHolder {
        val binding = HomeTransfersItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(
        private val binding: HomeTransfersItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: UiTransferCategoryModel) {
            binding.transferTitle.text = model.fullTitle
            // Only the exact styles extended and default show an icon; for any other style both
            // views are hidden and the image still goes to extendedIcon.
            binding.extendedIcon.isVisible = model.style == "extended"
            binding.transferIcon.isVisible = model.style == "default"
            if (binding.transferIcon.isVisible) {
                binding.transferIcon.loadImage(model.homeImg)
            } else {
                binding.extendedIcon.loadImage(model.homeImg)
            }
        }

    }

}
