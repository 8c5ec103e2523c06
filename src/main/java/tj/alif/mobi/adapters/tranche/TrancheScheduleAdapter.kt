/*
 * Shows a payment schedule as a list where each SchedulerPayment carries its own view type. Rows
 * of type 1 show the item's header text, and every other type shows a payment row with the day,
 * the month and a status. The adapter creates and binds holders by branching on the same viewType,
 * so the holder cast during binding matches the holder that was created. Payment rows color the
 * status by the paid flag. They show either the paid label or the rounded unpaid amount in the
 * constructor's currency.
 */
package tj.alif.mobi.adapters.tranche

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.common.extensions.round
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.credit.SchedulerPayment
import tj.alif.mobi.databinding.TrancheHeaderItemBinding
import tj.alif.mobi.databinding.TrancheScheduleItemBinding

class TrancheScheduleAdapter(
    val context: Context,
    val currency: String,
    private val schedules: List<SchedulerPayment>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = schedules.size

    override fun getItemViewType(position: Int): Int {
        // The type is read from the data item itself, so RecyclerView recycles header holders and
        // payment holders in separate pools.
        return schedules[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 1 is a header row
        return if (viewType == 1) {
            val binding = TrancheHeaderItemBinding.inflate(inflater, parent, false)
            TrancheScheduleHeaderViewHolder(binding)
        } else {
            val binding = TrancheScheduleItemBinding.inflate(inflater, parent, false)
            TrancheScheduleViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = schedules[position]
        // RecyclerView only binds a holder created for this position's view type, so each cast
        // below matches the holder made in onCreateViewHolder.
        if (item.viewType == 1) {
            (holder as TrancheScheduleHeaderViewHolder).setHeader(item.header.toString())
        } else {
            (holder as TrancheScheduleViewHolder).setSchedule(item)
        }
    }

    inner class TrancheScheduleViewHolder(
        private val binding: TrancheScheduleItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setSchedule(schedule: SchedulerPayment) {
            try {
                // paymentDate is split on dots, so "05.03" gives "05" as the day and "03" for
                // Utils.setMonth. A null date, or one without a dot, throws and ends up in the
                // catch.
                val date = schedule.paymentDate!!.split(".")
                binding.scheduleDay.text = "${date[0]} ${Utils.setMonth(date[1], context)}"

                val color = if (schedule.paid) {
                    ContextCompat.getColor(context, R.color.Primary500)
                } else {
                    ContextCompat.getColor(context, R.color.Basic200)
                }

                val balanceStr = if (schedule.paid) {
                    context.getString(R.string.tranche_paid)
                } else {
                    Utils.currencyFormatter(context, (schedule.unpaidAmount?.let { it.round() }).toString(), currency)
                }
                binding.scheduleStatus.setTextColor(color)
                binding.scheduleStatus.text = balanceStr
            } catch (e: Exception) {
                // Both texts are cleared on failure so a recycled holder does not keep the
                // previous row's day and status.
                binding.scheduleDay.text = ""
                binding.scheduleStatus.text = ""
                e.printStackTrace()
            }
        }
    }

    inner class TrancheScheduleHeaderViewHolder(
        private val binding: TrancheHeaderItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setHeader(header: String) {
            binding.scheduleYear.text = header
            // Applies pending data-binding changes at once instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }


}
