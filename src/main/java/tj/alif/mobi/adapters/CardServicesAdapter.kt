/*
 * Lists card services by name, each with a clear control that hands the row's payload to the
 * clicked callback. The adapter only reads the list and keeps no selection or other state.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.card.CardServicesPayload
import tj.alif.mobi.databinding.CardServiceItemBinding

class CardServicesAdapter(
    private val list: ArrayList<CardServicesPayload>,
    private val clicked: (model: CardServicesPayload) -> Unit
) : RecyclerView.Adapter<CardServicesAdapter.CardServicesViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CardServicesViewHolder, position: Int) {
        val model = list[position]
        holder.binding.title.text = model.Name
        // The listener is set on the clear view, not on the whole row.
        holder.binding.clear.setOnClickListener {
            clicked.invoke(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardServicesViewHolder(
            CardServiceItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class CardServicesViewHolder(val binding: CardServiceItemBinding)
        : RecyclerView.ViewHolder(binding.root)
}
