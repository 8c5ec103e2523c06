/*
 * Hosts a Compose favorites screen inside a fragment and turns the navigation intents it emits
 * into fragment navigation actions. The composable receives start arguments read from the
 * fragment's bundle, and its navigateTo callback feeds navigateToFragment. That method either
 * hands a date back to the navigation view model, builds a success-page model, or passes a clicked
 * favorite to itemClicked. itemClicked picks a target screen and bundle from the favorite's
 * operation type and address method. The lifecycle overrides switch edge-to-edge window layout on
 * while the screen is resumed and back off when it stops.
 */
package tj.alif.mobi.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.enums.FavType
import tj.alif.mobi.core.model.enums.OperationType
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.core.model.favorite.toPayload
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.payment.PaymentData
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavIntent
import tj.alif.mobi.favorites.presentation.navigation.AutoPaymentNavigationViewModel
import tj.alif.mobi.favorites.presentation.navigation.FavoritesNavigation
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.utils.ProcessDialogType
import tj.alif.mobi.utils.Utils

/**
 * Hilt injects dependencies through the generated base class, which is what makes the viewModels
 * delegate below resolvable.
 */
@AndroidEntryPoint(Fragment::class)
class FavoritesFragment : Hilt_FavoritesFragment() {

    /**
     * Used only to fetch provider details and the IBAN transfer option; both return LiveData that
     * itemClicked observes.
     */
    private val viewModel by viewModels<FavoriteViewModel>()

    /**
     * Logs an analytics event, then opens provider selection flagged with FavType.ADDTOFAV.
     */
    private fun addFavorite() {
        MixPanelHelper.sendSingleEvent(
            MixPanelEvents.CREATE_FORM_PRESSED_IN_FAVORITES.value, "true"
        )
        // The favType is passed as the enum's name string, so the receiving screen has to compare
        // it by name.
        this.goToScreenById(
            R.id.action_favoriteFragment_to_providerFragment,
            bundleOf(
                "favType" to FavType.ADDTOFAV.name
            )
        )
    }

