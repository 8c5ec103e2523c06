/*
 * Shows merchant categories as toggleable filters whose selection lives only in the views: the
 * name's tag holds a Boolean, a marker view appears and the typeface switches. dataChange copies
 * the new list in and redraws every row. Each bind resets the row to unselected, so a row that
 * scrolls away and is rebound loses its selection. The callback fires on every tap, selecting or
 * deselecting alike, so the caller must track which categories are on.
 */
package tj.alif.mobi.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.config.MerchantCategory
import tj.alif.mobi.databinding.MapFilterItemBinding

class MapFilterAdapter(private val itemListener:(MerchantCategory) -> Unit): RecyclerView.Adapter<MapFilterAdapter.MapFilterViewHolder>() {

    /**
     * dataChange sets this and nothing clears it. Rows exist only after dataChange fills
     * categories, so every bind sees it true.
     */
    private var setDefault = false
    private val categories: MutableList<MerchantCategory> = mutableListOf()
    inner class MapFilterViewHolder(
        val mapFilterItemBinding: MapFilterItemBinding,
    ) : RecyclerView.ViewHolder(mapFilterItemBinding.root) {
        fun setFilterItem(category: MerchantCategory){
            mapFilterItemBinding.filterName.text = category.categoryName
            mapFilterItemBinding.filterName.tag = false
        }
    }

    fun dataChange(list : List<MerchantCategory>){
        setDefault = true
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: MapFilterViewHolder, position: Int) {
        val category = categories[position]
        holder.itemView.setOnClickListener {
            // A tag of false means the row is unselected, so this tap selects it; any other tag
            // value deselects it.
            if(holder.mapFilterItemBinding.filterName.tag == false){
                holder.mapFilterItemBinding.selected.visibility = View.VISIBLE
                holder.mapFilterItemBinding.filterName.tag = true
                holder.mapFilterItemBinding.filterName.setTypeface(Typeface.DEFAULT_BOLD)
            }else{
                holder.mapFilterItemBinding.selected.visibility = View.INVISIBLE
                holder.mapFilterItemBinding.filterName.tag = false
                holder.mapFilterItemBinding.filterName.typeface = ResourcesCompat.getFont(holder.itemView.context, R.font.als_hauss_bold)
            }
            itemListener(category)
        }
        // This runs after the listener is attached and before setFilterItem, which then sets the
        // tag to false, so a rebound selected row both looks and is stored as unselected.
        if(setDefault){
            holder.mapFilterItemBinding.filterName.typeface = ResourcesCompat.getFont(holder.itemView.context, R.font.als_hauss_bold)
            holder.mapFilterItemBinding.selected.visibility = View.INVISIBLE
        }
        holder.setFilterItem(category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapFilterViewHolder {
        val binding = MapFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MapFilterViewHolder(binding)
    }
}
