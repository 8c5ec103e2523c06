/*
 * Shows payment confirmation rows as a RecyclerView list, one row per PaymentConfirmationData.
 * onBindViewHolder first restores each recycled holder's default amount colour, strike-through and
 * status visibility, then applies the row's styling. Rows with an image load their icon with Glide
 * and may be marked as failed. Receiver rows matching cardRegex get their value masked. Finally
 * ConfirmationHolder hands the model to data binding.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.constants.cardRegex
import tj.alif.mobi.core.model.payment.PaymentConfirmationData
import tj.alif.mobi.databinding.PaymentConfirmationItemBinding
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewVisible

class ConfirmationRecyclerAdapter(
    private val context: Context,
    private var list: ArrayList<PaymentConfirmationData>
) :
    RecyclerView.Adapter<ConfirmationRecyclerAdapter.ConfirmationHolder>() {
    /**
     * Read once at construction and used to look up providersImgUrl, which prefixes relative icon
     * paths.
     */
    private var defaultPrefs: SharedPreferences

    init {
        defaultPrefs = PreferenceHelper.defaultPreference(context)
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: ConfirmationHolder, position: Int) {
        var data = list[position]
        val receiver = context.resources.getString(R.string.receiver)
        // Holders are recycled, so a failed row's visible status, red colour and strike-through
        // would carry over to other rows unless the defaults are restored first.
        holder.confirmationItemBinding.status.visibility = holder.defaultStatusVisibility
        holder.confirmationItemBinding.amount.setTextColor(holder.defaultAmountColors)
        // The AND with the inverted flag clears only the strike-through bit and keeps the other
        // paint flags.
        holder.confirmationItemBinding.amount.paintFlags =
            holder.confirmationItemBinding.amount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        if (data.img.isNotEmpty()) {
            holder.confirmationItemBinding.icon.viewVisible()
            val imgUrl: String = data.img
            val providersImgUrl = defaultPrefs.providersImgUrl
            // Any value starting with "http", including "https", is used as is; a relative path
            // such as "a.png" gets the providersImgUrl preference put in front.
            val fullUrl = if (imgUrl.startsWith("http")) {
                imgUrl
            } else {
                providersImgUrl + imgUrl
            }
            Glide.with(context).load(fullUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.confirmationItemBinding.icon)
            holder.confirmationItemBinding.label.setTextColor(ContextCompat.getColor(context, R.color.Basic500))
            holder.confirmationItemBinding.value.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.Basic200
                )
            )
            holder.confirmationItemBinding.amount.viewVisible()
            // Only the exact status "failed" shows the status view and a red, struck-through
            // amount, and only for rows that have an image.
            if (data.status == "failed") {
                holder.confirmationItemBinding.status.viewVisible()
                holder.confirmationItemBinding.amount.text = data.amount
                holder.confirmationItemBinding.amount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.Error
                    )
                )
                holder.confirmationItemBinding.amount.paintFlags =
                    holder.confirmationItemBinding.amount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
        if (receiver == data.label) {
            // Assumes value is non-null on receiver rows; the !! throws otherwise.
            if (cardRegex.matches(data.value!!)) {
                data.value?.let {
                    // Non-digits are removed before masking, so "1234 5678" is passed as
                    // "12345678". The masked text is written back into the list item, so later
                    // binds of this row see it too.
                    data.value = Utils.maskCardNUmber(it.replace("\\D".toRegex(), ""))
                }
            }
        }
        holder.setBinding(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PaymentConfirmationItemBinding.inflate(inflater, parent, false)
        return ConfirmationHolder(binding)
    }

    class ConfirmationHolder(val confirmationItemBinding: PaymentConfirmationItemBinding) :
        RecyclerView.ViewHolder(confirmationItemBinding.root) {
        /**
         * Captured from the freshly inflated layout before any bind changes it, so
         * onBindViewHolder can restore these defaults.
         */
        val defaultAmountColors: ColorStateList = confirmationItemBinding.amount.textColors
        val defaultStatusVisibility: Int = confirmationItemBinding.status.visibility

        fun setBinding(list: PaymentConfirmationData) {
            // data binding variable id of the confirmation item
            confirmationItemBinding.setVariable(5, list)
            confirmationItemBinding.executePendingBindings()
        }
    }
}
