/*
 * Shows a list of OpenAccount items in a RecyclerView. Each row is a deposit layout bound to its
 * item through OpenAccountHolder. Every row's open button calls the same listener's onclick, which
 * takes no argument, so the callback cannot tell which row was tapped.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.R
import tj.alif.mobi.databinding.OpenDepositLayoutBinding
import tj.alif.mobi.deposit.OpenAccount

class OpenAccountAdapter(
    private val context: Context,
    private val openAccount: ArrayList<OpenAccount>,
    val listner : OnClickOpenAccount

) : RecyclerView.Adapter<OpenAccountHolder>() {
    override fun getItemCount(): Int {
        return openAccount.size
    }

    override fun onBindViewHolder(holder: OpenAccountHolder, position: Int) {
        val openaccount = openAccount[position]
        val viewHolder = holder.itemView
        // The click handler is set again on each bind, replacing the previous handler when a row
        // view is reused; the !! throws if the layout has no such button.
        viewHolder.findViewById<Button>(R.id.openaccounBtn)!!.setOnClickListener {
            listner.onclick()
        }

        holder.setBinding(openaccount)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OpenAccountHolder {
        val viewLayoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val viewCardReplanishListBinding =
            OpenDepositLayoutBinding.inflate(viewLayoutInflater, parent, false)
        // Each holder gets the same listener the adapter holds.
        return OpenAccountHolder(viewCardReplanishListBinding,listner)
    }

    
}
