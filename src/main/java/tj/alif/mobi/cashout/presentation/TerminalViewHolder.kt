/*
 * Holds one terminal row in a list. newInstance inflates the item layout without attaching it,
 * since RecyclerView attaches it later. bind copies the terminal's name and address into the row
 * and can be called again when the row is reused.
 */
package tj.alif.mobi.cashout.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.config.Terminal
import tj.alif.mobi.databinding.ItemTerminalBinding

class TerminalViewHolder(
    private val binding: ItemTerminalBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(terminal: Terminal) = with(binding) {
        tvTerminalName.text = terminal.name
        tvTerminalAddress.text = terminal.address
    }

    companion object {

        fun newInstance(parent: ViewGroup): TerminalViewHolder {
            val binding = ItemTerminalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return TerminalViewHolder(binding)
        }
    }
}
