/*
 * Shows a list of header strings, one row each, replaced as a whole by addData.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.databinding.IdentificationUiHeaderItemBinding

class IdentificationHeaderAdapter: RecyclerView.Adapter<IdentificationHeaderAdapter.IdentificationHeaderItemVH>() {

    class IdentificationHeaderItemVH(val view: IdentificationUiHeaderItemBinding): RecyclerView.ViewHolder(view.root)
    private val headerItems = arrayListOf<String>()

    fun addData(data: List<String>) {
        /**
         * Clears before adding so the list mirrors data exactly, then notifyDataSetChanged redraws
         * every row since no finer change is known.
         */
        headerItems.clear()
        headerItems.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return headerItems.size
    }

    override fun onBindViewHolder(
        holder: IdentificationHeaderItemVH,
        position: Int
    ) {
        // Leading and trailing whitespace is trimmed only for display; the stored string keeps it.
        holder.view.text.text = headerItems[position].trim()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IdentificationHeaderItemVH {
        return IdentificationHeaderItemVH(IdentificationUiHeaderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false))
    }

}
