/*
 * Shows a browsable, searchable list of payment categories and providers, and sends a tapped
 * provider to a payment, add-to-favorites or special-purpose screen. Arguments pick one start path
 * in initDataBinding: a provider id goes straight to payment, a category id or category parcel
 * loads that category, a saved back stack is restored, top payments are listed, or root category 0
 * loads together with favorites and the "my house" section. Going into a category or a provider
 * pushes the view model's currentList onto backStackList, and the back callback pops it, so the
 * two together act as the screen's navigation stack. View model LiveData drives the shimmer,
 * progress, error and empty states, while favType and the country code decide whether the
 * favorites and my-house sections appear.
 */
package tj.alif.mobi.providers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.adapters.HomeFavoriteItemRecyclerViewAdapter
import tj.alif.mobi.adapters.HomeMyHouseItemRecyclerViewAdapter
import tj.alif.mobi.adapters.ProviderAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.applyStatusBarInset
import tj.alif.mobi.common.extensions.findNavControllerSafe
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.contacts.DebounceTextChangeListener
import tj.alif.mobi.core.common.AdjustEventTrackerHelper
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.appdata.AppDataModel
import tj.alif.mobi.core.model.enums.FavType
import tj.alif.mobi.core.model.enums.ScreensFavorite
import tj.alif.mobi.core.model.favorite.FavoriteCategoryPayload
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.CategoryPayload
import tj.alif.mobi.core.model.provider.CategorySearchRequest
import tj.alif.mobi.core.model.provider.ProviderBackStackList
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.core.model.provider.getCategoriesAndProviders
import tj.alif.mobi.core.ui.components.onDrawableEndClick
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.databinding.ProvidersFragmentBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.providers.offerprovider.OfferProviderBottomDialog
import tj.alif.mobi.utils.FirebaseEventsUtils
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible
import tj.alif.mobi.utils.visibleOrGone

/**
 * Hilt entry point, so the viewModels() delegate below can obtain a Hilt-provided view model.
 */
@AndroidEntryPoint(Fragment::class)
class ProvidersFragment : Hilt_ProvidersFragment() {
    /**
     * Set in onCreateView for each new view. The observers registered in onCreate read it, and
     * they only receive values once the fragment is started, which comes after onCreateView.
     */
    internal lateinit var binding: ProvidersFragmentBinding
    /**
     * Created in initDataBinding with categoryClicked and providerClicked as its row callbacks.
     * Every list change goes through dataChanged or dataAdded on this adapter.
     */
    internal lateinit var providerAdapter: ProviderAdapter
    /**
     * Scoped to the fragment, not the view, so currentList and backStackList outlive a recreated
     * view. The restore branch of initDataBinding relies on this.
     */
    internal val viewModel: ProvidersViewModel by viewModels()
    /**
     * One instance per fragment, reattached to favRecycler by showFavorites each time favorites
     * are shown.
     */
    private val favAdapter = HomeFavoriteItemRecyclerViewAdapter()
    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val defaultPrefs by lazy {
        PreferenceHelper.defaultPreference(requireContext())
    }
    private var searchChangeListener: DebounceTextChangeListener? = null

    /**
     * Gates initDataBinding in onViewCreated: while true, each new view runs the full setup, and
     * the "backStack" result only reruns it when false. At the bottom of the back stack it also
     * chooses between navigateUp (true) and handing back to the activity (false).
     */
    var init = true
    /**
     * Category title passed to the payment screen as providerCategoryName and, for the auto-detect
     * row, as that screen's title.
     */
    private var providerCategoryName = ""
    /**
     * Read from the "favType" argument. ADDTOFAV or ADDTOMYHOUSE turns the list into a picker
     * whose provider taps go to the add-payment screen instead of paying.
     */
    private var favType: String = ""
    /**
     * Paging cursor for search: each new query resets it to 0, and the adapter's loader advances
     * it by rowsLimit per page, e.g. 0, then 10, then 20.
     */
    private var rowsOffset: Int = 0
    private var rowsLimit: Int = 10
    /**
     * Last debounced query. The loader compares it with the field's current text so it only pages
     * a search that is still on screen.
     */
    private var searchText: String = ""
    /**
     * From the "topPayments" argument. When true, the favorites and my-house sections stay hidden
     * and openTopPayments fills the list.
     */
    private var isOpenTopPayments = false
    /**
     * Mobile flag of the current category. When true, checkAndFillTopUpMyPhone adds the
     * top-up-my-number and auto-detect rows, and providerClicked forwards it to the payment
     * screen.
     */
    private var mobile = false

    /**
     * Only acts while the search field has text, so an empty result never replaces the browse list
     * when no search is typed.
     */
    private val emptyProviderObserver = Observer<Unit> {
        if (binding.search.text.isNotEmpty()) {
            viewGone(binding.providersRecycler)
            viewGone(binding.offerCV)
            viewGone(binding.favLayout)
            viewGone(binding.myHomeLayout)
            viewVisible(binding.emptyProviders)
        }
    }

