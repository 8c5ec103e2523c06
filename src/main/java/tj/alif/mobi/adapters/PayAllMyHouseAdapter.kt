/*
 * Lists saved favorite payments, pairing each favorite with the provider whose id equals its
 * service id so the amount can be formatted in that provider's currency and an optional cashback
 * rate shown. The delete button edits the two lists passed in, redraws every row, then hands the
 * removed favorite to the caller.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.getContext
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.databinding.MyHousePayAllListItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class PayAllMyHouseAdapter(
    private val context: Context,
    private val favorites: ArrayList<FavoritePayLoad>,
    private val providers: ArrayList<ProvidersPayload>,
    private val removeListener: (FavoritePayLoad) -> Unit
) : RecyclerView.Adapter<PayAllMyHouseAdapter.PayAllMyHouseViewHolder>() {
    override fun getItemCount(): Int {
        return favorites.size
    }

    override fun onBindViewHolder(holder: PayAllMyHouseViewHolder, position: Int) {
        val fav = favorites[position]
        // Each favorite needs a provider with a matching id, because the non-null assertion throws
        // during binding when none is found.
        val provider = providers.firstOrNull {
            it.id == fav.serviceId.toInt()
        }!!
        holder.binding.title.text = fav.title
        holder.binding.receiver.text = fav.payeeAccount
        holder.binding.favAmount.text = Utils.diramToSomoni(
            context, fav.favAmount.toString(), provider.currency.toString()
        )
        // A rate of "2" shows the cashback label followed by "2%". An empty rate or "0" hides the
        // view, which also resets a recycled row that showed cashback before.
        if (provider.cashBackRate.isNotNullOrEmpty() && provider.cashBackRate != "0") {
            holder.binding.favCashBack.text = holder.getContext().getString(R.string.cashback) +
                " " + provider.cashBackRate + "%"
            holder.binding.favCashBack.viewVisible()
        } else {
            holder.binding.favCashBack.viewGone()
        }
        holder.binding.delete.setOnClickListener {
            // These removals change the constructor's lists themselves, so the caller's lists
            // shrink too. The matched provider is removed even if another favorite uses it, and
            // that favorite's next bind would then find no provider.
            favorites.remove(fav)
            providers.remove(provider)
            notifyDataSetChanged()
            removeListener(fav)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayAllMyHouseViewHolder {
        val bindingLogs = MyHousePayAllListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayAllMyHouseViewHolder(bindingLogs)
    }

    class PayAllMyHouseViewHolder(val binding: MyHousePayAllListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
