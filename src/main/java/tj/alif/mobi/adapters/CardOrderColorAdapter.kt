/*
 * Lists card type options with one selected at a time, tracked by its index in selectedItem.
 * Binding sets a card image from the label, shows or hides the check mark by comparing the
 * position with selectedItem, and hands the item to the data-binding layout. A tap stores the new
 * index, redraws every row and reports the item.
 */
package tj.alif.mobi.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.card.TypeModel
import tj.alif.mobi.databinding.CardOrderColorItemBinding

class CardOrderColorAdapter(
    private val context: Context,
    private val list: List<TypeModel>,
    private val itemClickListener: (item: TypeModel) -> Unit
    ) :
    RecyclerView.Adapter<CardOrderColorAdapter.CardOrderColorViewHolder>() {

    /**
     * Starts at 0, so the first option is selected before any tap.
     */
    private var selectedItem: Int = 0

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CardOrderColorViewHolder, position: Int) {
        val item = list[position]
        // Only the labels "Basic500" and "white" set an image here; for any other label, colorDrw
        // is not touched in this method.
        if(item.label == "Basic500"){
            holder.binding.colorDrw.setImageDrawable(context.resources.getDrawable(R.drawable.card_black))
        }else if(item.label == "white"){
            holder.binding.colorDrw.setImageDrawable(context.resources.getDrawable(R.drawable.card_white))
        }
        // While the first option is selected, every bind of any row reports list[0] to the
        // listener, so the caller learns the default choice without a tap.
        if(selectedItem == 0) itemClickListener.invoke(list[0])
        if(selectedItem == position){
            holder.binding.backgroundView.visibility = View.VISIBLE
            holder.binding.check.visibility = View.VISIBLE
        }
        else{
            holder.binding.backgroundView.visibility = View.INVISIBLE
            holder.binding.check.visibility = View.INVISIBLE
        }
        holder.setBinding(item)
        holder.itemView.setOnClickListener {
            // position is the value captured at bind time; notifyDataSetChanged rebinds all rows
            // so the old check mark is hidden.
            selectedItem = position
            notifyDataSetChanged()
            itemClickListener.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardOrderColorViewHolder(
            CardOrderColorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class CardOrderColorViewHolder(val binding: CardOrderColorItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun setBinding(account: TypeModel) {
            binding.setVariable(21, account)
            binding.executePendingBindings()
        }
    }
}
