/*
 * Shows the transfer screen: a list of transfer categories loaded from app data and filtered to
 * the types known to TransferCategory, a list of provider categories when the country code is TJ,
 * and, when SettingsHelper.countryId is 1, a Compose block of favorites and autopayments.
 * onViewCreated calls initDataBinding, which either hands a category passed in the arguments
 * straight to TransferCategoryNavigator or loads the categories, feeds one adapter into both
 * recycler views, and then replays a push command or type argument as a click. onResume switches
 * which views are visible for each country id and rebuilds the favorites composition. A tapped
 * favorite goes to favoriteClicked, which routes by operation type and destination address method
 * to the payment, transfer, top-up or card screens, with a bundle built from the FavoritePayLoad.
 */
package tj.alif.mobi.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import tj.alif.mobi.R
import tj.alif.mobi.adapters.ProviderAdapter
import tj.alif.mobi.adapters.TransferCategoryAdapter
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.appdata.UiBodyModel
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.enums.TransferCategory
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.toPayload
import tj.alif.mobi.core.model.payment.PaymentData
import tj.alif.mobi.core.model.provider.CategoriesPayload
import tj.alif.mobi.core.model.provider.getCategoriesAndProviders
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.databinding.TransferCategoryFragmentBinding
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavigationViewModel
import tj.alif.mobi.favorites.presentation.navigation.FavoritesNavigation
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.utils.viewGone
import tj.alif.mobi.utils.viewVisible