    private val errorObserver = Observer<String> {
        AlifAlert.showAlert(requireContext(), message = it)
    }

    /**
     * While loading, the content is hidden and the shimmer shows. Afterwards the my-home and
     * favorites sections come back only outside top-payments mode. The offer card is always hidden
     * here; defaultProviders and searchProviders show it again.
     */
    private val shimmerObserver = Observer<Boolean> { isLoading ->
        visibleOrGone(binding.myHomeLayout, !isOpenTopPayments && !isLoading)
        visibleOrGone(binding.providersRecycler, !isLoading)
        viewGone(binding.offerCV)
        visibleOrGone(binding.favLayout, !isOpenTopPayments && !isLoading)
        visibleOrGone(binding.shimmerLayout, isLoading)
    }
    /**
     * Shows or dismisses the spinning progress dialog according to the view model's flag.
     */
    private val progressObserver = Observer<Boolean> { showProgress ->
        if (showProgress) {
            AlifAlert.showProgressDialog(
                true,
                parentFragmentManager,
                ProcessDialogType.SPINNING,
                getString(R.string.loading_txt)
            )
        } else {
            AlifAlert.showProgressDialog(false)
        }
    }

    /**
     * Optional hook called just before navigating up from the bottom of the back stack.
     */
    private var onBackRootListener: (() -> Unit)? = null