    /**
     * Routes a tapped favorite to the screen that repeats its operation. Amounts are stored in
     * dirams, and each branch fills its own bundle keys.
     */
    private fun itemClicked(fav: FavoritePayLoad) {
        var sum: String? = null
        // Whole amounts skip the converter: 500 dirams gives "5". Any other amount goes through
        // diramToSomoni2.
        sum = if (fav.amount % 100 == 0) (fav.amount / 100).toString()
        else Utils.diramToSomoni2((fav.amount).toString())

        // The trimmed sum is used only by the TOPUP and card-transfer branches. TRANSFER and
        // invoice payment convert fav.amount again on their own.
        sum = tj.alif.mobi.core.common.utils.Utils.removeTailZeros(sum)
        // An operation type matching none of these branches does nothing.
        when (fav.operationType) {
            OperationType.PAYMENT.value -> {
                view?.let {
                    // The provider lookup is asynchronous. Navigation happens inside the observer,
                    // so it runs on each emission while the view is alive.
                    viewModel.getProviderById(fav.serviceId.toInt()).observe(
                        viewLifecycleOwner
                    ) { providerModel ->
                        val service = providerModel?.provider
                        // Copies saved field values onto the provider's fields, matching them by
                        // id. Service fields with no saved counterpart keep their own value.
                        service?.fields?.forEach { field ->
                            fav.providerFields?.forEach { providerField ->
                                if (providerField.id == field.id) {
                                    // A blank saved "account" field falls back to the favorite's
                                    // payee account, so the account is never sent empty when the
                                    // favorite has one.
                                    if (providerField.value.isEmpty() && providerField.id == "account") {
                                        field.value = fav.payeeAccount
                                    } else {
                                        field.value = providerField.value
                                    }
                                }
                            }
                        }
                        // This bundle, holding the favorite and the filled-in service, serves
                        // every service-id branch except 17.
                        val bundle = bundleOf()
                        bundle.putParcelable("favorite", fav)
                        bundle.putParcelable("service", service)
                        // A few service ids have dedicated flows; all other services use the
                        // generic payment screen.
                        when (fav.serviceId) {
                            9L -> {
                                this.goToScreenById(
                                    R.id.action_favoriteFragment_to_creditsPayContainerFragment,
                                    bundle
                                )
                            }
                            10L -> {
                                this.goToScreenById(
                                    R.id.action_favoriteFragment_to_topUpAccountsContainerFragment,
                                    bundle
                                )
                            }
                            // The invoice flow receives only the converted amount, not the
                            // favorite or service bundle.
                            17L -> {
                                this.goToScreenById(
                                    R.id.action_favoriteFragment_to_invoicePayContainerFragment,
                                    bundleOf(
                                        "paymentData" to
                                                PaymentData(
                                                    Utils.diramToSomoni2(fav.amount.toString()) //from dirams to somoni
                                                )
                                    )
                                )
                            }
                            else -> {
                                // Needs the fragment's view to find the NavController, which is
                                // why this sits inside view?.let.
                                Navigation.findNavController(it)
                                    .navigate(
                                        R.id.action_favoriteFragment_to_paymentFragment,
                                        bundle
                                    )
                            }
                        }
                    }
                }
            }

            // Transfers by IBAN resolve a UI model first. Other transfers branch on the address
            // method, or on whether the account passes card validation.
            OperationType.TRANSFER.value -> {
                val bundle = bundleOf()
                bundle.putString("account", fav.payeeAccount)
                // The raw diram amount is converted here rather than taken from sum, so it is not
                // trimmed of tail zeros.
                bundle.putString(
                    "amount",
                    Utils.diramToSomoni2(fav.amount.toString())//from dirams to somoni
                )
                bundle.putString("desc", fav.comment)
                // The spinner is shown before the request and hidden in the observer, so it covers
                // the whole lookup.
                if (fav.destAddressMethod == "iban") {
                    AlifAlert.showProgressDialog(
                        true,
                        parentFragmentManager,
                        ProcessDialogType.SPINNING,
                        getString(R.string.loading_txt)
                    )

                    // The response may be null. In that case a null option and subtitle are put in
                    // the bundle and navigation still happens.
                    viewModel.getUIModel(fav.payeeAccount)
                        .observe(viewLifecycleOwner) { resp ->
                            AlifAlert.showProgressDialog(
                                false,
                                parentFragmentManager,
                                ProcessDialogType.SPINNING,
                                getString(R.string.loading_txt)
                            )
                            // This adds to the bundle that already holds account, amount and desc.
                            bundle.putParcelable("option", resp)
                            bundle.putString("subTitle", resp?.title)
                            bundle.putString("iban", fav.payeeAccount)
                            this.goToScreenById(
                                R.id.action_global_to_TransferToIbanFragment, bundle
                            )
                        }
                    // Stops here so the non-IBAN routing below never runs for IBAN favorites.
                    return
                }
                view?.let {
                    // A favorite with an empty payee account navigates nowhere.
                    if (fav.payeeAccount.length > 0) {
                        // The phoneToken and shortcut cases build fresh bundles, so the amount and
                        // desc prepared above are dropped for them.
                        if (fav.destAddressMethod == "phoneToken") {
                            this.goToScreenById(
                                R.id.action_favoriteFragment_to_transferToCardFragment,
                                bundleOf(
                                    "destAddressMethod" to "phoneToken",
                                    "phoneNumber" to fav.payeeAccount,
                                    "maskedNumber" to fav.payeeAccountName
                                )
                            )
                        } else if (fav.destAddressMethod == "shortcut") {
                            this.goToScreenById(
                                R.id.action_favoriteFragment_to_transferToCardFragment,
                                bundleOf(
                                    "destAddressMethod" to fav.destAddressMethod,
                                    "cardId" to fav.payeeAccount,
                                    "maskedNumber" to fav.payeeAccountName
                                )
                            )
                        }

                        else if (Utils.isCardValid(fav.payeeAccount)) {
                            // A valid card number goes to the card-transfer screen with the amount
                            // and desc bundle.
                            Navigation.findNavController(it)
                                .navigate(R.id.action_favoriteFragment_to_transferToCardFragment, bundle)
                        } else {
                            // Anything else is treated as an in-app account top-up, which also
                            // needs the favorite's title as "name".
                            bundle.putString("name", fav.title)
                            Navigation.findNavController(it)
                                .navigate(R.id.action_favoriteFragment_to_topUpToAlifMobiSecondFragment, bundle)
                        }


                    }

                }
            }

            // Top-ups use the trimmed sum rather than a freshly converted amount.
            OperationType.TOPUP.value -> {
                val bundle = bundleOf()
                bundle.putString("amount", sum)
                bundle.putString("account", fav.payeeAccount)
                bundle.putString("desc", fav.comment)
                bundle.putString("name", fav.title)
                view?.let {
                    Navigation.findNavController(it)
                        .navigate(R.id.action_favoriteFragment_to_topUpToAlifMobiSecondFragment, bundle)
                }
            }

            // Three operation types share this routing. It mirrors the TRANSFER address-method
            // checks but has no card-validity test.
            OperationType.TRANSFER_TO_CARD.value, OperationType.C2C.value, OperationType.CASHOUT.value -> {
                val bundle = bundleOf()
                bundle.putParcelable("favorite", fav)
                bundle.putString("amount", sum)
                // As with TRANSFER, the phoneToken and shortcut bundles omit the favorite and
                // amount.
                if (fav.destAddressMethod == "phoneToken") {
                    this.goToScreenById(
                        R.id.action_favoriteFragment_to_transferToCardFragment,
                        bundleOf(
                            "destAddressMethod" to "phoneToken",
                            "phoneNumber" to fav.payeeAccount,
                            "maskedNumber" to fav.payeeAccountName
                        )
                    )
                } else if (fav.destAddressMethod == "shortcut") {
                    this.goToScreenById(
                        R.id.action_favoriteFragment_to_transferToCardFragment,
                        bundleOf(
                            "destAddressMethod" to fav.destAddressMethod,
                            "cardId" to fav.payeeAccount,
                            "maskedNumber" to fav.payeeAccountName
                        )
                    )
                } else {
                    // Only the fallback path adds the account to the bundle that already carries
                    // the favorite and sum.
                    bundle.putString("account", fav.payeeAccount)
                    view?.let {
                        Navigation.findNavController(it)
                            .navigate(R.id.action_favoriteFragment_to_transferToCardFragment, bundle)
                    }
                }
            }
        }
    }