/**
 * With the Gradle-plugin form of the annotation the class extends the generated
 * Hilt_TransferCategoryFragment, which performs injection so that viewModels() can supply the
 * Hilt-provided TransferCategoryViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class TransferCategoryFragment : Hilt_TransferCategoryFragment() {
    /**
     * Inflated once per fragment instance, without a parent container, and then reused; each call
     * to onCreateView returns this same root.
     */
    private val binding by lazy {
        TransferCategoryFragmentBinding.inflate(layoutInflater)
    }
    private lateinit var transferCategoryAdapter: TransferCategoryAdapter
    /**
     * Assigned only in displayProvidersList, which runs only for country code TJ; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var providerAdapter: ProviderAdapter
    private val viewModel: TransferCategoryViewModel by viewModels()
    /**
     * Becomes true only when a category arrives under the navigateFromHome argument, and is passed
     * to the navigator with every category click.
     */
    private var isFromHome: Boolean = false
    /**
     * Replaced on a successful category load by the bodies of the first country group; otherwise
     * it stays empty. It is handed to TransferCategoryNavigator on every click.
     */
    private var countries: ArrayList<UiBodyModel> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment itself rather than viewLifecycleOwner, so LiveData bound in the layout
        // updates while the fragment is started.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only country ids 1 and 2 change the layout here; any other id keeps the views as
        // inflated.
        if (SettingsHelper.countryId == 1) {
            binding.favoritesAll.viewVisible()
            binding.favoritesCompose.viewVisible()
            binding.favoritesTitle.viewVisible()
            binding.favoritesTitle.text = requireContext().resources.getText(R.string.favorites_and_autopayments)
            binding.transferCardView.viewVisible()
            binding.transferCategoryRv.viewGone()
            binding.transferTjCategoryRv.viewVisible()

            // Drops the composition from the previous resume, so the favorites UI and its view
            // model lookup are built again each time the screen returns to the foreground.
            binding.favoritesCompose.disposeComposition()
            binding.favoritesCompose.setContent {
                // Ties disposal of the composition to the view lifecycle, so it does not outlive
                // the fragment's view. This runs inside the content lambda, so it is set again
                // each time that lambda runs.
                binding.favoritesCompose.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
                )
                AlifTheme {
                    val viewModel:AutoPaymentNavigationViewModel =  hiltViewModel<AutoPaymentNavigationViewModel>()
                    // Starts the favorites graph at the topFavorites route. An autopayment event
                    // opens that autopayment, a favorite event with a payload opens the favorite,
                    // and a favorite event with no payload starts a new template; all other events
                    // are ignored.
                    FavoritesNavigation(
                        "topFavorites",
                        navigationViewModel = viewModel, navigateTo = { event ->
                            when (event) {
                                is AutoPaymentNavIntent.NavigateToFavorite -> {
                                    autoPaymentClicked(event)
                                }

                                is AutoPaymentNavIntent.NavigateOnFavoriteClicked -> {
                                    val fav = event.fav

                                    if (fav != null) {
                                        favoriteClicked(fav.toPayload())
                                    }else{
                                        addTemplateClicked()
                                    }
                                }

                                else -> {}
                            }
                        }
                    )

                }
            }

        } else if (SettingsHelper.countryId == 2) {
            // For country id 2 the plain category list is shown, and the provider, payment and
            // favorites-related sections are hidden.
            binding.title.text = requireContext().getString(R.string.transfer_category)
            binding.paymentCardView.viewGone()
            binding.providersTransferTitle.viewGone()
            binding.transfersTitle.viewGone()
            binding.transferCategoryRv.viewVisible()
            binding.transferTjCategoryRv.viewGone()
            binding.transferCardView.viewGone()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs before onResume, so for country id 2 this title text is set and then hidden
        // right away.
        binding.transfersTitle.text = getString(R.string.transfer_category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The resize mode is set on the activity window, so it stays in effect for later screens
        // until something else changes it.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        initDataBinding()
    }

    /**
     * Opens the favorites screen with show set to true and a fixed destination route; that screen
     * reads the route, so the format has to match its navigation graph.
     */
    internal fun addTemplateClicked() {

        val bundleArgument = bundleOf()
        bundleArgument.putBoolean("show", true)
        bundleArgument.putString("destination", "favorites/true/fav/-1"
        )
        goToScreenById(
            R.id.action_homeFragment_to_favoriteFragment,
            bundleArgument
        )
    }
    internal fun autoPaymentClicked(event: AutoPaymentNavIntent.NavigateToFavorite) {
        val bundleArgument = bundleOf()
        bundleArgument.putInt("id", event.autopayment.id)
        // The destination is the navigation type label, a slash, and the autopayment id; for
        // example, label L and id 42 give "L/42". The id is also sent on its own under the id key.
        bundleArgument.putString("destination", event.navType.label+"/"+event.autopayment.id)

        goToScreenById(
            R.id.action_homeFragment_to_favoriteFragment,
            bundleArgument
        )

    }

    /**
     * Does an exact, case-sensitive comparison against every TransferCategory entry. Category
     * bodies whose type has no matching enum are dropped from the list.
     */
    private fun checkingEnums(type: String): Boolean {
        val arrays = TransferCategory.entries.toTypedArray()
        for (enums in arrays) {
            if (enums.type == type) {
                return true
            }
        }
        return false
    }

    /**
     * Categories are requested only after app data comes back with HTTP 200, and every such
     * app-data emission calls getCategories(0) again and attaches an observer. The trailing empty
     * lambda fills the adapter's last callback parameter.
     */
    private fun displayProvidersList() {
        providerAdapter = ProviderAdapter(
            requireContext(),
            this::providerItemClicked
        ) {}
        viewModel.getAppData().observe(viewLifecycleOwner) {
            // A null response or any code other than 200 hides both the provider title and its
            // list.
            if (it != null && (it.code == HttpURLConnection.HTTP_OK)) {
                viewModel.getCategories(0).observe(viewLifecycleOwner) { rr ->
                    val transCatList = rr.providers.getCategoriesAndProviders(rr.categories)
                    providerAdapter.dataChanged(transCatList)
                    binding.providersTransferTitle.visibility = View.VISIBLE
                    binding.providerRv.visibility = View.VISIBLE
                    binding.providerRv.apply {
                        // Tells the RecyclerView that its own size does not depend on the
                        // adapter's contents, so data changes skip a full layout pass.
                        setHasFixedSize(true)
                        adapter = providerAdapter
                    }
                }
            } else {
                binding.providersTransferTitle.visibility = View.GONE
                binding.providerRv.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the screen that matches a saved favorite and prefills it. The amount is formatted
     * first, and then the operation type, service id and destination address method each select
     * the target screen and the bundle keys.
     */
    internal fun favoriteClicked(it: FavoritePayLoad) {
        // amounts are stored in diram; whole somoni values are shown without a fraction
        var amount = ""
        // A whole value such as 1500 gives "15"; a value such as 1550 goes through diramToSomoni2
        // instead.
        amount = if (it.amount % 100 == 0) {
            "${it.amount / 100}"
        } else {
            Utils.diramToSomoni2(it.amount.toString())
        }
        // Despite its name, this holds the formatted amount after removeTailZeros. TOPUP and the
        // card-type operations send it as amount, while TRANSFER and service 17 convert it.amount
        // again with diramToSomoni2.
        val phoneNumber = tj.alif.mobi.core.common.utils.Utils.removeTailZeros(amount)
        when (it.operationType) {
            OperationType.PAYMENT.value -> {
                // If the fragment has no view, the provider is not requested and nothing happens.
                view?.let { view ->
                    viewModel.getProviderById(it.serviceId.toInt())
                        .observe(viewLifecycleOwner) { resp ->
                            val service = resp.provider
                            val fields = service?.fields
                            if (fields != null) {
                                for (item in fields) {
                                    val providerFields = it.providerFields
                                    if (providerFields != null) {
                                        for (f in providerFields) {
                                            if (f.id == item.id) {
                                                // An empty stored account field falls back to the
                                                // favorite's payeeAccount, so the account is still
                                                // prefilled.
                                                if (f.value == "" && f.id == "account") {
                                                    item.value = it.payeeAccount
                                                } else {
                                                    item.value = f.value
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            val bundle = bundleOf()
                            bundle.putParcelable("favorite", it)
                            bundle.putParcelable("service", service)

                            // Services 9, 10 and 17 have their own container screens; every other
                            // service opens the generic payment screen through the view captured
                            // above.
                            when (it.serviceId) {
                                9L -> goToScreenById(
                                    R.id.action_global_creditsPayContainerFragment,
                                    bundle
                                )

                                10L -> {
                                    goToScreenById(
                                        R.id.action_global_to_topUpAccountsContainerFragment,
                                        bundle
                                    )
                                }

                                17L -> {
                                    // This bundle shadows the outer one, so the invoice screen
                                    // receives only PaymentData with the amount, and not the
                                    // favorite or service.
                                    val bundle =
                                        bundleOf("paymentData" to PaymentData(amount = Utils.diramToSomoni2(it.amount.toString())))
                                    goToScreenById(
                                        R.id.action_global_invoicePayContainerFragment,
                                        bundle
                                    )
                                }

                                else -> {
                                    Navigation.findNavController(view)
                                        .navigate(
                                            R.id.action_global_paymentFragment,
                                            bundle
                                        )
                                }
                            }
                        }
                }
            }

            OperationType.TRANSFER.value -> {
                val bundle = bundleOf()
                bundle.putString("account", it.payeeAccount)
                bundle.putString(
                    "amount", Utils.diramToSomoni2(
                        it.amount.toString()
                    )
                )
                bundle.putString("desc", it.comment)
                // For IBAN favorites a spinner is shown while the UI model for the payee account
                // loads. The spinner is hidden in the observer before the IBAN transfer screen
                // opens with option, subTitle and iban added.
                if (it.destAddressMethod == "iban") {
                    AlifAlert.showProgressDialog(
                        true,
                        parentFragmentManager,
                        ProcessDialogType.SPINNING,
                        getString(R.string.loading_txt)
                    )
                    viewModel.getUIModel(it.payeeAccount)
                        .observe(viewLifecycleOwner) { resp ->
                            AlifAlert.showProgressDialog(
                                false,
                                parentFragmentManager,
                                ProcessDialogType.SPINNING,
                                getString(R.string.loading_txt)
                            )
                            bundle.putParcelable("option", resp)
                            bundle.putString("subTitle", resp.title)
                            bundle.putString("iban", it.payeeAccount)
                            goToScreenById(
                                R.id.action_global_to_TransferToIbanFragment,
                                bundle
                            )
                        }
                } else {
                    val currentView = view
                    // Without a view or with an empty payeeAccount, a non-IBAN transfer favorite
                    // does nothing.
                    if (currentView != null && it.payeeAccount.isNotEmpty()) {

                        // The phoneToken and shortcut cases send a fresh bundle with only the
                        // address method, the identifier and the masked name, so amount and
                        // comment are not passed.
                        if (it.destAddressMethod == "phoneToken") {
                            val bundleArgument = bundleOf()
                            bundleArgument.putString("destAddressMethod", "phoneToken")
                            bundleArgument.putString("phoneNumber", it.payeeAccount)
                            bundleArgument.putString("maskedNumber", it.payeeAccountName)

                            goToScreenById(
                                R.id.action_transferCategoryFragment_to_transferToCardFragment,
                                bundleArgument
                            )
                        } else if (it.destAddressMethod == "shortcut") {
                            val bundleArgument = bundleOf()
                            bundleArgument.putString("destAddressMethod", it.destAddressMethod)
                            bundleArgument.putString("cardId", it.payeeAccount)
                            bundleArgument.putString("maskedNumber", it.payeeAccountName)

                            goToScreenById(
                                R.id.action_transferCategoryFragment_to_transferToCardFragment,
                                bundleArgument
                            )
                        } else {
                            // A payee account that passes the card check goes to the card transfer
                            // screen; anything else is treated as an account and opens the top-up
                            // screen with the favorite's title added as name.
                            if (Utils.isCardValid(it.payeeAccount)) {
                                Navigation.findNavController(currentView)
                                    .navigate(
                                        R.id.action_transferCategoryFragment_to_transferToCardFragment,
                                        bundle
                                    )

                            } else {
                                bundle.putString("name", it.title)
                                Navigation.findNavController(currentView)
                                    .navigate(
                                        R.id.action_global_to_topUpToAlifMobiSecondFragment,
                                        bundle
                                    )
                            }
                        }
                    }
                }
            }

            OperationType.TOPUP.value -> {
                val bundle = bundleOf()
                // The amount sent here is the value from removeTailZeros, for example "15" for a
                // stored 1500.
                bundle.putString("amount", phoneNumber)
                bundle.putString("account", it.payeeAccount)
                bundle.putString("desc", it.comment)
                bundle.putString("name", it.title)

                val currentView = view
                if (currentView != null) {
                    Navigation.findNavController(currentView)
                        .navigate(
                            R.id.action_favoriteFragment_to_topUpToAlifMobiSecondFragment,
                            bundle
                        )
                }
            }

            // These three operation types share one routing: phoneToken and shortcut use minimal
            // bundles, and any other method sends the favorite, amount and account.
            OperationType.TRANSFER_TO_CARD.value, OperationType.C2C.value, OperationType.CASHOUT.value -> {
                val bundle = bundleOf()
                bundle.putParcelable("favorite", it)
                bundle.putString("amount", phoneNumber)
                if (it.destAddressMethod == "phoneToken") {
                    val bundleArgument = bundleOf()
                    bundleArgument.putString("destAddressMethod", "phoneToken")
                    bundleArgument.putString("phoneNumber", it.payeeAccount)
                    bundleArgument.putString("maskedNumber", it.payeeAccountName)

                    goToScreenById(
                        R.id.action_transferCategoryFragment_to_transferToCardFragment,
                        bundleArgument
                    )
                } else if (it.destAddressMethod == "shortcut") {
                    val bundleArgument = bundleOf()
                    bundleArgument.putString("destAddressMethod", it.destAddressMethod)
                    bundleArgument.putString("cardId", it.payeeAccount)
                    bundleArgument.putString("maskedNumber", it.payeeAccountName)

                    goToScreenById(
                        R.id.action_transferCategoryFragment_to_transferToCardFragment,
                        bundleArgument
                    )
                } else {
                    bundle.putString("account", it.payeeAccount)
                    val currentView = view
                    if (currentView != null) {
                        Navigation.findNavController(currentView)
                            .navigate(
                                R.id.action_transferCategoryFragment_to_transferToCardFragment,
                                bundle
                            )
                    }
                }
            }
        }
    }

    /**
     * first throws NoSuchElementException when no category has the given type. The catch ignores
     * that and any exception from itemClickHandler, so an unknown route leaves the screen as it
     * is.
     */
    private fun handleNavigation(rout: String, transCategories: List<UiTransferCategoryModel>) {

        try {
            val category = transCategories.first {
                it.type == rout
            }
            itemClickHandler(category)
        } catch (_: Exception) {
        }
    }

    private fun initDataBinding() {
        binding.viewModel = viewModel


        binding.favoritesAll.setOnClickListener {
            // The analytics event is sent before navigation, with the value "true".
            MixPanelHelper.sendSingleEvent(MixPanelEvents.ALL_PRESSED_IN_FAVORITES.value, "true")


            this@TransferCategoryFragment.goToScreenById(
                R.id.action_homeFragment_to_favoriteFragment
            )


        }

        // A category passed from home skips loading entirely, so the recycler views get no layout
        // manager or adapter, and the fragment navigates straight away.
        val navigateFromHome = arguments?.getParcelable<UiTransferCategoryModel>("navigateFromHome")
        if (null != navigateFromHome) {
            isFromHome = true
            bundleOf().putBoolean("isFav", isFromHome)
            itemClickHandler(navigateFromHome)

        } else {
            binding.transferCategoryRv.layoutManager = LinearLayoutManager(requireContext())
            binding.transferTjCategoryRv.layoutManager = LinearLayoutManager(requireContext())

            // countryCode must be set: the !! throws if the preference is null.
            var defaultPreference = PreferenceHelper.defaultPreference(requireContext())
            // The shimmer runs until the first emission, then stops and is hidden whether or not
            // the response succeeded.
            binding.shimmerLayout.startShimmer()
            viewModel.getCategoriesFromAppData(
                defaultPreference.countryCode!!
            ).observe(viewLifecycleOwner) { uiTransfersResponse ->
                val ui = uiTransfersResponse?.payload?.ui

                val shimmerLayout = binding.shimmerLayout
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                val arrayList = ArrayList<UiTransferCategoryModel>()
                // Only code 200 fills the list. On failure an empty list is still handed to the
                // adapter, so the category list shows no rows.
                if (uiTransfersResponse != null && uiTransfersResponse.code == 200) {

                    // Bodies from all transfer groups are flattened into one list, keeping only
                    // types that checkingEnums recognises.
                    ui?.transfers?.forEach {
                        it.bodies?.forEach {

                            if (checkingEnums(it.type)) {
                                arrayList.add(it)
                            }
                        }
                    }
                    ui?.countries?.let { countryList ->
                        countries = countryList.first().bodies as ArrayList<UiBodyModel>
                    }
                }

                prepareTransferCategoryList(arrayList)

                // The push command is tried first. A match calls itemClickHandler, which removes
                // the type key, so type is used only when there is no push command or it matched
                // nothing. The removal also stops these keys from replaying on later emissions.
                arguments?.getString("transferPushCommand")?.let {
                    handleNavigation(it, arrayList)
                }
                arguments?.getString("type")?.let {
                    handleNavigation(it, arrayList)
                }

            }
            // UZ hides the provider title, TJ loads providers, and any other code leaves that
            // section as laid out.
            if (defaultPreference.countryCode == "UZ") {
                binding.providersTransferTitle.visibility = View.GONE
            } else if (defaultPreference.countryCode == "TJ") {
                displayProvidersList()
            }
        }
    }

    /**
     * Removes the one-shot routing keys first so they cannot trigger again, then passes the
     * fragment's own arguments bundle, changed in place, with the chosen category added.
     */
    private fun itemClickHandler(it: UiTransferCategoryModel) {

        arguments?.remove("transferPushCommand")
        arguments?.remove("navigateFromHome")
        arguments?.remove("type")

        val args = (arguments ?: bundleOf()).apply {
            putParcelable("transferCategory", it)
            // accountId is written back under the same key, so it is null when it was absent.
            putString("accountId", arguments?.getString("accountId"))
            // getBoolean returns false for a missing key, so the run block always executes and
            // hasDefaultSelectedMethod is always present in the arguments.
            arguments?.getBoolean("hasDefaultSelectedMethod")?.run {
                putBoolean("hasDefaultSelectedMethod", this)
            }

        }
        TransferCategoryNavigator.categoryNavigateTo(requireActivity(), countries, it,
            view,
            args, viewModel, viewLifecycleOwner, isFromHome)
    }

    private fun prepareTransferCategoryList(transferCategoryList: List<UiTransferCategoryModel>) {
        // One adapter backs both recycler views; onResume shows only one of them for each country
        // id.
        transferCategoryAdapter = TransferCategoryAdapter(requireContext(), transferCategoryList) {
            itemClickHandler(it)
        }
        binding.transferCategoryRv.adapter = transferCategoryAdapter
        binding.transferTjCategoryRv.adapter = transferCategoryAdapter
        transferCategoryAdapter.notifyDataSetChanged()

    }

    /**
     * Passes the whole tapped category under the providers key to the global provider screen.
     */
    internal fun providerItemClicked(category: CategoriesPayload) {
        val bundle = Bundle()
        bundle.putParcelable("providers", category)
        goToScreenById(R.id.action_global_provider, bundle)
    }
}
