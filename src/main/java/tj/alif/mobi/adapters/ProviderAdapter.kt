/*
 * Shows a paged list that mixes categories and providers in one row layout, and passes taps to the
 * two callbacks given at construction. The host fills the rows with dataChanged or appends pages
 * with dataAdded; both change the same providerList that getItemCount and onBindViewHolder read.
 * Each bind picks the category or provider look from the item's runtime type. Binding the last row
 * calls the loader set through setLoader, which is how the next page gets requested. If no loader
 * is set, reaching the end requests nothing.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.support.ext.getDp
import tj.alif.mobi.R
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.AdjustEventTrackerHelper.CustomAdjustEvents
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.providersImgUrl
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.IProviders
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.ProviderListItemBinding
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewInvisible
import tj.alif.mobi.utils.viewVisible

class ProviderAdapter(
  val context: Context,
  val categoryClicked: (data: CategoriesPayload) -> Unit,
  val providerClicked: (data: ProvidersPayload) -> Unit,
) :
  RecyclerView.Adapter<ProviderAdapter.ProviderHolder>() {

  /**
   * Holds the rows for both item kinds; it is only replaced or appended through dataChanged and
   * dataAdded, never trimmed one row at a time.
   */
  private val providerList = arrayListOf<IProviders>()
  /**
   * Stays null until setLoader runs, and while null, binding the last row requests nothing.
   */
  private var loader: (() -> Unit)? = null
  private val baseUrl: String
  private var defaultPrefs: SharedPreferences

  init {
    defaultPrefs = PreferenceHelper.defaultPreference(context)
    // Preferences are read once here, so the stored image URL is fixed for the adapter's life; a
    // missing value becomes an empty string.
    baseUrl = defaultPrefs.providersImgUrl ?: ""
  }

  /**
   * Replaces every row and redraws all of them, so visible holders bind again; if the last row is
   * on screen, that rebind calls the loader as well.
   */
  fun dataChanged(newList: List<IProviders>) {
    providerList.clear()
    providerList.addAll(newList)
    this.notifyDataSetChanged()
  }

  /**
   * Adds a next page's rows after those shown and draws only them. An empty page draws nothing,
   * so no row is bound again and no further page is asked for.
   */
  fun dataAdded(newList: List<IProviders>) {
    val start = providerList.size
    providerList.addAll(newList)
    this.notifyItemRangeInserted(start, newList.size)
  }

  override fun getItemCount(): Int = providerList.size

  /**
   * A later call replaces the earlier callback; only one loader is kept.
   */
  fun setLoader(block: () -> Unit) {
    loader = block
  }

  /**
   * Dispatches on the item's runtime type; an IProviders of any other type binds nothing, and the
   * holder's views stay as they were last bound.
   */
  override fun onBindViewHolder(holder: ProviderHolder, position: Int) {
    val provider = providerList[position]
    if (provider is CategoriesPayload) holder.setCategoryBind(provider)
    else if (provider is ProvidersPayload) holder.setProviderBind(provider)
  }

  /**
   * viewType is not used, because categories and providers share one inflated layout and differ
   * only in what each bind shows.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderHolder {
    val binding: ProviderListItemBinding =
      ProviderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ProviderHolder(binding)
  }

  inner class ProviderHolder(private var providerListItemBinding: ProviderListItemBinding) :
    RecyclerView.ViewHolder(providerListItemBinding.root) {
    /**
     * countryCode is read from this on every bind, so a changed country takes effect the next time
     * this holder binds.
     */
    private val defaultPreference = PreferenceHelper.defaultPreference(context)

    /**
     * Sets the sizes, title, cashback label, image slot (chosen by parent) and a new click
     * listener; with 20 rows, binding position 19 gives 19 + 1 >= 20 and calls the loader.
     */
    fun setCategoryBind(category: CategoriesPayload) {
      // For UZ, the card and service icon become 56dp and the provider icon 32dp; other countries
      // keep the layout's own sizes.
      if (defaultPreference.countryCode == CountryCode.UZ.name) {
        providerListItemBinding.logoCard.layoutParams.width = getDp(56)
        providerListItemBinding.logoCard.layoutParams.height = getDp(56)
        providerListItemBinding.serviceIcon.layoutParams.width = getDp(56)
        providerListItemBinding.serviceIcon.layoutParams.height = getDp(56)
        providerListItemBinding.providerIcon.layoutParams.width = getDp(32)
        providerListItemBinding.providerIcon.layoutParams.height = getDp(32)
      }
      providerListItemBinding.logoCard.viewVisible()
      providerListItemBinding.serviceTitle.text = category.title
      providerListItemBinding.cashbackItemRate.viewGone()
      // A rate of "5" shows as the cashback string, a space and "5%"; a null, empty or exactly "0"
      // rate hides the label, while "0.0" still shows.
      if (category.cashBackRate.isNotNullOrEmpty() && category.cashBackRate != "0") {
        providerListItemBinding.cashbackItemRate.visibility = View.VISIBLE
        providerListItemBinding.cashbackItemRate.text =
          providerListItemBinding.cashbackItemRate.context.getString(R.string.cashback) + " " + category.cashBackRate + "%"
      } else {
        providerListItemBinding.cashbackItemRate.visibility = View.GONE
      }

      when {
        category.parent == 0 -> {
          // top-level categories show their image in the provider icon
          providerListItemBinding.serviceIcon.viewGone()
          providerListItemBinding.providerIcon.viewVisible()
          providerListItemBinding.providerIcon.loadImage(
            category.img ?: ""
          )
        }
        else -> {
          // Child categories hide the card but keep its space with INVISIBLE, and show their image
          // in the service icon instead.
          providerListItemBinding.logoCard.viewInvisible()
          providerListItemBinding.providerIcon.viewGone()
          providerListItemBinding.serviceIcon.viewVisible()
          providerListItemBinding.serviceIcon.loadImage(
            category.img ?: ""
          )
        }
      }

      // Both when blocks run, so one tap can send two events: id 28 with parent 173 tracks
      // ELECTRICITY_WATER_HEATING and then TAXES_AND_DUTIES; categoryClicked always runs after
      // tracking.
      itemView.setOnClickListener {
        when {
          category.id == 173 -> AdjustEventTrackerHelper.trackCustomEvent(
            CustomAdjustEvents.TAXES_AND_DUTIES
          )
          category.id == 28 -> AdjustEventTrackerHelper.trackCustomEvent(
            CustomAdjustEvents.ELECTRICITY_WATER_HEATING
          )
          category.id == 38 -> AdjustEventTrackerHelper.trackCustomEvent(
            CustomAdjustEvents.PUBLIC_SERVICES
          )
        }
        when {
          category.parent == 173 -> AdjustEventTrackerHelper.trackCustomEvent(
            CustomAdjustEvents.TAXES_AND_DUTIES
          )
          category.parent == 28 -> AdjustEventTrackerHelper.trackCustomEvent(
            CustomAdjustEvents.ELECTRICITY_WATER_HEATING
          )
          category.parent == 38 -> AdjustEventTrackerHelper.trackCustomEvent(
            CustomAdjustEvents.PUBLIC_SERVICES
          )
        }
        categoryClicked(category)
      }
      // binding the last item asks for more data
      if (absoluteAdapterPosition + 1 >= itemCount) loader?.invoke()
    }

    /**
     * Provider rows reuse the child-category look: the card is invisible, the provider icon gone
     * and the image in the service icon, and only the service icon is resized for UZ. The listener
     * is replaced on each bind, so a recycled holder reports the provider it bound last.
     */
    fun setProviderBind(provider: ProvidersPayload) {
      if (defaultPreference.countryCode == CountryCode.UZ.name) {
        providerListItemBinding.serviceIcon.layoutParams.width = getDp(56)
        providerListItemBinding.serviceIcon.layoutParams.height = getDp(56)
      }
      providerListItemBinding.logoCard.visibility = View.INVISIBLE
      providerListItemBinding.serviceTitle.text = provider.title
      providerListItemBinding.providerIcon.visibility = View.GONE
      providerListItemBinding.serviceIcon.visibility = View.VISIBLE
      providerListItemBinding.serviceIcon.loadImage(
        provider.img ?: ""
      )

      if (provider.cashBackRate.isNotNullOrEmpty() && provider.cashBackRate != "0") {
        providerListItemBinding.cashbackItemRate.visibility = View.VISIBLE
        providerListItemBinding.cashbackItemRate.text =
          providerListItemBinding.cashbackItemRate.context.getString(R.string.cashback) + " " + provider.cashBackRate + "%"
      } else {
        providerListItemBinding.cashbackItemRate.visibility = View.GONE
      }

      itemView.setOnClickListener {
        providerClicked(provider)
      }
      // binding the last item asks for more data
      if (absoluteAdapterPosition + 1 >= itemCount) loader?.invoke()
    }
  }
}
