/*
 * Builds the home screen's vertical list of sections, all inflated from one shared layout whose
 * child views are shown or hidden by section type. Providers, transfers, cards, favorites and
 * stories use a nested horizontal list, while cashback, currency and deposits use Compose content.
 * While binding, the adapter keeps the card and favorites nested adapters, their list views and
 * the favorites list in fields. The public update methods use those fields to push balances or new
 * favorites into the nested lists, and they return early until the matching section has been bound
 * at least once. Onboarding prompts are attached as view tags and content descriptions when a name
 * is missing from the onboarding preferences.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.currency_presentation.navigation.CurrencyNavigation
import tj.alif.mobi.cashback.presentation.screen.HomeCashBackScreen
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.replaceDot
import tj.alif.mobi.core.common.extensions.toBalance
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getOnboarding
import tj.alif.mobi.core.common.helpers.PreferenceHelper.storiesBaseUrl
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.HomeModel
import tj.alif.mobi.core.model.appdata.HomeRecyclerViewType
import tj.alif.mobi.core.model.appdata.ToolTipTag
import tj.alif.mobi.core.model.card.Balance
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.core.model.cashback.TopCashBackPayload
import tj.alif.mobi.core.model.enums.FavType
import tj.alif.mobi.core.model.enums.OnboardingType
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.stories.Story
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.WrapContentLinearLayoutManager
import tj.alif.mobi.databinding.HomeSectionItemBinding
import tj.alif.mobi.feature.tj.deposits.presentation.screens.hasdepositsaccounts.accountslist.HomePageDepositAccountScreen
import tj.alif.mobi.stories.StoriesAdapter
import tj.alif.mobi.utils.TapTargetPromptUiData
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.utils.visibleOrGone

/**
 * Callers supply the section list and callbacks for the more button, card balance requests,
 * favorite list requests, item clicks and cash out. sectionModelArrayList is mutated in place by
 * addItemToBottom and by the favorites bind.
 */