    /**
     * Opens a subcategory. For a row of type "category" it saves the current title and list on
     * backStackList, then replaces them with the loaded providers and subcategories, so back
     * returns to the parent list.
     */
    internal fun categoryClicked(category: CategoriesPayload) {
        // Set before the request, so the flag follows the tapped row even when its type is not
        // "category".
        mobile = category.info?.mobile ?: false

        viewModel.getCategories(category.id ?: 0).observe(viewLifecycleOwner) {
            viewGone(binding.myHomeLayout)
            viewGone(binding.favLayout)
            // Only "category" rows replace the list. For other types this observer just hides the
            // my-home and favorites sections.
            if (category.type == "category") {
                mobile = category.info?.mobile ?: false

                binding.collapseToolbar.title = category.title
                viewGone(binding.myHomeLayout)
                viewGone(binding.favLayout)
                // The ArrayList copy freezes the parent's rows, so later addCurrentList calls
                // cannot change the saved entry.
                viewModel.backStackList.add(
                    ProviderBackStackList(
                        viewModel.currentList.title,
                        ArrayList(viewModel.currentList.providerList)
                    )
                )
                // The category image goes into the top-up row's sixth constructor slot, the same
                // slot the auto-detect row fills with an image URL.
                val mList = it.providers.checkAndFillTopUpMyPhone(category.img ?: "")
                val providers = getCategoriesAndProviders(mList, it.categories)
                viewModel.addCurrentList(category.title ?: "", providers)
                // Scrolls to the top so the new list opens at its first row instead of keeping the
                // parent's scroll position.
                binding.providersRecycler.scrollToPosition(0)
                providerAdapter.dataChanged(providers)
                binding.providersRecycler.adapter = providerAdapter
                // Clearing the field fires the debounced listener, which with empty text runs
                // defaultProviders on the currentList just set, dropping any search the user had
                // open.
                binding.search.setText("")
                // The back arrow appears because this list is now one level below its parent.
                binding.toolbar.navigationIcon = AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_back
                )
            }
        }
    }

    /**
     * Gives this wrapper its own JVM name: it and the private extension below both take a list and
     * a string, so without it they would share one JVM signature.
     */
    @JvmName("checkAndFillTopUpMyPhoneOf")
    internal fun checkAndFillTopUpMyPhone(list: List<ProvidersPayload>?, category: String) = list.checkAndFillTopUpMyPhone(category)

    /**
     * When mobile is true, returns the list with extra rows in front: at most one "top up my
     * number" copy of the first provider whose first field regex accepts the stored wallet number,
     * then the auto-detect row. Example: providers [p1, p2, p3] with only p2 matching give [top-up
     * copy of p2, auto-detect, p1, p2, p3]. With no match the result is [auto-detect, p1, p2, p3].
     * When mobile is false the rows are returned unchanged.
     */
    private fun List<ProvidersPayload>?.checkAndFillTopUpMyPhone(category: String): List<ProvidersPayload> {
        var listToResult = emptyList<ProvidersPayload>()
        if (mobile && this != null) {
            for (payload in this) {
                val prefRegex = payload.fields?.get(0)?.regex ?: ""
                val regex = prefRegex
                val walletNumber = defaultPrefs.walletNumber
                val isValidMyWallet = Utils.isRegexValid(regex, walletNumber!!)
                if (isValidMyWallet) {
                    // Keeps the matched provider's id, fields, limits and commissions so payment
                    // works as for that provider. Only the title changes, and providerClicked
                    // matches that title to prefill the wallet number as the account.
                    val topUpMyPhone = ProvidersPayload(
                        payload.id,
                        payload.categoryId,
                        payload.categoryName,
                        getString(R.string.service_top_up_my_number),
                        0,
                        category,
                        payload.currency,
                        payload.fields,
                        payload.limiting,
                        payload.info,
                        payload.commissions,
                        payload.type,
                        payload.cashBackRate,
                        payload.cashBackLimit,
                        payload.txnType,
                        payload.rule,
                        payload.serviceName
                    )
                    listToResult = listToResult + topUpMyPhone
                    // Stops at the first match, so there is at most one top-up row even if several
                    // operators' regexes accept the number.
                    break
                }
            }
            // Id -1 is what providerClicked routes to the auto-detect screen; this row has no
            // fields, commissions or limits of its own.
            val autoOperatorDetection = ProvidersPayload(
                -1,
                0,
                "",
                getString(R.string.provider_automatic_opetator_detection),
                0,
                "https://static.assets.example/ui/${Utils.getDensity()}/automaticOperatorDetection.png",
                "",
                null,
                null,
                null,
                null,
                "autodetect",
                "",
                "",
                "",
                0.0,
                null
            )
            listToResult = listToResult + autoOperatorDetection
        }
        return listToResult + this!!
    }

    /**
     * In UZ, outside top-payments and picker modes, loads my-home and shows the favorites that are
     * payments with categoryId 0. Separately, in ADDTOMYHOUSE mode it shows those same favorites,
     * but only if there are any.
     */
    private fun checkMyHomeAndFav(appData: AppDataModel) {
        if (!isOpenTopPayments && favType != FavType.ADDTOFAV.name
            && favType != FavType.ADDTOMYHOUSE.name
            && SettingsHelper.countryCode == CountryCode.UZ.name
        ) {
            getMyHome()
            viewVisible(binding.myHomeLayout)
            viewVisible(binding.favLayout)

            appData.payload?.favorites?.let { favorites ->
                showFavorites(ArrayList(favorites.filter { it.categoryId == 0 && it.operationType == "payment" }))
            }

            // A null favorites list still goes through showFavorites with an empty list, which
            // ends in the empty-favorites header.
            if (appData.payload?.favorites == null) {
                showFavorites(ArrayList())
            }

        }
        appData.payload?.favorites?.let { favorites ->
            val newList =
                favorites.filter { it.categoryId == 0 && it.operationType == "payment" }
            if (favType == FavType.ADDTOMYHOUSE.name && newList.isNotEmpty()) {
                showFavorites(ArrayList(newList))
            }
        }
    }

    /**
     * Restores the browse view after the search is cleared: section visibility follows picker
     * mode, back-stack depth and country, then the adapter gets currentList again.
     */
    private fun defaultProviders() {

        // Picker mode checks the title as well, so sections are only adjusted while the picker is
        // still on its first list.
        if ((favType == FavType.ADDTOFAV.name && binding.collapseToolbar.title == getString(R.string.my_home_adding_payments))) {
            viewGone(binding.myHomeLayout)
            viewGone(binding.favLayout)
        } else if ((favType == FavType.ADDTOMYHOUSE.name && binding.collapseToolbar.title == getString(R.string.my_home_adding_payments))) {
            viewGone(binding.myHomeLayout)
            viewVisible(binding.favLayout)
        } else if (!isOpenTopPayments &&
            viewModel.backStackList.isEmpty() &&
            SettingsHelper.countryCode == CountryCode.UZ.name
        ) {
            viewVisible(binding.myHomeLayout)
            viewVisible(binding.favLayout)
        }
        viewVisible(binding.providersRecycler)
        visibleOrGone(binding.offerCV, SettingsHelper.countryCode == CountryCode.UZ.name)
        viewGone(binding.emptyProviders)
        providerAdapter.dataChanged(viewModel.currentList.providerList)
    }

    /**
     * Fills the my-home row from the favorite categories: Success shows them plus a trailing item,
     * Empty shows the onboarding card instead. Other results change nothing but the title's
     * visibility.
     */
    private fun getMyHome() {
        viewModel.getFavCategories().observe(viewLifecycleOwner) {
            viewVisible(binding.myHomeTitle)
            if (it is Resource.Success) {
                with(binding) {
                    viewGone(myHouseUz.layout)
                    viewVisible(itemRecyclerView)
                    val model = arrayListOf<FavoriteCategoryPayload>()
                    model.addAll(it.model!!)
                    // trailing item that opens the "my house" onboarding
                    model.add(FavoriteCategoryPayload(-1, "", 0))
                    // The callback passed here always opens the my-house onboarding.
                    itemRecyclerView.adapter =
                        HomeMyHouseItemRecyclerViewAdapter(model) {
                            goToScreenById(R.id.action_global_myHouseOnboarding)
                        }
                }
            } else if (it is Resource.Empty) {
                with(binding) {
                    viewGone(itemRecyclerView)
                    viewVisible(myHouseUz.layout)
                }
            }
        }
    }

    /**
     * Sets up the list, search, paging and titles, then picks exactly one start path from the
     * arguments. The id, categoryId and providers keys are removed once used, so a later rerun,
     * e.g. after the "backStack" result, falls through to restoring the back stack instead of
     * repeating the jump.
     */
    private fun initDataBinding() {
        // Resets paging so a rerun does not continue from an old search's offset.
        rowsOffset = 0
        with(binding.providersRecycler) {
            layoutManager = LinearLayoutManager(requireContext())
            // initSearch runs before providerAdapter is assigned. It empties the field before
            // adding its listener, so no search or defaultProviders call fires during setup.
            initSearch()

            // Must be read before the title is chosen below and before the favorites click
            // handler, since both depend on it.
            favType = arguments?.getString("favType") ?: ""
            providerAdapter = ProviderAdapter(
                requireContext(), this@ProvidersFragment::categoryClicked,
                this@ProvidersFragment::providerClicked
            )
            // adds the next page of search results below those shown, while the field still holds
            // the search they belong to (a list shown after the field is cleared asks for none)
            providerAdapter.setLoader {
                // Example: a first page at offset 0; the first scroll-to-end moves rowsOffset to
                // 10 and asks for 10 rows from there, the next to 20.
                if (searchText.isNotEmpty() && searchText == binding.search.text.toString()) {
                    rowsOffset += rowsLimit
                    val data = viewModel.searchCategories(
                        CategorySearchRequest(rowsOffset, rowsLimit, searchText)
                    )
                    data.observe(viewLifecycleOwner) {
                        // Appends the page below the rows already shown instead of replacing them.
                        providerAdapter.dataAdded(getCategoriesAndProviders(it.providers, it.categories))
                    }
                }
            }

            setHasFixedSize(true)
            adapter = providerAdapter


            // This title is compared later by defaultProviders and the back handler to tell the
            // picker's first list from deeper ones.
            if (favType == FavType.ADDTOFAV.name || favType == FavType.ADDTOMYHOUSE.name) {
                binding.collapseToolbar.title = getString(R.string.my_home_adding_payments)
            } else {
                binding.collapseToolbar.title = getString(R.string.history_operation_type_payment)
            }
        }

        binding.myHouseUz.layout.setOnClickListener {
            goToScreenById(R.id.action_global_myHouseOnboarding)
        }
        val providerCategory = arguments?.getParcelable<CategoriesPayload>("providers")
        val id = arguments?.getString("id")
        val categoryId = arguments?.getString("categoryId")
        isOpenTopPayments = arguments?.getBoolean("topPayments") ?: false
        // Direct-open path: resolves the provider by id, copies the "account" argument into its
        // account field, and goes straight to payment. A bad id or a missing provider or category
        // shows an alert and goes home.
        if (id != null) {
            binding.shimmerLayout.visibility = View.GONE
            AlifAlert.showProgressDialog(true)
            val amount = arguments?.getString("amount")
            val account = arguments?.getString("account")
            // Removed so a rebuilt view does not open the same payment again.
            arguments?.remove("id")
            val providerId = id.toIntOrNull()
            if (providerId != null)
                viewModel.getProviderByIdFavourite(providerId).observe(viewLifecycleOwner) { model ->
                    AlifAlert.showProgressDialog(false)
                    val provider = model.provider
                    if (provider == null) {
                        AlifAlert.showAlert(
                            requireContext(),
                            getString(R.string.error),
                            message = getString(R.string.provider_not_found)
                        )
                        goToScreenById(R.id.action_global_homeFragment)
                    } else {
                        // Prefills the account field on the loaded provider object, which is then
                        // handed to the payment screen in the bundle.
                        model.provider?.fields?.find { it.id == "account" }?.value = account
                        val categoryId = model.provider?.categoryId ?: 0
                        // The category lookup supplies the mobile flag and the category name that
                        // the payment screen receives.
                        viewModel.findCategoryByID(categoryId)
                            .observe(viewLifecycleOwner) { category ->
                                if (category != null) {
                                    mobile = category.info?.mobile ?: false
                                    binding.collapseToolbar.title = category.title
                                    providerCategoryName = category.title ?: ""
                                    val bundle = bundleOf(
                                        "service" to provider,
                                        "mobile" to mobile,
                                        "title" to provider.title,
                                        "account" to account,
                                        "amount" to amount,
                                        "providerCategoryName" to providerCategoryName
                                    )
                                    goToScreenById(R.id.action_global_paymentFragment, bundle)
                                } else {
                                    AlifAlert.showAlert(
                                        requireContext(),
                                        getString(R.string.error),
                                        message = getString(R.string.provider_not_found)
                                    )
                                    goToScreenById(R.id.action_global_homeFragment)
                                }
                            }
                    }
                }
            else {
                AlifAlert.showAlert(
                    requireContext(),
                    getString(R.string.error),
                    message = getString(R.string.provider_not_found)
                )
                goToScreenById(R.id.action_global_homeFragment)
            }
        } else if (categoryId != null) {
            viewModel.findCategoryByID(categoryId.toInt()).observe(viewLifecycleOwner) {
                requireArguments().remove("categoryId")
                if (it != null) {
                    mobile = it.info?.mobile ?: false

                    binding.shimmerLayout.visibility = View.GONE
                    binding.collapseToolbar.title = it.title
                    providerCategoryName = it.title!!
                    val categories = viewModel.getCategories(it.id ?: 0)
                    categories.observe(viewLifecycleOwner) { categoryPayload ->
                        val mList = categoryPayload.providers.checkAndFillTopUpMyPhone(it.img ?: "")
                        val providers = getCategoriesAndProviders(mList, categoryPayload.categories)
                        viewModel.addCurrentList(it.title ?: "", providers)
                        providerAdapter.dataChanged(providers)
                    }
                }
            }

        } else if (providerCategory != null) {
            requireArguments().remove("providers")
            mobile = providerCategory.info?.mobile ?: false

            binding.collapseToolbar.title = providerCategory.title
            val categories = viewModel.getCategories(providerCategory.id ?: 0)
            categories.observe(viewLifecycleOwner) {
                val mList = it.providers.checkAndFillTopUpMyPhone(providerCategory.img ?: "")
                val providers = getCategoriesAndProviders(mList, it.categories)

                viewModel.addCurrentList(providerCategory.title ?: "", providers)

                providerAdapter.dataChanged(providers)
            }
        } else if (viewModel.backStackList.isNotEmpty()) {
            binding.shimmerLayout.visibility = View.GONE
            val providers = viewModel.backStackList.last()
            viewModel.addCurrentList(providers.title, providers.providerList)
            binding.collapseToolbar.title = providers.title
            providerAdapter.dataChanged(providers.providerList)
            viewModel.backStackList.removeLastOrNull()
            // Back on the root payments list in normal UZ mode: no back arrow, and the sections
            // are reloaded. The picker-mode branches below match defaultProviders, and any other
            // list gets a back arrow.
            if (!isOpenTopPayments
                && getString(R.string.home_payment) == binding.collapseToolbar.title &&
                favType != FavType.ADDTOFAV.name &&
                favType != FavType.ADDTOMYHOUSE.name
                && SettingsHelper.countryCode == CountryCode.UZ.name
            ) {
                binding.toolbar.navigationIcon = null
                viewVisible(binding.favLayout)
                viewVisible(binding.myHomeLayout)
                getMyHome()
            } else if ((favType == FavType.ADDTOFAV.name
                        && getString(R.string.my_home_adding_payments) == binding.collapseToolbar.title)
            ) {
                viewGone(binding.favLayout)
                viewGone(binding.myHomeLayout)
            } else if ((favType == FavType.ADDTOMYHOUSE.name
                        && getString(R.string.my_home_adding_payments) == binding.collapseToolbar.title)
            ) {
                viewGone(binding.myHomeLayout)
                viewVisible(binding.favLayout)
            } else {
                binding.toolbar.navigationIcon =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back)
            }
        } else if (isOpenTopPayments) {
            binding.shimmerLayout.apply {
                stopShimmer()
                viewGone(this)
            }
            openTopPayments()
        } else {
            viewGone(binding.myHouseContainer)
            viewGone(binding.favLayout)
            viewGone(binding.search)
            viewGone(binding.offerCV)
            val categoriesForDefaultList = viewModel.getCategories(0)
            categoriesForDefaultList.observe(viewLifecycleOwner) {
                viewVisible(binding.search)
                viewVisible(binding.myHouseContainer)
                viewVisible(binding.favLayout)
                visibleOrGone(binding.offerCV, SettingsHelper.countryCode == CountryCode.UZ.name)
                val providers = getCategoriesAndProviders(it.providers, it.categories)
                viewModel.addCurrentList(binding.collapseToolbar.title.toString(), providers)

                providerAdapter.dataChanged(providers)
            }

            // App data supplies the favorites. Only a response with code 200 updates the sections
            // and sets init to true.
            viewModel.getAppData().observe(viewLifecycleOwner) {
                res ->
                    binding.search.visibility = View.VISIBLE
                    if (res != null && res.code == 200) {
                        checkMyHomeAndFav(res)
                        init = true

                        if (favType == FavType.ADDTOMYHOUSE.name
                            && SettingsHelper.countryCode == CountryCode.UZ.name
                        ) {
                            res.payload?.favorites?.let { favorites ->
                                showFavorites(ArrayList(favorites.filter {
                                    it.categoryId == 0 && it.operationType == "payment"
                                }))
                            }
                        }
                    }
                }
        }
        // Registered with viewLifecycleOwner, so the callback is removed when this view is
        // destroyed.
        onBackPressCallBack()

        // Favorite tile taps: id -1 is the add tile and opens this screen again as an ADDTOFAV
        // picker. Otherwise, with a "myHouse" argument the favorite is saved into that category
        // and the screen returns. Without it, a payment favorite opens the payment screen with its
        // stored account.
        favAdapter.setOnFavoriteItemClicked { favorite ->
            if (favorite.id == -1) {
                MixPanelHelper.sendSingleEvent(MixPanelEvents.CREATE_FORM_PRESSED_IN_FAVORITES.value, "true")
                goToScreenById(
                    R.id.action_homeFragment_to_providerFragment, bundleOf(
                        "favType" to FavType.ADDTOFAV.name,
                        "fromScreen" to ScreensFavorite.PROVIDERSCREEN.name
                    )
                )
                // This fragment also switches to ADDTOFAV, which changes how later checks on this
                // instance behave.
                favType = FavType.ADDTOFAV.name
            } else {
                val myHouse = (arguments?.getParcelable<FavoriteCategoryPayload>("myHouse"))
                if (myHouse != null) {
                    favorite.categoryId = myHouse.categoryId
                    AlifAlert.showProgressDialog(true, parentFragmentManager)

                    viewModel.createFavorite(favorite).observe(viewLifecycleOwner) {
                        AlifAlert.showProgressDialog(false)
                        if (it?.code == 200) {
                            // The flag is what the previous screen's onViewCreated observer reads
                            // to rerun its setup when it shows again.
                            findNavControllerSafe()?.previousBackStackEntry?.savedStateHandle?.set(
                                "backStack", true
                            )
                            findNavControllerSafe()?.navigateUp()
                        }
                    }

                } else if (favorite.operationType == "payment") {
                    view?.let { view ->
                        viewModel.getProviderByIdFavourite(favorite.serviceId.toInt())
                            .observe(viewLifecycleOwner, Observer<ProviderPayloadModel> { model ->
                                val provider = model.provider ?: return@Observer
                                navigateSafe(
                                    view.findNavController(),
                                    R.id.action_global_paymentFragment,
                                    bundleOf("service" to provider, "account" to favorite.payeeAccount)
                                )
                            })
                    }
                }
            }
        }
        binding.offerButtonInCV.setOnClickListener {
            openOfferProviderBottomDialog()
        }
        binding.offerButton.setOnClickListener {
            openOfferProviderBottomDialog()
        }
        // The offer card is shown only in UZ; later state changes toggle it with the same test.
        visibleOrGone(binding.offerCV, SettingsHelper.countryCode == CountryCode.UZ.name)
    }

    /**
     * Empties the field before adding the debounced listener, so the reset itself starts no
     * search. After 100 ms without typing, text resets paging to the first page and searches;
     * empty text restores the browse list through defaultProviders.
     */
    private fun initSearch() {
        with(binding.search) {
            searchText = ""
            setText(searchText)

            searchChangeListener = DebounceTextChangeListener(lifecycle, 100L) { text ->
                rowsOffset = 0
                searchText = text
                if (text.isNotNullOrEmpty()) {
                    val data = viewModel.searchCategories(
                        CategorySearchRequest(rowsOffset, rowsLimit, text)
                    )
                    data.observe(viewLifecycleOwner) {
                        searchProviders(it)
                    }

                } else {
                    defaultProviders()
                }
            }
            addTextChangedListener(searchChangeListener)
            // Shows the cursor once the field is tapped.
            setOnClickListener {
                isCursorVisible = true
            }
            // The end icon clears the field, which goes through the listener to defaultProviders.
            onDrawableEndClick {
                setText("")
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Back goes up one list level while backStackList has entries, restoring the saved title and
     * rows. At the bottom it leaves the screen: with init true by navigateUp, otherwise by
     * disabling itself and passing the press to the activity.
     */
    private fun onBackPressCallBack() {
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Clearing first closes any search, so back always acts on the browse list and
                    // not on results.
                    binding.search.setText("")
                    val categoriesList = viewModel.backStackList.lastOrNull()

                    if (categoriesList != null) {
                        // The last entry is shown before it is removed in each branch below, so a
                        // pop never leaves the list empty.
                        viewModel.addCurrentList(categoriesList.title, categoriesList.providerList)
                        providerAdapter.dataChanged(categoriesList.providerList)
                        binding.collapseToolbar.title = categoriesList.title
                        if (!isOpenTopPayments &&
                            getString(R.string.home_payment) == binding.collapseToolbar.title &&
                            favType != FavType.ADDTOFAV.name &&
                            favType != FavType.ADDTOMYHOUSE.name
                            && SettingsHelper.countryCode == CountryCode.UZ.name
                        ) {
                            binding.toolbar.navigationIcon = null
                            viewVisible(binding.myHomeLayout)
                            viewVisible(binding.favLayout)
                            viewModel.backStackList.removeLast()
                        } else if ((favType == FavType.ADDTOFAV.name
                                    && getString(R.string.my_home_adding_payments) == binding.collapseToolbar.title)
                        ) {
                            viewGone(binding.favLayout)
                            viewGone(binding.myHomeLayout)
                            viewModel.backStackList.removeLast()
                        } else if ((favType == FavType.ADDTOMYHOUSE.name
                                    && getString(R.string.my_home_adding_payments) == binding.collapseToolbar.title)
                        ) {
                            viewGone(binding.myHomeLayout)
                            viewVisible(binding.favLayout)
                            viewModel.backStackList.removeLast()
                        } else {
                            viewModel.backStackList.removeLast()
                        }
                    } else {
                        // Disabling first keeps the dispatcher from sending the activity's back
                        // press to this same callback again.
                        if (!init) {
                            isEnabled = false
                            requireActivity().onBackPressed()
                        } else {
                            onBackRootListener?.invoke()
                            Navigation.findNavController(requireView()).navigateUp()
                        }
                    }
                }
            }
        )
    }

    private fun openOfferProviderBottomDialog() {
        OfferProviderBottomDialog().show(childFragmentManager, "OfferProvider")
    }

    /**
     * Saves the visible list on backStackList so the restore path can show it again when the user
     * comes back, then builds the payment bundle. Picker modes go to add-payment; otherwise the
     * provider id chooses the screen.
     */
    internal fun providerClicked(provider: ProvidersPayload) {
        viewModel.backStackList.add(
            ProviderBackStackList(
                viewModel.currentList.title,
                ArrayList(viewModel.currentList.providerList)
            )
        )
        FirebaseEventsUtils.registerEntryEvents(
            requireActivity().applicationContext, "PAYMENTFORPROVIDER_" + provider.title
        )

        val bundle = bundleOf("service" to provider)
        bundle.putBoolean("mobile", mobile)
        bundle.putString("title", provider.title)
        bundle.putString("accountId", this.arguments?.getString("accountId") ?: "")
        bundle.putBoolean(
            "hasDefaultSelectedMethod",
            this.arguments?.getBoolean("hasDefaultSelectedMethod") ?: false
        )
        bundle.putString("serviceTitle", provider.title)
        bundle.putString("providerCategoryName", providerCategoryName)
        // Matches the title given to the top-up row by checkAndFillTopUpMyPhone and prefills the
        // stored wallet number as the account.
        if (provider.title == getString(R.string.service_top_up_my_number)) {
            val walletNumber = defaultPrefs.walletNumber
            bundle.putString("account", walletNumber!!)
        }
        with(binding.homeLinearLayout) {
            if (favType == FavType.ADDTOMYHOUSE.name) {
                bundle.putParcelable(
                    "myHouse",
                    this@ProvidersFragment.arguments?.getParcelable<FavoriteCategoryPayload>("myHouse")
                )
                bundle.putString("favType", favType)
                goToScreenById(R.id.action_providerFragment_to_addPaymentFragment, bundle)
            } else if (favType == FavType.ADDTOFAV.name) {
                bundle.putString("favType", favType)
                bundle.putString(
                    "fromScreen",
                    this@ProvidersFragment.arguments?.getString("fromScreen")
                        ?: ""
                )
                goToScreenById(R.id.action_providerFragment_to_addPaymentFragment, bundle)
            } else {
                // Id -1 is the auto-detect row and gets only the category name. Ids 9, 10 and 17
                // each open their own screen; the last gets no arguments. Every other id goes to
                // the payment screen.
                when (provider.id) {
                    -1 -> {
                        val bContent = bundleOf(
                            "title" to providerCategoryName
                        )
                        AdjustEventTrackerHelper.trackCustomEvent(AdjustEventTrackerHelper.CustomAdjustEvents.AutoOperatorDetector)
                        goToScreenById(R.id.action_providerFragment_to_autoDetect, bContent)
                    }
                    9 -> {
                        goToScreenById(R.id.action_providerFragment_to_creditsPayContainerFragment, bundle)
                    }
                    10 -> {
                        goToScreenById(R.id.action_providerFragment_to_topUpAccountsContainerFragment, bundle)
                    }
                    17 -> {
                        goToScreenById(R.id.action_providerFragment_to_invoicePayFragment)
                    }
                    else -> {
                        navigateSafe(findNavController(), R.id.action_global_paymentFragment, bundle)
                    }
                }
            }
        }
    }

    /**
     * Shows search results in place of the browse list: an empty result shows the empty state,
     * otherwise the rows replace the adapter's data. currentList is left untouched, so clearing
     * the search restores it.
     */
    internal fun searchProviders(providers: CategoryPayload) {
        val providers = getCategoriesAndProviders(providers.providers, providers.categories)
        viewGone(binding.favLayout)
        viewGone(binding.myHomeLayout)
        if (providers.isEmpty()) {
            viewGone(binding.providersRecycler)
            viewGone(binding.offerCV)
            viewVisible(binding.emptyProviders)
        } else {
            viewVisible(binding.providersRecycler)
            visibleOrGone(binding.offerCV, SettingsHelper.countryCode == CountryCode.UZ.name)
            viewGone(binding.emptyProviders)
            providerAdapter.dataChanged(providers)
        }
    }

    /**
     * Shows the empty-favorites header. Its add button opens this screen as an ADDTOFAV picker.
     */
    private fun showEmptyFavorites() {
        viewGone(binding.favRecycler)
        viewVisible(binding.headerFavoriteEmpty)
        binding.addFav.apply {
            setOnClickListener {
                val bContent = bundleOf(
                    "favType" to FavType.ADDTOFAV.name,
                    "fromScreen" to ScreensFavorite.PROVIDERSCREEN.name
                )
                navigateSafe(it.findNavController(), R.id.action_homeFragment_to_providerFragment, bContent)
            }
        }
    }

    /**
     * Adds marker items around the favorites each time top payments arrive: -2 in front for the
     * top-payments tile when both lists have items, and -1 at the end for the add tile except in
     * ADDTOMYHOUSE. The first/last id checks keep reruns from adding them twice. Example: [a, b]
     * with top payments in normal mode becomes [-2, a, b, -1]. An empty list gets no markers and
     * falls to showEmptyFavorites.
     */
    private fun showFavorites(favList: ArrayList<FavoritePayLoad>) {
        viewGone(binding.headerFavoriteEmpty)

        if (SettingsHelper.countryCode == CountryCode.UZ.name) {
            viewVisible(binding.favLayout)
            viewVisible(binding.favRecycler)
            binding.favRecycler.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.favRecycler.adapter = favAdapter
            favAdapter.setDefaultPrefs(defaultPrefs)
        }

        viewModel.getTopPayments().observe(viewLifecycleOwner) { topPayments ->
            viewVisible(binding.favTitle)
            if (topPayments.isNotEmpty()) {
                viewVisible(binding.favRecycler)

                // The tile opens the first of this emission's top payments, so the handler is
                // replaced on each emission.
                favAdapter.setOnTopProvidersItemClicked {
                    providerClicked(topPayments[0])
                }
                favAdapter.setTopPaymentsIcons(topPayments)

                if (favList.isNotEmpty()) {
                    if (favList.first().id != -2) {
                        favList.add(0, FavoritePayLoad(-2))
                    }
                }
            }

            // The note below, in Russian, says: so that opening the screen through "add to my
            // house" does not show the items for adding favorites.
            if (favType != FavType.ADDTOMYHOUSE.name && favList.isNotEmpty()) {
                //условие чтобы при открытии экрана через add to my house не появлялись темы для добавления избранного
                if (favList.last().id != -1) {
                    favList.add(FavoritePayLoad(-1))
                }
            }
            favAdapter.setData(favList)
            // Reads the adapter's data instead of favList, so the empty header follows what the
            // adapter ends up holding.
            if (favAdapter.getData().isEmpty()) {
                showEmptyFavorites()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProvidersFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Observers use the fragment as owner, so each is registered once per fragment and not again
     * for each new view. They write to whichever binding is current.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.shimmerLiveData.observe(this, shimmerObserver)
        viewModel.progressLiveData.observe(this, progressObserver)
        viewModel.errorLiveData.observe(this, errorObserver)
        viewModel.emptyProvidersLiveData.observe(this, emptyProviderObserver)
    }

    override fun onStart() {
        super.onStart()
        binding.search.hint = getString(R.string.provider_search_view_hint)
    }

    /**
     * Assumes the host activity is HomeActivity; the cast fails under any other host.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as HomeActivity).let {
            it.statusBarVisibility(true, true)
        }
        binding.let {
            it.root.applyStatusBarInset()
        }

        // Sends the toolbar arrow through the activity's back dispatch, so it takes the same
        // level-by-level path as the system back button.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        // Setup runs on each new view while init is true. Otherwise it waits for the "backStack"
        // result below.
        if (init) {
            initDataBinding()
        }
        // Answers the flag that the favorite-saving path sets on the previous entry: when true and
        // init is false, the screen is rebuilt.
        findNavControllerSafe()?.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("backStack")
            ?.observe(viewLifecycleOwner) {
                if (it) {
                    if (!init)
                        initDataBinding()
                }
            }
    }

    /**
     * Shows the top payments as the provider list under the frequent-payments title, with the
     * my-home and favorites sections hidden. When mobile is set, the same extra top-up and
     * auto-detect rows are added, with an empty image value.
     */
    fun openTopPayments() {
        viewModel.getTopPayments().observe(viewLifecycleOwner) { topPayments ->
            viewVisible(binding.favRecycler)
            viewGone(binding.headerFavoriteEmpty)

            binding.collapseToolbar.title = getString(R.string.frequent_payments)
            viewGone(binding.myHomeLayout)
            viewGone(binding.favLayout)

            val mList = topPayments.checkAndFillTopUpMyPhone("")
            val providers = getCategoriesAndProviders(mList, null, false)
            viewModel.addCurrentList(getString(R.string.frequent_payments), providers)
            providerAdapter.dataChanged(providers)
        }
    }
}
