/*
 * Shows terminals in a RecyclerView using TerminalViewHolder and passes a tapped row's terminal to
 * the listener. setItems replaces the whole list and asks every row to redraw.
 */
package tj.alif.mobi.cashout.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.config.Terminal

class TerminalsAdapter(
    private val listener: (Terminal) -> Unit
) : RecyclerView.Adapter<TerminalViewHolder>() {

    private var items: List<Terminal> = emptyList()

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<Terminal>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TerminalViewHolder, position: Int) {
        // The position is captured at bind time; because setItems redraws every row, the listener
        // stays in step with the current list.
        holder.itemView.setOnClickListener { listener(items[position]) }
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TerminalViewHolder {
        return TerminalViewHolder.newInstance(parent)
    }
}
