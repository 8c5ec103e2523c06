/*
 * Binds favorite payments on the home screen, drawing each row as one of three tiles chosen by
 * item id: the top-providers tile, the add-favorite tile or a favorite card. Callers fill the
 * adapter through setData, setTopPaymentsIcons and setDefaultPrefs, and register click callbacks
 * with the setOn methods. These values are held in fields and read only when a row is bound. A row
 * flagged needUpdate shows a progress bar and fires listClicked with its uuid during binding.
 */
package tj.alif.mobi.adapters

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.HomeInlineListItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible

class HomeFavoriteItemRecyclerViewAdapter :
    RecyclerView.Adapter<HomeFavoriteItemRecyclerViewAdapter.ItemViewHolder>() {
    private var defaultPrefs: SharedPreferences? = null
    private var favoriteItemClicked: ((FavoritePayLoad) -> Unit)? = null
    private var listClicked: ((String) -> Unit)? = null
    private var topProvidersItemClicked: (() -> Unit)? = null
    /**
     * Icons for the top-providers tile; only the first three entries are ever drawn.
     */
    private var topPaymentList = arrayListOf<ProvidersPayload>()
    private var arrayList: ArrayList<FavoritePayLoad> = arrayListOf()

    /**
     * Returns the adapter's own list, not a copy, so changes made to it reach rows at their next
     * bind without any notify call.
     */
    fun getData(): ArrayList<FavoritePayLoad> {
        return arrayList
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Replaces the contents in place and redraws every row. The elements are copied into the
     * adapter's list, so later changes to the passed list do not reach it.
     */
    fun setData(list: List<FavoritePayLoad>) {
        this.arrayList.clear()
        this.arrayList.addAll(list)
        notifyDataSetChanged()
    }

    fun setDefaultPrefs(defaultPrefs: SharedPreferences?) {
        this.defaultPrefs = defaultPrefs
    }

    fun setOnFavoriteItemClicked(block: ((favoritePayLoad: FavoritePayLoad) -> Unit)) {
        this.favoriteItemClicked = block
    }

    fun setOnListClicked(block: ((uuid: String) -> Unit)) {
        this.listClicked = block
    }

    fun setOnTopProvidersItemClicked(block: (() -> Unit)) {
        this.topProvidersItemClicked = block
    }

    /**
     * Does not notify the adapter, so new icons appear only when the -2 tile is next bound.
     */
    fun setTopPaymentsIcons(list: List<ProvidersPayload>) {
        topPaymentList.clear()
        topPaymentList.addAll(list)
    }

    inner class ItemViewHolder(val binding: HomeInlineListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = arrayList[position]
        /**
         * Base URL for relative payment images; empty when no prefs were set.
         */
        val providersImgUrl = defaultPrefs?.let { it.providersImgUrl } ?: ""
        holder.binding.apply {
            itemLabel.text = item.title
            // The top-providers listener is attached on every row, whatever its id.
            rippleTopProviders.setOnClickListener { topProvidersItemClicked?.invoke() }
            // listClicked fires on every bind while needUpdate stays true. A row scrolled back
            // into view fires it again.
            if (item.needUpdate) {
                listClicked?.invoke(item.uuid)
                progressBar.viewVisible()
                favAccount.viewGone()
            } else {
                progressBar.viewInvisible()
                favAccount.viewVisible()
            }
            // -2 marks the top providers tile, -1 the "add favorite" tile
            when (item.id) {
                -2 -> {
                    topProviders.viewVisible()
                    addFav.viewGone()
                    card.viewGone()
                    // Positions 0 to 2 map to the three icon views in order; any further providers
                    // are ignored.
                    topPaymentList.forEachIndexed { i, item ->
                        when (i) {
                            0 -> {
                                iconTopProviders1.viewVisible()
                                iconTopProviders1.loadImage(item.img ?: "")
                            }

                            1 -> {
                                iconTopProviders2.viewVisible()
                                iconTopProviders2.loadImage(item.img ?: "")
                            }

                            2 -> {
                                iconTopProviders3.viewVisible()
                                iconTopProviders3.loadImage(item.img ?: "")
                            }
                        }
                    }
                }

                -1 -> {
                    addFav.viewVisible()
                    card.viewGone()
                    topProviders.viewGone()
                }

                else -> {
                    addFav.viewGone()
                    topProviders.viewGone()
                    card.viewVisible()
                }
            }

            when {
                // While an update is pending the loading state set above is kept.
                item.needUpdate -> {}

                // A balance containing a minus sign is shown in the Error color and any other in
                // Primary500. The text is formatted by Utils.removeDiram with the currency sign
                // for the UZS code.
                item.balance.isNotNullOrEmpty() -> {
                    progressBar.viewGone()
                    favAccount.apply {
                        val color =
                            if ("${item.balance}".contains("-")) R.color.Error else R.color.Primary500
                        setTextColor(ContextCompat.getColor(context, color))
                        text = Utils.removeDiram(item.balance!!, Utils.getCurrencySign(context, Currency.UZS.code))
                        visibility = View.VISIBLE
                        itemLabel.maxLines = 1
                    }
                }

                else -> {
                    progressBar.viewGone()
                    favAccount.apply {
                        setTextColor(ContextCompat.getColor(context, R.color.Basic300))
                        text =
                            if (item.destAddressMethod == "shortcut") item.payeeAccountName else item.payeeAccount
                        visibility = View.VISIBLE
                        itemLabel.maxLines = 1
                    }
                }
            }

            // The add tile and the card ripple report the same callback. A receiver tells them
            // apart by the item's id, where -1 marks the add tile.
            addFav.setOnClickListener {
                favoriteItemClicked?.invoke(item)
            }

            ripple.setOnClickListener {
                favoriteItemClicked?.invoke(item)
            }

            val context = holder.recyclerContext

            // An operation type not listed here clears the icon left by a recycled row.
            when (item.operationType) {
                "payment" -> {
                    val res =
                        RequestOptions().error(R.drawable.history_default_payment)
                            .placeholder(R.drawable.loading_img_24)
                    // An img starting with https is loaded as is, and any other value is appended
                    // to providersImgUrl. Loading shows loading_img_24, and a failed load shows
                    // history_default_payment.
                    val isContainsHttps = (item.img?.startsWith("https") == true)
                    val imgUrl = if (isContainsHttps) item.img else providersImgUrl.plus(item.img)
                    icon.loadImage(imgUrl ?: "", res)
                }

                "topup" -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_topup))
                }

                "cashout" -> {
                    // Cashout reuses the top-up icon.
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_topup))
                }

                "transfer" -> {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_transfer))
                }

                "transferToCard" -> {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.ic_transfer_to_card)
                    )
                }

                else -> {
                    Glide.with(context).clear(icon)
                    icon.setImageDrawable(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder {
        return ItemViewHolder(
            HomeInlineListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
