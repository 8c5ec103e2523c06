/*
 * Shows favorite bills as rows with an editable amount. Each row is checked against the limit at
 * the same index in limits, so that list must line up with favorites and be at least as long.
 * Typed text is written back into the favorite as favAmount, in diram, and as canPay, and the raw
 * text goes to amountEdited. Icons load through Glide, with relative paths prefixed by a base URL
 * read from preferences. Each holder keeps the watchers from its last bind so they can be detached
 * when the holder is reused for another favorite.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import tj.alif.mobi.R
import tj.alif.mobi.common.extensions.getContext
import tj.alif.mobi.core.common.extensions.convertToDouble
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.extensions.replaceSpace
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.ui.helpers.AmountInputWatcher
import tj.alif.mobi.databinding.PayMyHouseListItemBinding
import tj.alif.mobi.utils.setCursorPosition
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

class PayMyHouseAdapter(
    val context: Context,
    private var favorites: List<FavoritePayLoad>,
    private val limits: List<LimitInfo>,
    val amountEdited: (String) -> Unit
    ) :
    RecyclerView.Adapter<PayMyHouseAdapter.PayMyHouseViewHolder>() {

    private var defaultPrefs: SharedPreferences =
        PreferenceHelper.defaultPreference(context)

    /**
     * This is read once when the adapter is built, so a later change to the stored URL is not seen
     * by this adapter.
     */
    private val baseUrl = defaultPrefs.providersImgUrl

    override fun getItemCount(): Int {
        return favorites.size
    }

    override fun onBindViewHolder(holder: PayMyHouseViewHolder, position: Int) {
        val favorite = favorites[position]
        // The old watchers must be removed before the setText calls below. Otherwise the previous
        // favorite's watcher would fire, overwrite that favorite's favAmount and canPay, and call
        // amountEdited. The new watchers are added only after the initial text is set, so setting
        // it triggers none of them.
        holder.watchers.forEach { holder.binding.amount.removeTextChangedListener(it) }
        holder.watchers.clear()
        // This throws IndexOutOfBoundsException if limits has fewer entries than favorites.
        val limit = limits[position]
        holder.binding.account.text = favorite.payeeAccount
        holder.binding.title.text = favorite.title
        // favAmount is stored in diram, so it is converted to somoni and formatted before display.
        // invisibleAmount mirrors the shown text.
        if (favorite.favAmount > 0) {
            holder.binding.amount.setText(
                Utils.currencyFormatter(Utils.diramToSomoni2(favorite.favAmount.toString()))
            )
            holder.binding.invisibleAmount.text = holder.binding.amount.text
            holder.binding.amountSuffix.viewVisible()
        } else {
            holder.binding.amount.setText("")
        }
        tj.alif.mobi.utils.Utils.formattedAmountWithCurrency(
            favorite.amount.toDouble(),
            favorite.currency.toString()
        )

        // This shows favorite.amount, the suggested amount, which is separate from the
        // user-entered favAmount.
        holder.binding.amountPrefer.text = Utils.diramToSomoni(
            context, favorite.amount.toString(), favorite.currency.toString()
        )
        holder.binding.addAmount.setOnClickListener {
            // This copies the suggested amount into the field with trailing zeros removed. Setting
            // the text runs the watchers, which validate it and store it as favAmount.
            holder.binding.amount.setText(Utils.removeTailZeros(Utils.diramToSomoni2(favorite.amount.toString())))
            setCursorPosition(holder.binding.amount, holder.binding.amount.text.toString())
            holder.binding.addAmount.viewGone()
        }


        var img = favorite.img
        // The non-null assertion means img must be present. A value such as "logo.png" becomes
        // baseUrl + "logo.png", while a value starting with "http" is used as it is.
        if (!favorite.img!!.startsWith("http")) {
            img = baseUrl + favorite.img
        } else {
            img = favorite.img
        }
        Glide.with(holder.getContext())
            .load(img)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(holder.binding.icon)

        if (favorite.balance.isNotNullOrEmpty()) {
            holder.binding.balanceDesc.viewVisible()
            holder.binding.balance.text = favorite.balance
            // A balance string starting with "-" is drawn in the Error colour and any other in
            // Basic500. Both branches set a colour, so a recycled row never keeps the old one.
            if (favorite.balance!!.startsWith("-")) {
                holder.binding.balance.setTextColor(
                    ContextCompat.getColor(
                        holder.getContext(), R.color.Error
                    )
                )
            } else {
                holder.binding.balance.setTextColor(
                    ContextCompat.getColor(
                        holder.getContext(), R.color.Basic500
                    )
                )

            }
        } else {
            holder.binding.balanceDesc.viewGone()
        }

        // On focus gain the suffix is shown. On focus loss it is hidden only if the field is
        // empty, so a filled field keeps its suffix.
        holder.binding.amount.setOnFocusChangeListener { view, b ->
            if (!b) {
                if (holder.binding.amount.text == null || holder.binding.amount.getText()
                        ?.isEmpty() == true
                ) {
                    holder.binding.amountSuffix.viewGone()
                }
            } else {
                holder.binding.amountSuffix.viewVisible()
            }
        }

        val inputWatcher = AmountInputWatcher(holder.binding.amount)
        // This is registered before the validating watcher below. TextView calls watchers in the
        // order they were added.
        holder.binding.amount.addTextChangedListener(inputWatcher)
        holder.watchers.add(inputWatcher)
        holder.binding.amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                holder.binding.invisibleAmount.text =
                    AmountInputWatcher.currencyFormatter(p0.toString())
                // canPay starts false on every edit and becomes true only in the within-limits
                // branch, so empty or out-of-range text leaves it false.
                favorite.canPay = false
                if (!p0.isNullOrEmpty() && !(p0.toString() == "." && Utils.clearCurrencyToNumber(p0.toString()).convertToDouble() < 0)) {
                    holder.binding.addAmount.viewGone()
                    val strMoney = p0.toString().replaceSpace()
                    // favAmount is updated before the limit checks, so an out-of-range amount is
                    // still stored, and only canPay marks it as unpayable.
                    favorite.favAmount = Utils.somoniToDiram(p0.toString())
                    // For a limit with min 10 and max 500, "5" shows the minimum error, "600"
                    // shows the maximum error, and "50" clears the error and sets canPay.
                    when {
                        Utils.clearCurrencyToNumber(strMoney).convertToDouble() < limit.min -> {
                            holder.binding.amountEditTextInputLayout.error =
                                "${holder.getContext().getString(R.string.payment_min_limit)} ${
                                    Utils.currencyFormatter(
                                        context,
                                        limit.min.toString(),
                                        limit.currency
                                    )
                                }"
                        }
                        Utils.clearCurrencyToNumber(strMoney).convertToDouble() > limit.max -> {
                            holder.binding.amountEditTextInputLayout.error =
                                "${holder.getContext().getString(R.string.payment_max_limit)} ${
                                    Utils.currencyFormatter(
                                        context,
                                        limit.max.toString(),
                                        limit.currency
                                    )
                                }"
                        }
                        else -> {
                            favorite.canPay = true
                            holder.binding.amountEditTextInputLayout.error = ""
                        }
                    }
                    // The suffix appears once text other than "0" is entered, even without focus,
                    // for example after the addAmount click.
                    if (holder.binding.amountSuffix.visibility != View.VISIBLE && strMoney != "0") {
                        holder.binding.amountSuffix.viewVisible()
                    }
                    amountEdited(p0.toString())

                } else {
                    // Clearing the field resets favAmount to 0, removes any error and shows
                    // addAmount again. amountEdited is still called, here with the empty text.
                    holder.binding.amountEditTextInputLayout.error = null
                    favorite.favAmount = 0
                    holder.binding.addAmount.viewVisible()
                    amountEdited(p0.toString())

                }
            }
        }.also { holder.watchers.add(it) })
        holder.binding.amount.inputType = InputType.TYPE_CLASS_NUMBER;

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMyHouseViewHolder {
        val bindingLogs =
            PayMyHouseListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PayMyHouseViewHolder(bindingLogs)
    }

    class PayMyHouseViewHolder(val binding: PayMyHouseListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This holds only the watchers added in the most recent bind. The bind clears it after
         * detaching them and refills it with the two new ones.
         */
        val watchers = mutableListOf<TextWatcher>()
    }
}
