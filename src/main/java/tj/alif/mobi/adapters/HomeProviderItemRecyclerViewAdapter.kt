/*
 * Renders the home screen's provider tiles from a list of CategoriesPayload, choosing each tile's
 * icon, click action and badge from its type and id. onCreateViewHolder loads defaultPrefs, which
 * onBindViewHolder then reads for the image URL prefix and the onboarding set, so binding relies
 * on a holder having been created first. Items with id -1 are fixed actions: a cashOut item calls
 * cashOutListener and any other opens the QR scanner, while all other ids open the provider screen
 * for that category. In TJ the fixed tiles are also tagged for a tap target prompt until their
 * onboarding entry is recorded.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.enums.OnboardingType
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.HomeBlockListItemBinding
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.TapTargetPromptUiData

class HomeProviderItemRecyclerViewAdapter(
    private val context: Context,
    private val arrayList: ArrayList<CategoriesPayload>,
    private val cashOutListener: () -> Unit
) : RecyclerView.Adapter<HomeProviderItemRecyclerViewAdapter.ItemViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultPrefs: SharedPreferences

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = arrayList[position]
        holder.itemLabel.text = item.title

        when (item.type) {
            "cashOut" -> {
                holder.binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_cash_out
                    )
                )
            }

            else -> {
                // The URL is the stored providers image prefix with item.img appended directly,
                // with no separator added; if loading fails the QR drawable is shown instead.
                holder.binding.icon.loadImage(
                    "${defaultPrefs.providersImgUrl}${item.img}",
                    RequestOptions().error(R.drawable.ic_qr)
                )
            }
        }

        val type = item.id
        // Prompts are set up only for fixed tiles (id -1) and only when the configured country
        // code equals the TJ enum name.
        if (type != null && type == -1 && SettingsHelper.countryCode == CountryCode.TJ.name) {
            val target = holder.binding.icon
            if (item.type == "cashOut") {
                // getOnboarding is asserted non-null, so a null result throws here; a cashOut tile
                // is tagged only while the set lacks the cashout entry.
                if (!defaultPrefs.getOnboarding()!!
                        .contains(OnboardingType.cashout.name)
                ) {
                    val text = TapTargetPromptUiData(
                        CASHOUT,
                        target.context.getString(R.string.tap_target_prompt_cashout_title),
                        target.context.getString(R.string.tap_target_prompt_cashout_text)
                    )
                    // The fixed content description and the tag stored under
                    // TAP_TARGET_PROMPT_TAG_KEY carry the prompt data on the icon view itself.
                    target.contentDescription = "TapTargetPromptContentDescription"
                    target.setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, text)
                    // Records the cashout prompt in the returned set, so the contains check above
                    // skips tagging while that set holds the entry.
                    defaultPrefs.getOnboarding()!!
                        .add(OnboardingType.cashout.name)
                }
            } else {
                // Any fixed tile that is not cashOut is treated as the QR payment tile.
                if (!defaultPrefs.getOnboarding()!!
                        .contains(OnboardingType.qr.name)
                ) {
                    val text = TapTargetPromptUiData(
                        QR_PAYMENT,
                        target.context.getString(R.string.tap_target_prompt_qr_payment_title),
                        target.context.getString(R.string.tap_target_prompt_qr_payment_text)
                    )
                    target.contentDescription = "TapTargetPromptContentDescription"
                    target.setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, text)
                    defaultPrefs.getOnboarding()!!
                        .add(OnboardingType.qr.name)
                }

            }
        }

        holder.binding.parentLayout.setOnClickListener {
            // Same id rule as above but without the country check, so fixed tiles act the same in
            // every country.
            if (type != null && type == -1) {
                if (item.type == "cashOut") {
                    cashOutListener()
                } else {
                    MixPanelHelper.sendSingleEvent(MixPanelEvents.QR_PAYMENT_PRESSED.value, "true")
                    it.findNavController()
                        .navigateSafe(R.id.action_homeFragment_to_qrScannerFragment)
                }

            } else {
                val bundle = bundleOf()
                // The category id is passed as a string; a null id becomes the text "null".
                bundle.putString("categoryId", item.id.toString())

                val attributes = JSONObject()
                attributes.put("id", item.id.toString())
                attributes.put("title", item.title)

                MixPanelHelper.sendEvent(MixPanelEvents.POPULAR_CATEGORIES_PRESSED.value, attributes)

                it.findNavController()
                    .navigateSafe(R.id.action_homeFragment_to_providerFragment, bundle)
            }
        }

        // isInvisible hides the badge but keeps its layout space; only cashOut tiles show it.
        holder.binding.viewBadge.isInvisible = item.type != "cashOut"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        defaultPrefs = PreferenceHelper.defaultPreference(parent.context)
        val binding = HomeBlockListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(
        var binding: HomeBlockListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The !! makes holder creation throw if the inflated layout has no item_label view.
         */
        val itemLabel: TextView = itemView.findViewById<TextView>(R.id.item_label)!!
    }

    companion object {
        // Tap target prompt identifiers
        private const val QR_PAYMENT = 3
        private const val CASHOUT = 4
    }
}
