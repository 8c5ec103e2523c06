/*
 * Shows favorite categories as tiles. A category with id -1 swaps the tile to its add-new-house
 * layout, and every other category shows the normal layout. Each tile reports its category through
 * itemClick.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.databinding.HomeMyHouseListItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class HomeMyHouseItemRecyclerViewAdapter (
    private val categories: List<FavoriteCategoryPayload>,
    private val itemClick: (item: FavoriteCategoryPayload) -> Unit) : RecyclerView.Adapter<HomeMyHouseItemRecyclerViewAdapter.HomeMyHouseItemRecyclerViewHolder>() {

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeMyHouseItemRecyclerViewHolder {
        val binding =
            HomeMyHouseListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeMyHouseItemRecyclerViewHolder(binding)
    }

    /**
     * Both views are set explicitly in each branch because holders are reused, so a recycled
     * add-new tile must be reset.
     */
    override fun onBindViewHolder(holder: HomeMyHouseItemRecyclerViewHolder, position: Int) {
        val category = categories[position]
        // Category id -1 marks the "add new house" item
        if (category.categoryId == -1) {
            holder.binding.apply {
                addNewHouse.viewVisible()
                parentLayout.viewGone()
            }
        } else {
            holder.binding.apply {
                addNewHouse.viewGone()
                parentLayout.viewVisible()
            }
        }
        // The -1 placeholder is reported too, so the click handler must tell it apart by
        // categoryId. The title is set for both kinds of tile.
        holder.binding.mainLayout.setOnClickListener { itemClick(category) }
        holder.binding.title.text = category.title
    }

    class HomeMyHouseItemRecyclerViewHolder(val binding: HomeMyHouseListItemBinding) : RecyclerView.ViewHolder(binding.root)

}
