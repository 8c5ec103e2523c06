/*
 * Shows a mutable list of saved favorite operations in a RecyclerView, and its bind step chooses
 * an icon per operation type, formats the balance and masks card receivers. Row taps and the row's
 * menu button send an action string, the holder's current position and the bound model to
 * itemClickListener. The isEdit flag, set from outside, decides whether a row tap opens the
 * actions bottom sheet or selects the favorite directly. onItemMoved reorders favoriteList in
 * place during drags after calling actionEditing, and removeItem deletes by equality and then
 * refreshes every row.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import java.util.Collections
import tj.alif.mobi.BR
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.FavListItemBinding
import tj.alif.mobi.favorite.FavoriteActionsBottomSheet
import tj.alif.mobi.utils.ItemMoveListener
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class FavoriteAdapter(
    private val context: Context,
    private val supportFragmentManager: FragmentManager,
    val favoriteList: MutableList<FavoritePayLoad>,
    val itemClickListener: (actionType: String, pos: Int, model: FavoritePayLoad) -> Unit,
    private val actionEditing: () -> Unit
) : RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder>(), ItemMoveListener {

    private val defaultPrefs: SharedPreferences = PreferenceHelper.defaultPreference(context)
    /**
     * Prefix for relative provider image paths, read once when the adapter is built, so a later
     * change to the stored value is not seen by this instance; a missing value gives an empty
     * prefix.
     */
    private val baseUrl: String = defaultPrefs.providersImgUrl.orEmpty()

    /**
     * Read when a row is tapped, not when it is bound, so changing it takes effect without
     * rebinding rows.
     */
    var isEdit: Boolean = false

    private fun setImage(logoUri: String, imageView: ImageView) {
        // The error drawable is the same one shown when a payment favorite has no image at all.
        val requestOption = RequestOptions().error(R.drawable.providers_alif)
            .placeholder(R.drawable.loading_img_24)
        imageView.loadImage(logoUri, requestOption)
    }

    private fun showPopUp(view: View, action: (actionType: String) -> Unit) {
        val wrapper: Context =
            ContextThemeWrapper(view.context, R.style.AppPopupTheme) // your custom style
        val popupMenu = PopupMenu(wrapper, view)

        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.fav_popup_menu, popupMenu.menu)
        // Item ids other than delete and edit trigger no action; the listener returns true in
        // every case, marking the click as handled.
        popupMenu.setOnMenuItemClickListener { pItem ->
            when (pItem.itemId) {
                R.id.fav_delete -> {
                    action.invoke("delete")
                }

                R.id.edit -> {
                    action.invoke("edit")
                }

            }
            true
        }
        popupMenu.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteHolder {
        val layoutBinding = FavListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders receive the adapter's constructor context, not the parent view's context.
        return FavoriteHolder(layoutBinding, context)
    }

    override fun getItemCount(): Int {
        return favoriteList.size
    }

    override fun onBindViewHolder(holder: FavoriteHolder, position: Int) {
        val favoriteModel = favoriteList[position]

        // Only "payment" favorites load a remote image; the other known types get fixed drawables,
        // and any unrecognised type falls back to the default provider drawable.
        when (favoriteModel.operationType) {
            "payment" -> {
                if (favoriteModel.img != null) {
                    val img = favoriteModel.img!!
                    val imgUri = if (img.startsWith("http")) {
                        favoriteModel.img!!
                    } else {
                        baseUrl + favoriteModel.img
                    }
                    setImage(imgUri, holder.binding.imgProvider)
                } else {
                    holder.binding.imgProvider.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.providers_alif)
                    )
                }
            }

            "topup" -> {
                holder.binding.imgProvider.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_topup_24px)
                )
            }

            "cashout" -> {
                holder.binding.imgProvider.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_money_transfer)
                )
            }

            "transfer" -> {
                holder.binding.imgProvider.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_topup_24px)
                )
            }

            "transferToCard" -> {
                holder.binding.imgProvider.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_money_transfer_24px)
                )
            }

            else -> {
                holder.binding.imgProvider.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.providers_alif)
                )
            }

        }

        // Any balance that contains a minus sign is shown in the error color with the debt label,
        // e.g. "-150.00"; any other non-empty balance uses the primary color and the balance
        // label.
        if (favoriteModel.balance.isNotNullOrEmpty()) {
            holder.binding.favBalance.text =
                Utils.removeDiram(favoriteModel.balance!!, Utils.getCurrencySign(context, Currency.UZS.code))
            holder.binding.favBalanceDesc.viewVisible()
            if (favoriteModel.balance!!.contains("-")) {
                holder.binding.favBalance.setTextColor(ContextCompat.getColor(context, R.color.Error))
                holder.binding.favBalanceDesc.text = context.getString(R.string.debt)
            } else {
                holder.binding.favBalance.setTextColor(ContextCompat.getColor(context, R.color.Primary500))
                holder.binding.favBalanceDesc.text = context.getString(R.string.fav_balance)
            }
        } else {
            // Clearing the text and hiding the label matters because holders are recycled and
            // could still show the previous row's balance.
            holder.binding.favBalance.text = ""
            holder.binding.favBalanceDesc.viewGone()
        }
        // The listener keeps the model from this bind and reads the holder's current position.
        holder.itemView.setOnClickListener {
            if (isEdit) {
                val bottomSheet = FavoriteActionsBottomSheet { it0 ->
                    itemClickListener.invoke(it0, holder.adapterPosition, favoriteModel)
                }
                bottomSheet.show(supportFragmentManager, "favorite")

            } else {
                itemClickListener.invoke("select", holder.adapterPosition, favoriteModel)
            }
        }

        val favReceiver = favoriteModel.payeeAccount
        // Card transfers addressed by phone token or shortcut show the payee's name; otherwise a
        // valid card number has indexes 4 to 11 replaced by six asterisks, e.g. "1234567812345678"
        // becomes "1234******5678", and an invalid one shows nothing.
        if (favoriteModel.operationType == "transferToCard") {
            if (favoriteModel.destAddressMethod == "phoneToken"
                || favoriteModel.destAddressMethod == "shortcut"
            ) {
                holder.binding.receiver.text = favoriteModel.payeeAccountName
            } else {
                if (tj.alif.mobi.utils.Utils.isCardValid(favReceiver)) {
                    val number = favReceiver.replaceRange(4, 12, "******")
                    holder.binding.receiver.text = number
                } else {
                    holder.binding.receiver.text = ""
                }

            }
        } else {
            holder.binding.receiver.text = favReceiver
        }

        // Popup actions report the holder's position at the moment of the menu tap, not the
        // position from this bind.
        holder.binding.showMenu.setOnClickListener { v: View ->
            showPopUp(v) {
                itemClickListener.invoke(it, holder.adapterPosition, favoriteModel)
            }
        }

        // Pending bindings run at once instead of on the next frame, so the row shows this model
        // right after binding.
        holder.setBinding(favoriteModel)
    }

    /**
     * Moves the item at from to to by adjacent swaps, shifting the items in between by one; e.g.
     * from 1 to 3 on [A,B,C,D] swaps (1,2) then (2,3), giving [A,C,D,B]. This method changes only
     * the list and makes no notify call.
     */
    override fun onItemMoved(from: Int, to: Int) {
        actionEditing.invoke()
        if (from < to) {
            for (i in from until to) {
                Collections.swap(favoriteList, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(favoriteList, i, i - 1)
            }
        }
    }

    class FavoriteHolder(val binding: FavListItemBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun setBinding(favoriteModel: FavoritePayLoad) {
            binding.setVariable(BR.favorite, favoriteModel)
            binding.executePendingBindings()
        }
    }

    /**
     * Removes the first element equal to the argument; if none matches, the list is unchanged but
     * every row is still rebound.
     */
    fun removeItem(favorite: FavoritePayLoad) {
        favoriteList.remove(favorite)
        notifyDataSetChanged()
    }
}
