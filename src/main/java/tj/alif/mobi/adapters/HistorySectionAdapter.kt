/*
 * Shows a grouped history list in which each HistorySection row is either a date header or a block
 * of history payments. getItemViewType picks the view type from isHeader, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder hands each holder the section's header text or
 * its listOfHistory. Item rows host a nested RecyclerView driven by HistoryAdapter, and a click
 * there is passed straight up to itemClickListener.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.databinding.HistoryHeaderItemBinding
import tj.alif.mobi.databinding.RecyclerLayoutBinding
import tj.alif.mobi.history.HistorySection
import tj.alif.mobi.utils.Utils

class HistorySectionAdapter(
    val context: Context,
    private val historySections: List<HistorySection>,
    val itemClickListener: (historyItem: HistoryPayload) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes. Any view type other than typeHeader is built as an item row in
     * onCreateViewHolder.
     */
    private var typeHeader = 0
    private val typeItem = 1


    override fun getItemCount(): Int = historySections.size

    override fun getItemViewType(position: Int): Int {
        return if (historySections[position].isHeader) typeHeader else typeItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's class rather than the view type; a holder of neither class is
        // left unbound.
        if (holder is HistoryItemViewHolder)
            holder.setHistoryItem(historySections[position].listOfHistory)
        else if (holder is HistoryHeaderViewHolder) {
            holder.setHeader(historySections[position].header)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == this.typeHeader) {
            val binding = HistoryHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HistoryHeaderViewHolder(binding)
        } else {
            val binding =
                RecyclerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HistoryItemViewHolder(binding)
        }
    }

    inner class HistoryHeaderViewHolder(private val historyHeaderItemBinding: HistoryHeaderItemBinding) :
        RecyclerView.ViewHolder(historyHeaderItemBinding.root) {
        /**
         * Expects a dotted day.month.year header. Part 0 is printed as is and part 1 goes to
         * Utils.setMonth. The whole string goes to Utils.parseDate with the patterns "EEEE" and
         * "dd.MM.yyyy". A header without a dot makes mList[1] throw.
         */
        fun setHeader(header: String) {
            val mList = header.split(".")
            val mTod = Utils.parseDate(header, "EEEE", "dd.MM.yyyy")
            val mMonth = Utils.setMonth(mList[1], context)
            historyHeaderItemBinding.historyHeaders.text =
                "${mList[0]} $mMonth, ${mTod.lowercase(Locale.ROOT)}"
        }
    }

    inner class HistoryItemViewHolder(private val binding: RecyclerLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind builds a new HistoryAdapter and LinearLayoutManager for the nested list, so a
         * recycled row shows only the current section's payments.
         */
        fun setHistoryItem(historyList: List<HistoryPayload>) {
            val historyAdapter = HistoryAdapter(context, historyList) {
                itemClickListener(it)
            }
            binding.recyclerList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = historyAdapter
            }
        }
    }

}
