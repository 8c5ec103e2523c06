/*
 * Lists string prefixes as tappable texts that pass their prefix to clickListener, with a divider
 * line under every row but the last.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.databinding.PrefixItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class PrefixAdapter(
    private val list: List<String>,
    private var clickListener: (String) -> Unit
) : RecyclerView.Adapter<PrefixAdapter.PrefixViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: PrefixViewHolder, position: Int) {
        val item = list[position]
        holder.binding.textView.text = item
        holder.binding.textView.setOnClickListener {
            clickListener.invoke(item)
        }

        // For a list of 3, position 2 hides the line while positions 0 and 1 show it. The else
        // branch restores the line on a holder recycled from the last row.
        if (position == list.size - 1) {
            holder.binding.line.viewGone()
        } else {
            holder.binding.line.viewVisible()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrefixViewHolder {
        val binding =
            PrefixItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PrefixViewHolder(binding)
    }

    class PrefixViewHolder(
        val binding: PrefixItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
