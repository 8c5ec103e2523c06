/*
 * Lists cashback offers as RecyclerView cards showing rate, name, logo and a deadline line whose
 * text and colour depend on the time left. An offer with an empty deadline gets a green card
 * marked indefinite. Other offers are parsed through Utils.createDate and given a last-day,
 * two-day or plain-date message. The inner holder's setBinding does the rendering using the
 * adapter's context, currentTime and day. onBindViewHolder adds the click callback, and
 * dataChanged swaps the whole list and redraws.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.util.Date
import tj.alif.mobi.R
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.databinding.CashbackMainItemBinding
import tj.alif.mobi.core.model.cashback.CashBackDetailPayload
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.utils.Utils

class NewCashBackAdapter(
    val context: Context,
    private var cashBackList: List<CashBackDetailPayload>,
    val itemCashBackClick: (CashBackDetailPayload) -> Unit
) :
    RecyclerView.Adapter<NewCashBackAdapter.CashBackNewHolder>() {

    /**
     * Captured once when the adapter is built, so remaining time is measured from construction,
     * not from each bind.
     */
    val currentTime = System.currentTimeMillis()
    /**
     * Milliseconds in one day: 86,400,000, which fits in an Int.
     */
    val day = 1000*60*60*24

    private fun attachHomePic(
        image_url: String,
        logo: String?,
        imageView: ImageView
    ) {
        // With a null or empty logo nothing is loaded, so the view keeps whatever image it had
        // before.
        if(!logo.isNullOrEmpty()) {
            val options = RequestOptions().placeholder(R.drawable.loading_img_24)
                .error(R.drawable.mobi_cashback_logo)
                .transforms(FitCenter(), RoundedCorners(15))
            // The logo path is appended directly to the base URL. The placeholder shows while
            // loading, the cashback logo drawable shows on error, and corners are rounded with a
            // radius of 15.
            imageView.loadImage(image_url + logo, options)
        }
    }

    fun dataChanged(list:  List<CashBackDetailPayload>){
        cashBackList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cashBackList.size

    inner class CashBackNewHolder(private val cashBackListItemBinding: CashbackMainItemBinding) :
        RecyclerView.ViewHolder(cashBackListItemBinding.root) {

        fun setBinding(cashBacks: CashBackDetailPayload) {

            cashBackListItemBinding.cashbackItemRate.text = "${cashBacks.rate}%"
            cashBackListItemBinding.cashbackItemTitle.text = cashBacks.name
            attachHomePic(
                PreferenceHelper.defaultPreference(context).cashBackBaseUrl!!,
                cashBacks.logo,
                cashBackListItemBinding.cashbackItemImage
            )

            if (cashBacks.deadline.isEmpty()){
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.lightGreen))
                cashBackListItemBinding.cashbackItemDeadline.setTextColor(ContextCompat.getColor(context, R.color.lightGrey))
                cashBackListItemBinding.cashbackItemDeadline.text = context.getString(R.string.cashback_indefinitely)
            } else{
                // If no Date can be made, the bind returns here. This leaves the deadline text,
                // colour and background from the holder's previous row and skips
                // executePendingBindings.
                val date: Date = Utils.createDate(cashBacks.parsedDeadline) ?: return

                val remainingTime = (date.time + 84924000) - currentTime
                // The formatted text is stored on the payload itself and is used by the plain-date
                // message below.
                cashBacks.formattedDeadline = Utils.parseCashBackDeadline(date.toString(), context)

                // Branches are tested in order and both ranges include their ends. Exactly
                // 86,400,000 ms gets the one-day text and 100,000,000 ms the two-day text.
                // 200,000,000 ms, or any negative value, reaches the plain-date text.
                when {
                    remainingTime in 0..day.toLong() ->{
                        cashBackListItemBinding.cashbackItemDeadline.setTextColor(ContextCompat.getColor(context, R.color.redWarning))
                        cashBackListItemBinding.cashbackItemDeadline.text = context.getString(R.string.cashback_left_day)
                    }
                    remainingTime in day.toLong() .. day * 2.toLong() ->{
                        cashBackListItemBinding.cashbackItemDeadline.setTextColor(ContextCompat.getColor(context, R.color.redWarning))
                        cashBackListItemBinding.cashbackItemDeadline.text = context.getString(R.string.cashback_left_2days)
                    }
                    else ->{
                        cashBackListItemBinding.cashbackItemDeadline.setTextColor(ContextCompat.getColor(context, R.color.lightGrey))
                        cashBackListItemBinding.cashbackItemDeadline.text = context.getString(R.string.cashback_deadline_main, cashBacks.formattedDeadline)
                    }
                }

                // White is set here so a recycled card that was green for an indefinite offer is
                // reset.
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }

            // Applies pending data-binding changes immediately rather than on the next frame.
            cashBackListItemBinding.executePendingBindings()

        }
    }

    override fun onBindViewHolder(holder: CashBackNewHolder, position: Int) {
        val cashBacks = cashBackList[position]
        holder.setBinding(cashBacks)

        // The listener captures the payload bound at this position and is replaced on every
        // rebind.
        holder.itemView.setOnClickListener {
            itemCashBackClick(cashBacks)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashBackNewHolder {
        return CashBackNewHolder(
            CashbackMainItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }
}
