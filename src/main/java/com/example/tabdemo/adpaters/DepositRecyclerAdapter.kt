/*
 * Shows a list of Deposit.Payload items in a RecyclerView, with one DepositHolder per row.
 * onCreateViewHolder inflates the row binding. onBindViewHolder changes the item's currency into a
 * display symbol, sets the icon and payment button from the status, and wires both click callbacks
 * to the item. Last, it hands the item to the holder's binding, so the layout shows the changed
 * currency.
 */
package com.example.tabdemo.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.databinding.DepositViewHolderBinding
import tj.alif.mobi.deposit.Deposit
import tj.alif.mobi.deposit.EditClickHandler

class DepositRecyclerAdapter(
    private val context: Context,
    val listner: EditClickHandler,
    private var depositList: List<Deposit.Payload>,
    val itemClickListener: (Deposit.Payload) -> Unit
) : RecyclerView.Adapter<DepositHolder>() {
    override fun getItemCount(): Int = depositList.size

    override fun onBindViewHolder(holder: DepositHolder, position: Int) {
        val deposit = depositList[position]
        // The display form is written back into the payload object held in depositList. A currency
        // that matches none of the three strings stays as it was.
        deposit.currency = if (deposit.currency == context.getString(R.string._tjs)){
            context.getString(R.string.somoni)
        } else if (deposit.currency == context.getString(R.string.euro)) {
            " €"
        } else {
            if (deposit.currency == context.getString(R.string.dollar)) " $"
            else deposit.currency
        }
        // Only a CLOSED deposit hides the icon and relabels the payment button. Other statuses
        // show the icon and restore the button's original label.
        val paymentButton = holder.itemView.findViewById<TextView>(R.id.depositpaymentbutton)!!
        // Rows are recycled, so the button's first label is saved in its tag once. That saved
        // label restores the text after a CLOSED deposit has relabeled the same view.
        if (paymentButton.tag == null) paymentButton.tag = paymentButton.text
        if (deposit.status == "CLOSED") {
            holder.itemView.findViewById<ImageView>(R.id.deposit_icon)!!.visibility=View.GONE
            paymentButton.text =
                context.getString(R.string.not_available_fun)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.deposit_icon)!!.visibility=View.VISIBLE
            paymentButton.text = paymentButton.tag as CharSequence
        }
        // Both listeners are set again on every bind, so a recycled row calls back with the
        // deposit it now shows.
        holder.itemView.findViewById<TextView>(R.id.depositpaymentbutton)!!.setOnClickListener {
            itemClickListener(deposit)
        }

        holder.itemView.findViewById<ImageView>(R.id.deposit_edit_image_view_id)!!.setOnClickListener{
            listner.editDeposit(deposit)
        }
        holder.setBinding(deposit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositHolder =
        DepositHolder(
            DepositViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listner
        )
}