    /**
     * The ComposeView is built on the activity context, and its content is set once when the view
     * is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireActivity()).apply {

        // Missing arguments fall back to -1, false and empty strings, so the composable always
        // gets non-null values.
        val id = arguments?.getInt("id", -1) ?: -1
        val show = arguments?.getBoolean("show", false) ?: false
        val amount = arguments?.getString("amount", "") ?: ""
        val fields = arguments?.getString("fields", "") ?: ""

        // The tab defaults to "fav" and is used both in the default destination and as the default
        // tab.
        val tab = arguments?.getString("tab", "fav") ?: "fav"
        // With arguments but no destination, id -1 and tab "fav", this yields
        // "favorites/false/fav/-1". With no arguments at all it yields "favorites/false".
        val destination =
            arguments?.getString(
                "destination",
                "favorites/${false}/$tab/${id}"
            )
                ?: "favorites/${false}"

        // Disposes the composition when the view detaches from the window, which releases Compose
        // state together with the view.
        setViewCompositionStrategy(
            androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
        setContent {
            // Obtained inside the composition so the same instance is passed to the nav graph and
            // to the date callback below.
            val navigationViewModel: AutoPaymentNavigationViewModel = hiltViewModel()

            AlifTheme {
                // The insets paddings are applied in sequence because onResume turns off decor
                // fitting, leaving inset handling to Compose.
                Box(
                    Modifier
                        .windowInsetsPadding((WindowInsets.statusBars))
                        .windowInsetsPadding((WindowInsets.systemBars))
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .windowInsetsPadding(WindowInsets.ime)
                ) {
                    // The unnamed id and show arguments are positional, so their order after
                    // startDest must match FavoritesNavigation's parameter order.
                    FavoritesNavigation(
                        startDest = destination,
                        id,
                        show,
                        defaultTab = tab,
                        amount = amount,
                        fields = fields,
                        navigationViewModel = navigationViewModel,
                        navigateTo = {
                            navigateToFragment(it, onDateSelected = { date ->
                                navigationViewModel.setDate(date)

                            })
                        },
                    )
                }
            }
        }
    }


    /**
     * Called from the composable's navigateTo callback. Calendar picks return the date through
     * onDateSelected, while the other intents leave this fragment or reuse itemClicked.
     */
    internal fun navigateToFragment(
        destination: AutoPaymentNavIntent,
        onDateSelected: (String) -> Unit,
    ) {
        when (destination) {
            is AutoPaymentNavIntent.NavigateToCalendar -> {
                // The date goes back to the navigation view model through the callback; no
                // fragment navigation happens.
                onDateSelected(destination.date)

            }

            is AutoPaymentNavIntent.NavigateToFragment -> {
                // No fragment name currently triggers an action, so this intent has no effect.
                when (destination.fragment) {
                    "success" -> {
                    }
                }
            }

            is AutoPaymentNavIntent.NavigateOnFavoriteClicked -> {

                // A null favorite is ignored. Otherwise the favorite is converted to the payload
                // type itemClicked expects.
                destination.fav?.let {
                    itemClicked(it.toPayload())
                }
            }

            is AutoPaymentNavIntent.NavigateToSuccessPage -> {
                // An empty action selects the creation title, "edit" selects the edit title, and
                // any other value selects the deletion title.
                val title = if (destination.action == "") getString(R.string.autopayments_creation)
                else if (destination.action == "edit") getString(R.string.autopayment_successfully_edited)
                else getString(R.string.autopayment_successfully_deleted)

                // Positional blanks fill fields this screen does not use. Amount, currency,
                // status, description and name come from the intent, and the description is
                // resolved to text with the current context.
                val paymentConfirmModel =
                    PaymentConfirmModel(
                        title,
                        "",
                        amount = destination.amount,
                        "",
                        "",
                        "",
                        currency = destination.currency,
                        "",
                        "",
                        "",
                        -5,
                        status = destination.status,
                        desc = destination.desc.asString(requireContext()),
                        payeeAccountName = destination.name
                    )

                // The success page reads the model from the "paymentConfirmModel" key.
                val bundle = bundleOf()
                bundle.putParcelable("paymentConfirmModel", paymentConfirmModel)
                this.goToScreenById(
                    R.id.action_favoriteFragment_to_successPage,
                    bundle
                )
            }

            is AutoPaymentNavIntent.NavigateToAddFavorite -> {
                // Uses the same add-to-favorites flow, including its analytics event.
                addFavorite()
            }

            else -> Unit
        }
    }


    /**
     * Restores default window fitting before the fragment is destroyed, so the next screen does
     * not inherit edge-to-edge layout.
     */
    override fun onDestroy() {
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        super.onDestroy()
    }

    /**
     * Turns on edge-to-edge layout each time the screen resumes, matching the inset paddings
     * applied in the composable.
     */
    override fun onResume() {
        super.onResume()
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)

    }

    /**
     * Restores fitting on stop as well, so screens opened from here lay out normally while this
     * one is stopped.
     */
    override fun onStop() {
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        super.onStop()
    }

}
