/*
 * Lists accounts as Deposit.Payload rows, one AccountHolder per row. onCreateViewHolder inflates
 * the binding. onBindViewHolder rewrites the currency into a display symbol, sets the icon and
 * payment button by status, and attaches the payment and edit callbacks. It then pushes the item
 * into the holder's binding. The edit callback reuses EditClickHandler.editDeposit with the
 * account.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.databinding.AccountViewHolderBinding
import tj.alif.mobi.deposit.Deposit
import tj.alif.mobi.deposit.EditClickHandler

class AccountRecyclerAdapter(
    private val context: Context,
    val listner: EditClickHandler,
    private val accountList: List<Deposit.Payload>,
    val itemClickListener: (Deposit.Payload) -> Unit
) : RecyclerView.Adapter<AccountHolder>() {

    override fun getItemCount(): Int {
        return accountList.size
    }

    override fun onBindViewHolder(holder: AccountHolder, position: Int) {
        val account = accountList[position]
        // This assignment changes the account object in accountList itself. TJS becomes the somoni
        // string, euro becomes " €" and dollar becomes " $". Anything else is left unchanged.
        account.currency = if (account.currency == context.getString(R.string._tjs)){
            context.getString(R.string.somoni)
        } else if (account.currency == context.getString(R.string.euro)) {
            " €"
        } else {
            if (account.currency == context.getString(R.string.dollar)) " $"
            else account.currency
        }
        // Only a CLOSED account hides the icon and relabels the payment button. Other statuses
        // show the icon and the button's original text again.
        val paymentBtn = holder.itemView.findViewById<TextView>(R.id.accountPaymentBtn)!!
        // The original label is stored under a keyed tag, with the button's own id as the key. It
        // is saved only on the first bind and later restores the text when a recycled view leaves
        // the CLOSED state.
        if (paymentBtn.getTag(R.id.accountPaymentBtn) == null) {
            paymentBtn.setTag(R.id.accountPaymentBtn, paymentBtn.text)
        }
        if (account.status == "CLOSED") {
            holder.itemView.findViewById<ImageView>(R.id.account_icon)!!.visibility=View.GONE
            holder.itemView.findViewById<TextView>(R.id.accountPaymentBtn)!!.text =
                context.getString(R.string.not_available_fun)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.account_icon)!!.visibility=View.VISIBLE
            paymentBtn.text = paymentBtn.getTag(R.id.accountPaymentBtn) as CharSequence
        }
        // Click listeners are replaced on each bind, so a reused row reports its current account
        // and not the earlier one.
        holder.itemView.findViewById<TextView>(R.id.accountPaymentBtn)!!.setOnClickListener {
            itemClickListener(account)
        }
        holder.itemView.findViewById<ImageView>(R.id.account_edit_id)!!.setOnClickListener{
            listner.editDeposit(account)
        }
        holder.setBinding(account)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHolder {
        return AccountHolder(
            AccountViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listner
        )
    }
}