class HomeSectionRecyclerViewAdapter(
    private val context: Context,
    private val prefs: SharedPreferences,
    private var sectionModelArrayList: ArrayList<HomeModel>,
    private var moreButtonClicked: (HomeModel) -> Unit,
    private val cardBalanceListener: (String) -> Unit,
    val listNeedUpdate: (String) -> Unit,
    var itemClicked: (Any) -> Unit,
    private val cashOutListener: () -> Unit,
) : RecyclerView.Adapter<HomeSectionRecyclerViewAdapter.SectionViewHolder>() {

    /**
     * The five lateinit fields below are assigned only inside onBindViewHolder for CARD and
     * FAVORITE sections. Each public method checks isInitialized first, because none of them
     * exists before the first bind. When the section is rebound, the fields are overwritten to
     * point at the newest holder.
     */
    private lateinit var favRecyclerView: RecyclerView
    private lateinit var cardRecyclerView: RecyclerView
    private lateinit var favAdapter: HomeFavoriteItemRecyclerViewAdapter
    private lateinit var favList: ArrayList<FavoritePayLoad>
    /**
     * Public and lateinit, so reading it from outside before a CARD section with items is bound
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cardAdapter: HomeLinkedCardItemRecyclerViewAdapter

    inner class SectionViewHolder(val homeSectionItemBinding: HomeSectionItemBinding) :
        RecyclerView.ViewHolder(homeSectionItemBinding.root) {
        /**
         * Sets the section model as the layout's data-binding variable. executePendingBindings
         * applies expressions now rather than on the next frame, so the row is complete before it
         * is laid out.
         */
        fun setBinding(appData: HomeModel) {
            // 16 is the generated binding id of the section model variable
            homeSectionItemBinding.setVariable(16, appData)
            homeSectionItemBinding.executePendingBindings()
        }
    }

    /**
     * True when some TransferCategory has exactly this type string, and false for an empty or
     * unknown type.
     */
    private fun checkingEnums(type: String): Boolean {
        return TransferCategory.values().any { it.type == type }
    }

    /**
     * Removes only the first section with the given type, and does nothing when there is none.
     */
    private fun removeItem(viewType: HomeRecyclerViewType) {
        val element =
            sectionModelArrayList.find { it.homeRecyclerViewType == viewType }
        element?.let {
            sectionModelArrayList.remove(it)
        }
    }

    /**
     * Keeps a section type at the end of the list. For example, with [CARD, FAVORITE, STORIES],
     * calling it for FAVORITE gives [CARD, STORIES, item]. notifyDataSetChanged then rebinds every
     * row, which recreates the nested adapters.
     */
    fun addItemToBottom(item: HomeModel, viewType: HomeRecyclerViewType) {
        removeItem(viewType)
        sectionModelArrayList.add(sectionModelArrayList.size, item)
        notifyDataSetChanged()
    }

    /**
     * Returns the favorites currently on screen by mapping the nested layout manager's first and
     * last visible positions onto favList.
     */
    fun checkItem(): List<FavoritePayLoad> {
        if (!::favRecyclerView.isInitialized) return emptyList()
        val favItemList = ArrayList<FavoritePayLoad>()
        val llm = favRecyclerView.layoutManager as LinearLayoutManager
        // Both positions are RecyclerView.NO_POSITION (-1) when nothing is visible, so the range
        // becomes -1..-1.
        val firstVisiblePosition = llm.findFirstVisibleItemPosition()
        val lastVisiblePosition = llm.findLastVisibleItemPosition()
        for (i in firstVisiblePosition..lastVisiblePosition) {
            // Indices outside favList, such as -1 or a position past a list that has since shrunk,
            // throw and are skipped, so the result may be shorter or empty.
            try {
                favItemList.add(favList[i])
            } catch (_: Exception) {
            }
        }
        return favItemList
    }

    /**
     * Takes a map from favorite uuid to balance string and writes each balance into the matching
     * favList item. It then hands the nested adapter's data to update.
     */
    fun getFavBalance(list: Map<String, String>, update: (List<FavoritePayLoad>) -> Unit) {
        if (!::favList.isInitialized) return
        if (!::favAdapter.isInitialized) return
        if (!::favRecyclerView.isInitialized) return

        // post defers the work to the UI thread after the list's pending layout pass, so items
        // change and notify on the thread that draws them.
        favRecyclerView.post {
            list.entries.forEach { entry ->
                val item = favList.find { it.uuid == entry.key }
                val index = item?.let { favList.indexOf(it) } ?: -1

                // The balance is passed through replaceDot before it is stored. needUpdate = false
                // marks the item as refreshed.
                item?.balance = entry.value.replaceDot()
                item?.needUpdate = false
                favAdapter.notifyItemChanged(index)
            }

            // update runs once after all entries have been applied, not once per entry.
            update(favAdapter.getData())
        }
    }

    override fun getItemCount(): Int {
        return sectionModelArrayList.size
    }

    /**
     * Finds the linked card whose id equals the balance's cardToken. It copies balance, update
     * date and accounts onto it, clears needUpdate and redraws only that row.
     */
    fun sendCardBalance(balanceModel: Balance) {
        if (!::cardAdapter.isInitialized) return
        if (!::cardRecyclerView.isInitialized) return

        // Posted to the card list's UI thread, like getFavBalance.
        cardRecyclerView.post {
            val card = cardAdapter.arrayList
                .filterIsInstance<CardPayload>()
                .find { it.id == balanceModel.cardToken }
                ?.apply {
                    // A null balance or null accounts on the model sets the card's field to null
                    // as well.
                    balance = balanceModel.balance?.toBalance()
                    cacheDateAndTime = balanceModel.updatedDate
                    accounts = balanceModel.accounts?.toMutableList()
                    needUpdate = false
                }
                ?: return@post

            // Looked up again by id because cardAdapter.arrayList can hold non-CardPayload
            // entries, so the filtered position differs from the adapter position.
            val cardIndex = cardAdapter.arrayList.indexOfFirst { it is CardPayload && it.id == card.id }

            // The "update_balance" payload lets the card adapter receive a partial bind instead of
            // a full rebind of the row.
            cardAdapter.notifyItemChanged(cardIndex, "update_balance")
        }
    }

    fun updateCards() {
        if (!::cardAdapter.isInitialized) return
        // Delegates to the card adapter and does nothing until a non-empty CARD section has been
        // bound.
        cardAdapter.update()
    }

    fun updateDeposits() {
        // Rebinding the DEPOSITS_ACCOUNTS row calls setContent again, so the deposits screen is
        // recomposed from scratch.
        val index = sectionModelArrayList.indexOfFirst { it.homeRecyclerViewType == HomeRecyclerViewType.DEPOSITS_ACCOUNTS }
        notifyItemChanged(index)
    }

    /**
     * Replaces favList with a copy of the given list and hands it to the existing favorites
     * adapter. Unlike the bind path, no FavoritePayLoad(-1) entry is appended here.
     */
    fun updateFavorites(list: List<FavoritePayLoad>) {
        if (!::favAdapter.isInitialized) return
        favList = ArrayList(list)
        favAdapter.setData(favList)
    }

    /**
     * Every view is reset or set per type on each bind because holders are reused across section
     * types through the single view type.
     */
    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {

        val sectionModel = sectionModelArrayList[position]

        // A new horizontal layout manager is created on each bind, replacing any layout manager
        // left by the previous section.
        holder.homeSectionItemBinding.itemRecyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = WrapContentLinearLayoutManager(
                this@HomeSectionRecyclerViewAdapter.context,
                RecyclerView.HORIZONTAL,
                false
            )
        }

        // Shared views that only some types use are hidden first, so a recycled holder does not
        // keep showing content from its previous section.
        holder.homeSectionItemBinding.composeView.viewGone()
        holder.homeSectionItemBinding.containerNasia.viewGone()
        holder.homeSectionItemBinding.containerPray.viewGone()
        holder.homeSectionItemBinding.prayTimeLayout.layout.viewGone()
        holder.homeSectionItemBinding.ramadanTimeLayout.layout.viewGone()
        when (sectionModel.homeRecyclerViewType) {
            HomeRecyclerViewType.PROVIDERS -> {
                // The unchecked cast assumes a PROVIDERS model carries CategoriesPayload items.
                // The wrong element type would fail only when an element is read.
                val itemListDataAdapter = HomeProviderItemRecyclerViewAdapter(
                    context,
                    sectionModel.itemArrayList as ArrayList<CategoriesPayload>,
                    cashOutListener
                )
                holder.homeSectionItemBinding.headerContainer.viewVisible()
                holder.homeSectionItemBinding.itemRecyclerView.viewVisible()
                holder.homeSectionItemBinding.itemRecyclerView.adapter = itemListDataAdapter
                holder.homeSectionItemBinding.sectionShowMoreButton.run {
                    // The provider prompt is tagged only while "services" is absent from the
                    // onboarding names. Adding the name right away means the contains check fails
                    // on later binds that read the same collection.
                    if (!prefs.getOnboarding()!!
                            .contains(OnboardingType.services.name)
                    ) {
                        val data = TapTargetPromptUiData(
                            2,
                            context.getString(R.string.tap_target_prompt_provider_section_title),
                            context.getString(R.string.tap_target_prompt_provider_section_text)
                        )
                        contentDescription = "TapTargetPromptContentDescription"
                        setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, data)
                        prefs.getOnboarding()!!.add(OnboardingType.services.name)
                    }
                }
                // Tooltip names are checked but not added here, so the tooltip tag is set on every
                // bind until something else records the name.
                if (!prefs.getOnboarding()!!
                        .contains(OnboardingType.toolTipHomeProviders.name)
                ) {
                    holder.homeSectionItemBinding.itemRecyclerView.contentDescription = "toolTipContentDescription"
                    holder.homeSectionItemBinding.itemRecyclerView.tag = ToolTipTag(
                        OnboardingType.toolTipHomeProviders.name,
                        context.getString(R.string.tooltip_main_services)
                    )
                }
            }

            HomeRecyclerViewType.TRANSFERS -> {
                // Only transfers whose type matches a TransferCategory are shown. For types ["a",
                // "x"] where only "a" is a category type, one item reaches the adapter.
                val listToTransferAdapter: ArrayList<UiTransferCategoryModel> = ArrayList()
                for (model in sectionModel.itemArrayList as ArrayList<UiTransferCategoryModel>) {
                    if (checkingEnums(model.type)) {
                        listToTransferAdapter.add(model)
                    }
                }
                holder.homeSectionItemBinding.headerContainer.viewVisible()
                holder.homeSectionItemBinding.itemRecyclerView.viewVisible()
                holder.homeSectionItemBinding.headerCardEmpty.viewGone()
                holder.homeSectionItemBinding.itemRecyclerView.adapter =
                    HomeTransferItemRecyclerViewAdapter(listToTransferAdapter)

                if (!prefs.getOnboarding()!!
                        .contains(OnboardingType.toolTipHomeTransfers.name)
                ) {
                    holder.homeSectionItemBinding.itemRecyclerView.contentDescription = "toolTipContentDescription"
                    holder.homeSectionItemBinding.itemRecyclerView.tag = ToolTipTag(
                        OnboardingType.toolTipHomeTransfers.name,
                        context.getString(R.string.tooltip_main_transfers)
                    )
                }
            }

            // With items, the nested card list is shown and the card fields used by
            // sendCardBalance and updateCards are set. Without items, the empty header is shown
            // instead.
            HomeRecyclerViewType.CARD -> {
                if (sectionModel.itemArrayList.isNotEmpty()) {
                    holder.homeSectionItemBinding.itemRecyclerView.viewVisible()
                    holder.homeSectionItemBinding.headerCardEmpty.viewGone()
                    // The item list is passed as-is, so the card adapter and the section model
                    // share the same list object.
                    cardAdapter = HomeLinkedCardItemRecyclerViewAdapter(
                        context,
                        sectionModel.itemArrayList as ArrayList<Any>,
                        cardBalanceListener
                    ) { any -> itemClicked(any) }

                    cardRecyclerView = holder.homeSectionItemBinding.itemRecyclerView
                    holder.homeSectionItemBinding.itemRecyclerView.adapter = cardAdapter
                } else {
                    holder.homeSectionItemBinding.headerCardEmpty.viewVisible()
                    // The empty-cards text comes from prefs.countryCode here, while the tap-target
                    // check below uses SettingsHelper.countryCode.
                    if (prefs.countryCode == CountryCode.UZ.name) {
                        holder.homeSectionItemBinding.homeEmptyCardText.text =
                            holder.recyclerContext.getString(R.string.home_cards_empty_uz)
                    } else {
                        holder.homeSectionItemBinding.homeEmptyCardText.text =
                            holder.recyclerContext.getString(R.string.home_cards_empty)
                    }
                    holder.homeSectionItemBinding.itemRecyclerView.viewGone()
                    // The link-card button reports a CardPayload through itemClicked, the same
                    // callback used for taps on real cards.
                    holder.homeSectionItemBinding.linkCardButton.setOnClickListener {
                        itemClicked(
                            CardPayload(
                                "",
                                0,
                                "",
                                false,
                                "",
                                "addNew",
                                "",
                                "",
                                false,
                                "",
                                false,
                                false,
                                false,
                                false,
                                false,
                                "",
                                mutableListOf(),
                                "",
                                needUpdate = null,
                                includeToTotalBalance = null,
                                positionOrder = null,
                                cardDesignImg = null,
                                smallCardDesignImg = null,
                                brandLogoImg = null,
                                action = 0,
                                colors = null,
                                needUpdateBalance = null,
                                shortcut = ""
                            )
                        )
                    }
                }

                holder.homeSectionItemBinding.headerContainer.viewVisible()
                holder.homeSectionItemBinding.sectionShowMoreButton.run {
                    // The card prompt is only considered when SettingsHelper reports TJ, and it is
                    // tagged once per "cards" onboarding name, like the providers prompt.
                    if (SettingsHelper.countryCode == CountryCode.TJ.name) {
                        if (!prefs.getOnboarding()!!
                                .contains(OnboardingType.cards.name)
                        ) {
                            contentDescription = "TapTargetPromptContentDescription"
                            setTag(
                                R.id.TAP_TARGET_PROMPT_TAG_KEY,
                                TapTargetPromptUiData(
                                    4,
                                    context.getString(R.string.tap_target_prompt_card_section_title),
                                    context.getString(R.string.tap_target_prompt_card_section_text)
                                )
                            )
                            prefs.getOnboarding()!!.add(OnboardingType.cards.name)
                        }
                    }
                }
            }

            HomeRecyclerViewType.FAVORITE -> {
                holder.homeSectionItemBinding.headerContainer.viewVisible()
                // These views were already hidden at the top of the bind.
                holder.homeSectionItemBinding.prayTimeLayout.layout.viewGone()
                holder.homeSectionItemBinding.ramadanTimeLayout.layout.viewGone()
                holder.homeSectionItemBinding.composeView.viewGone()

                if (sectionModel.itemArrayList.isNotEmpty()) {
                    holder.homeSectionItemBinding.itemRecyclerView.viewVisible()
                    holder.homeSectionItemBinding.headerFavoriteEmpty.viewGone()
                    // favList is the model's own list, not a copy, so appending below also changes
                    // sectionModel.itemArrayList.
                    favList = sectionModel.itemArrayList as ArrayList<FavoritePayLoad>

                    // The last.id check keeps rebinds from appending FavoritePayLoad(-1) again.
                    // For example, [A, B] becomes [A, B, -1] on the first bind and stays that way
                    // afterward.
                    if (favList.isNotEmpty() && favList.last().id != -1) {
                        favList.add(FavoritePayLoad(-1))
                    }

                    favAdapter = HomeFavoriteItemRecyclerViewAdapter()
                    favAdapter.setDefaultPrefs(prefs)
                    favAdapter.setData(favList)
                    favAdapter.setOnFavoriteItemClicked { itemClicked(it) }
                    // Clicks on the favorites list report a string through listNeedUpdate,
                    // separately from the item-click callback.
                    favAdapter.setOnListClicked { listNeedUpdate(it) }
                    favRecyclerView = holder.homeSectionItemBinding.itemRecyclerView
                    holder.homeSectionItemBinding.itemRecyclerView.adapter = favAdapter
                } else {
                    holder.homeSectionItemBinding.headerFavoriteEmpty.viewVisible()
                    holder.homeSectionItemBinding.itemRecyclerView.viewGone()
                    // With no favorites, the add button navigates to the provider screen with
                    // favType set to ADDTOFAV.
                    holder.homeSectionItemBinding.addFav.setOnClickListener {
                        it.findNavController().navigateSafe(
                            R.id.action_homeFragment_to_providerFragment,
                            bundleOf("favType" to FavType.ADDTOFAV.name)
                        )
                    }
                }
            }

            // The cashback list is rendered in Compose, so the nested RecyclerView is hidden for
            // this row.
            HomeRecyclerViewType.TOP_CASHBACK -> {
                val data = sectionModel.itemArrayList as ArrayList<TopCashBackPayload>

                holder.homeSectionItemBinding.headerCardEmpty.viewGone()
                holder.homeSectionItemBinding.composeView.viewVisible()
                holder.homeSectionItemBinding.itemRecyclerView.viewGone()

                holder.homeSectionItemBinding.composeView.setContent {
                    AlifTheme {
                        // toString on the stored cashBackBaseUrl means a null value arrives as the
                        // text "null".
                        HomeCashBackScreen(data, prefs.cashBackBaseUrl.toString()) {
                            itemClicked(it)
                        }
                    }
                }
            }

            HomeRecyclerViewType.CURRENCY_LIST -> {
                holder.homeSectionItemBinding.headerCardEmpty.viewGone()
                holder.homeSectionItemBinding.composeView.viewVisible()
                holder.homeSectionItemBinding.itemRecyclerView.viewGone()
                holder.homeSectionItemBinding.composeView.apply {
                    // The composition is disposed when the view tree's lifecycle is destroyed.
                    // onViewDetachedFromWindow and onViewRecycled dispose it earlier as well.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        AlifTheme {
                            // navigateTo is given an empty lambda, so navigation requests from the
                            // currency screen do nothing here.
                            CurrencyNavigation(navigateTo = {})
                        }
                    }
                }
            }

            HomeRecyclerViewType.DEPOSITS_ACCOUNTS -> {
                holder.homeSectionItemBinding.headerCardEmpty.viewGone()
                holder.homeSectionItemBinding.itemRecyclerView.viewGone()
                holder.homeSectionItemBinding.composeView.viewVisible()

                holder.homeSectionItemBinding.composeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        AlifTheme {
                            // When the deposits screen calls isEmpty, the whole section
                            // collapses, header included.
                            HomePageDepositAccountScreen(
                                isEmpty = {
                                    holder.homeSectionItemBinding.composeView.viewGone()
                                    holder.homeSectionItemBinding.headerContainer.viewGone()
                                },
                                isNotEmpty = {
                                    holder.homeSectionItemBinding.composeView.run {
                                        // The deposits prompt is tagged only for TJ and only after
                                        // the screen reports that it has accounts. It does not
                                        // check or record an onboarding name, so it is set every
                                        // time isNotEmpty runs.
                                        if (SettingsHelper.countryCode == CountryCode.TJ.name) {
                                            val data = TapTargetPromptUiData(
                                                6,
                                                context.getString(R.string.tap_target_prompt_list_deposit_section_title),
                                                context.getString(R.string.tap_target_prompt_list_deposit_section_text)
                                            )
                                            contentDescription = "TapTargetPromptContentDescription"
                                            setTag(R.id.TAP_TARGET_PROMPT_TAG_KEY, data)
                                        }
                                    }
                                }
                            ) { itemClicked(it) }
                        }
                    }
                }
            }

            HomeRecyclerViewType.STORIES -> {
                // The header shows only when the section has a label. Tapping a story navigates to
                // the stories screen with the tapped position in the bundle.
                holder.homeSectionItemBinding.itemRecyclerView.visibility = View.VISIBLE
                holder.homeSectionItemBinding.headerContainer.visibleOrGone(sectionModel.sectionLabel.isNotEmpty())
                val adapter = StoriesAdapter {
                    val bundle = Bundle()
                    bundle.putInt("current_story_position", it)
                    holder.itemView.findNavController().navigateSafe(R.id.action_global_to_storiesFragment, bundle)
                }
                holder.homeSectionItemBinding.itemRecyclerView.adapter = adapter
                // A missing stories base URL is passed as an empty string.
                adapter.addData((sectionModel.itemArrayList as ArrayList<Story>), prefs.storiesBaseUrl ?: "")
            }

            else -> {
                // Types without a branch get an empty row with the header hidden. The nested list
                // is left in whatever visibility it had before.
                holder.homeSectionItemBinding.composeView.viewGone()
                holder.homeSectionItemBinding.containerNasia.viewGone()
                holder.homeSectionItemBinding.containerPray.viewGone()
                holder.homeSectionItemBinding.prayTimeLayout.layout.viewGone()
                holder.homeSectionItemBinding.ramadanTimeLayout.layout.viewGone()
                holder.homeSectionItemBinding.headerContainer.viewGone()
            }
        }

        // The more listener is attached only when the section has a more label.
        if (sectionModel.sectionMoreLabel.isNotEmpty()) {
            holder.homeSectionItemBinding.sectionShowMoreButton.setOnClickListener {
                moreButtonClicked(sectionModel)
            }
        }
        // The data-binding variable is applied last, after the visibility changes above.
        holder.setBinding(sectionModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        // Every section inflates the same layout, since getItemViewType is not overridden.
        val binding = HomeSectionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SectionViewHolder(binding)
    }

    /** Dispose the section's composition when its view leaves the window. */
    override fun onViewDetachedFromWindow(holder: SectionViewHolder) {
        // Releases the Compose content as soon as the row leaves the window, before the
        // lifecycle-based strategy would.
        holder.homeSectionItemBinding.composeView.disposeComposition()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: SectionViewHolder) {
        // Also disposes on recycle, so a holder reused for a non-Compose section carries no
        // composition.
        holder.homeSectionItemBinding.composeView.disposeComposition()
    }
}
