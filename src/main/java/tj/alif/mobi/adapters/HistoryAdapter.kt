/*
 * Binds a fixed list of history payloads into RecyclerView rows. onCreateViewHolder inflates one
 * item binding per holder, and onBindViewHolder styles the row. It wires the click callback and
 * colours the amount and status label, first by status and then by income or expense. It then
 * signs and formats the amount, feeds the payload to the layout's data-binding variable, and picks
 * the icon from operationType. The provider and bank image base URLs are read from default
 * preferences once, when the adapter is built, so later preference changes do not reach an adapter
 * that already exists.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import tj.alif.mobi.BR
import tj.alif.mobi.R
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cardsBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.TransactionStatus
import tj.alif.mobi.core.model.enums.TransactionType
import tj.alif.mobi.core.model.history.HistoryPayload
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.HistoryListItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * historyList is indexed directly on each bind, so whoever changes the backing list must also
 * notify this adapter.
 */
class HistoryAdapter(
    private val context: Context,
    private val historyList: List<HistoryPayload>,
    private val itemClickListener: (HistoryPayload) -> Unit,
) : RecyclerView.Adapter<HistoryAdapter.HistoryHolder>() {

    private val defaultPrefs: SharedPreferences = PreferenceHelper.defaultPreference(context)
    /**
     * Both base URLs are joined to historyModel.img by plain string concatenation, so any
     * separator has to be part of one of the two strings already.
     */
    private val providerUrl = defaultPrefs.providersImgUrl
    private val bankIconUrl = defaultPrefs.cardsBaseUrl

    override fun getItemCount(): Int = historyList.size

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        val historyModel = historyList[position]

        // The listener is set again on every bind so that a recycled row reports the payload it
        // shows now, not the one it first held.
        holder.itemView.setOnClickListener {
            itemClickListener.invoke(historyModel)
        }
        holder.historyListItemBinding.description.text = historyModel.description

        // The label is hidden first because holders are recycled; only the failed, canceled and
        // pending branches below make it visible again.
        holder.historyListItemBinding.status.viewGone()

        // Status is checked before transaction type, so a failed, canceled or pending income row
        // takes the status colour, never the income colour.
        if (historyModel.status == TransactionStatus.FAILED.type) {
            holder.historyListItemBinding.amount.setTextColor(ContextCompat.getColor(context,
                R.color.Error))
            holder.historyListItemBinding.status.setTextColor(ContextCompat.getColor(context,
                R.color.Error))
            holder.historyListItemBinding.status.text = context.getString(R.string.history_status_fail)
            holder.historyListItemBinding.status.viewVisible()
        } else if (historyModel.status == TransactionStatus.CANCELED.type) {
            holder.historyListItemBinding.amount.setTextColor(ContextCompat.getColor(context,
                R.color.Error))
            holder.historyListItemBinding.status.setTextColor(ContextCompat.getColor(context,
                R.color.Error))
            holder.historyListItemBinding.status.text = context.getString(R.string.history_status_cancel)
            holder.historyListItemBinding.status.viewVisible()
        } else if (historyModel.status == TransactionStatus.PENDING.type) {
            holder.historyListItemBinding.amount.setTextColor(ContextCompat.getColor(context,
                R.color.Shop))
            holder.historyListItemBinding.status.setTextColor(ContextCompat.getColor(context,
                R.color.Shop))
            holder.historyListItemBinding.status.text = context.getString(R.string.history_status_pending)
            holder.historyListItemBinding.status.viewVisible()
        } else if (historyModel.transactionType == TransactionType.INCOME.type) {
            holder.historyListItemBinding.amount.setTextColor(ContextCompat.getColor(context, R.color.Primary500))
        } else {
            holder.historyListItemBinding.amount.setTextColor(ContextCompat.getColor(context, R.color.Basic500))
        }

        // This reads back the visibility just decided: the description gets one line when the
        // status label shows and two lines otherwise.
        if (holder.historyListItemBinding.status.visibility == View.VISIBLE) {
            holder.historyListItemBinding.description.maxLines = 1
        } else {
            holder.historyListItemBinding.description.maxLines = 2
        }

        val amount = Utils.currencyFormatter(context, historyModel.amount, historyModel.amountCurrency)

        // Any type other than income gets a minus sign, so a row whose transactionType is neither
        // income nor expense still shows as negative.
        holder.historyListItemBinding.amount.text =
            if (historyModel.transactionType == TransactionType.INCOME.type) "+$amount" else "-$amount"

        // executePendingBindings applies the layout's binding expressions now rather than on the
        // next frame, so a recycled row does not briefly show the previous payload's bound values.
        holder.setBinding(historyModel)

        // The icon is chosen by the operationType string; any value not listed falls to else,
        // which cancels Glide's pending load for the view and blanks it so a recycled row does not
        // keep an old icon.
        when (historyModel.operationType) {
            "payment" -> {
                // Unlike the other remote-icon branches, img is not checked for emptiness here; a
                // failed load falls back to the error drawable, and the placeholder shows while
                // loading.
                holder.historyListItemBinding.imgIcon.loadImage(providerUrl + historyModel.img,
                    RequestOptions()
                        .error(R.drawable.history_default_payment)
                        .placeholder(R.drawable.loading_img_24))
            }
            "paymentQr" -> {
                if (historyModel.img.isNotEmpty()) {
                    holder.historyListItemBinding.imgIcon.loadImage(providerUrl + historyModel.img,
                        RequestOptions()
                            .error(R.drawable.history_qr_payment)
                            .placeholder(R.drawable.loading_img_24))
                } else {
                    holder.historyListItemBinding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.history_qr_payment))
                }
            }
            "topup" -> {
                if (historyModel.destAccountType == AccountType.BONUS.value){
                    holder.historyListItemBinding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.bonus_history_icon))
                    // the monitoring icon below is not applied here
                    return
                } else {
                    holder.historyListItemBinding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.wallet_history_icon))
                }
            }
            "transferToCard" -> {
                if (historyModel.img.isNotEmpty()) {
                    holder.historyListItemBinding.imgIcon.loadImage(bankIconUrl +
                            historyModel.img,
                        RequestOptions()
                            .error(R.drawable.history_bank_payment)
                            .placeholder(R.drawable.loading_img_24))
                } else {
                    holder.historyListItemBinding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.history_bank_payment))
                }
            }
            "transfer" -> {
                if (historyModel.destAccountType == "wallet"){
                    holder.historyListItemBinding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.wallet_history_icon))
                    // the monitoring icon below is not applied here
                    return
                } else {
                    if (historyModel.img.isNotEmpty()) {
                        holder.historyListItemBinding.imgIcon.loadImage(bankIconUrl +
                                historyModel.img,
                            RequestOptions()
                                .error(R.drawable.history_bank_payment)
                                .placeholder(R.drawable.loading_img_24))
                    } else {
                        holder.historyListItemBinding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.history_bank_payment))
                    }
                }
            }
            "cashout" -> {
                holder.historyListItemBinding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.history_cash_payment))
            }
            "c2c" -> {
                if (historyModel.img.isNotEmpty()) {
                    holder.historyListItemBinding.imgIcon.loadImage(bankIconUrl +
                            historyModel.img,
                        RequestOptions()
                            .error(R.drawable.history_bank_payment)
                            .placeholder(R.drawable.loading_img_24))
                } else {
                    holder.historyListItemBinding.imgIcon.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.history_bank_payment))
                }
            }
            else -> {
                Glide.with(context).clear(holder.historyListItemBinding.imgIcon)
                holder.historyListItemBinding.imgIcon.setImageDrawable(null)
            }
        }

        // This runs after the operationType switch, so for monitoring rows these resource icons
        // replace whatever the switch set, except where a branch returned early.
        if (historyModel.source == "monitoring") {
            when {
                historyModel.transactionType == TransactionType.INCOME.type ->
                    holder.historyListItemBinding.imgIcon.setImageResource(R.drawable.history_cash_payment)
                else ->
                    holder.historyListItemBinding.imgIcon.setImageResource(R.drawable.notice_money_in)
            }

        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
        val binding = HistoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryHolder(binding)
    }


    /**
     * The holder keeps the whole binding so onBindViewHolder can reach each view directly, while
     * setBinding hands the payload to the layout's historyModel variable.
     */
    class HistoryHolder(val historyListItemBinding: HistoryListItemBinding) :
        RecyclerView.ViewHolder(historyListItemBinding.root) {
        fun setBinding(historyModel: HistoryPayload) {
            historyListItemBinding.setVariable(BR.historyModel, historyModel)
            historyListItemBinding.executePendingBindings()
        }
    }
}
