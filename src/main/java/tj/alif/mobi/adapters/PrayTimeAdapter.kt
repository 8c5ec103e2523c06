/*
 * Shows prayer names with their times and a bell icon that reflects whether notifications are on
 * for each. Holders read their row from list by bindingAdapterPosition, so onBindViewHolder passes
 * no position. A listener set through setOnStateChangeListener is held for the bell button.
 */
package tj.alif.mobi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.databinding.PrayTimeItemBinding

class PrayTimeAdapter(val list : ArrayList<TestModel> ): RecyclerView.Adapter<PrayTimeAdapter.PrayTimeViewHolder>() {

    /**
     * Null until setOnStateChangeListener is called.
     */
    private var onStateChangeListener: ((String) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnStateChangeListener(l: (String) -> Unit) {
        onStateChangeListener = l
    }

    override fun onBindViewHolder(holder: PrayTimeViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrayTimeViewHolder {
        val binding = PrayTimeItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return PrayTimeViewHolder(binding)
    }

    /**
     * Inner, so it can reach the adapter's list and onStateChangeListener.
     */
    inner class PrayTimeViewHolder(private var binding: PrayTimeItemBinding): RecyclerView.ViewHolder(binding.root){
        init {
            binding.btnNotification.setOnClickListener{
                val listener = onStateChangeListener
            }
        }

        fun bind(){
            // Called from onBindViewHolder, bindingAdapterPosition is the holder's current place
            // in this adapter and matches the position being bound.
            val model = list[bindingAdapterPosition]
            binding.name.text = model.name
            binding.time.text = model.time.toTime()
            binding.btnNotification.setImageResource(
                if (model.isPushEnabled) R.drawable.bell_on
                else R.drawable.bell_off
            )
        }
    }
}
