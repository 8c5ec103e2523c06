/*
 * Hosts the home root screen and routes the user in from pushes, widget taps, deep links and
 * remote update settings. At creation it sends users without an auth token to the welcome or
 * registration flow; otherwise it renders RootContent in Compose. checkNotification reads a push
 * payload stored in preferences, clears it, and maps its category and section name to a navigation
 * action. Two broadcast receivers drive the rest. The balance receiver is registered in
 * onViewCreated and removed in onStop, and it triggers wallet and card refreshes in MainViewModel.
 * The PIN-dismissed receiver is registered in each onResume and removed in onPause, and it reruns
 * checkNotification plus, for TJ users, the remote-config update check.
 */
package tj.alif.mobi.home.ui.home

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.doOnPinDialogFragmentDismissed
import tj.alif.mobi.common.extensions.finishAppOnDoubleBackPressed
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.enums.LoginState
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.action
import tj.alif.mobi.core.common.helpers.PreferenceHelper.authToken
import tj.alif.mobi.core.common.helpers.PreferenceHelper.countryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.getAndIncrementCountUpdateAppDialog
import tj.alif.mobi.core.common.helpers.PreferenceHelper.loginState
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationCount
import tj.alif.mobi.core.common.helpers.PreferenceHelper.notificationData
import tj.alif.mobi.core.common.helpers.PreferenceHelper.setLastResetDate
import tj.alif.mobi.core.common.helpers.PreferenceHelper.walletNumber
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.model.config.VersionHistoryPayload
import tj.alif.mobi.core.model.enums.CategoryCommands
import tj.alif.mobi.core.model.enums.CategoryEvents
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.push.PushNotificationMessages
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.ui.components.bottom_sheets.AlertInfoModalCard
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.databinding.AlertWhatsNewBinding
import tj.alif.mobi.databinding.DialogAccessTokenizationBinding
import tj.alif.mobi.databinding.RootFragmentBinding
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.MainViewModel
import tj.alif.mobi.feature.tj.main.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.home.tjbottombar.BottomBarItem
import tj.alif.mobi.home.tjbottombar.RootUiState
import tj.alif.mobi.updateapp.data.UpdateAppModel
import tj.alif.mobi.utils.Utils
import tj.alif.mobi.widget.AlifMobiWidget

/**
 * The base-class form of the Hilt annotation requires extending the generated Hilt_RootFragment.
 * Hilt injects fields when the fragment attaches, so defaultPrefs is ready by the time onCreate
 * reads it.
 */
@AndroidEntryPoint(Fragment::class)
class RootFragment : Hilt_RootFragment(), UpdateBalanceReceiver.UpdateBalanceListener {

    /**
     * Fragment-scoped view model. This file uses it for the pending deep link, the hasNotification
     * flag, the version-history request and the tokenization-access request.
     */
    internal val viewModel: RootViewModel by viewModels()
    /**
     * Also scoped to this fragment. messageReceived sends its wallet, card and card-order refresh
     * intents to this instance.
     */
    internal val homeScreenViewModel: MainViewModel by viewModels()

    /**
     * Injected preferences that hold the session token, login state, country code, pending push
     * payload, widget action, rating request id and the update-dialog counters used below.
     */
    @Inject
    lateinit var defaultPrefs: SharedPreferences

    /**
     * Inflated lazily on first access. In this file only onSaveInstanceState reads it, to get
     * bottomNavView's selected item id.
     */
    private val binding by lazy { RootFragmentBinding.inflate(layoutInflater) }
    /**
     * onPause unregisters this receiver together with popupReceiver inside the same try block.
     */
    private lateinit var actionReceiver: BroadcastReceiver
    /**
     * Nullable so onPause can tell whether registerPopupReceiver has run. Each onResume replaces
     * it with a new receiver object.
     */
    private var popupReceiver: BroadcastReceiver? = null
    /**
     * Created and registered by balanceListener. onStop unregisters it only when it is non-null.
     */
    private var updateBalanceReceiver: UpdateBalanceReceiver? = null


    /**
     * Decides the entry route before any view exists. If there is no session, it navigates away.
     * If there is a session, it publishes the stored country code for later country-based routing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means the base class restores no saved child
        // fragment state when the fragment is recreated.
        super.onCreate(null)
        // A null or empty token counts as signed out.
        val authToken = defaultPrefs.authToken
        if (authToken.isNullOrEmpty()) {
            val isOnBoardingCompleted: String = defaultPrefs.loginState.toString()
            // Only the exact ONBOARDING name leads to the welcome screen. Any other value,
            // including a missing one (toString gives "null"), leads to registration.
            if (isOnBoardingCompleted == LoginState.ONBOARDING.name) {

                goToScreenById(R.id.action_global_to_composeWelcomeFragment)

            } else {
                goToScreenById(R.id.action_global_registration)
            }
        } else {
            // With a token present, a stored country code is required. The !! throws if it is
            // absent.
            val countryCode: String = defaultPrefs.countryCode!!
            // Copied into SettingsHelper so later checks, such as the OpenTransaction branch, read
            // it without touching preferences.
            SettingsHelper.countryCode = countryCode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned view is a ComposeView wrapping RootContent inside AlifTheme, with this
        // fragment passed in. No XML layout is returned here.
        return ComposeView(requireContext()).apply {
            setContent {
                AlifTheme {
                    RootContent(fragment = this@RootFragment)
                }
            }
        }
    }

    /**
     * Callback from UpdateBalanceReceiver, wired up through setListener in balanceListener. It
     * dispatches three refresh intents to MainViewModel, then posts true on
     * LiveBus.changedCardAccount for any other observers.
     */
    override fun messageReceived() {
        homeScreenViewModel.onEventDispatcher(MainIntent.UpdateWallets)
        homeScreenViewModel.onEventDispatcher(MainIntent.UpdateCardStatusAndBalance)
        homeScreenViewModel.onEventDispatcher(MainIntent.LoadCardOrders)
        LiveBus.changedCardAccount.postValue(true)
    }

    /**
     * Called from onViewCreated. It sets the static listener first, so a broadcast that arrives
     * right after registration already has this fragment to call.
     */
    private fun balanceListener() {
        UpdateBalanceReceiver.setListener(this)
        updateBalanceReceiver = UpdateBalanceReceiver()
        val intentFilter = IntentFilter()
        // Only broadcasts carrying exactly this action reach the receiver. With
        // RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered to it.
        intentFilter.addAction("tj.alif.mobi.services.UPDATE_BALANCE")
        ContextCompat.registerReceiver(
            requireContext(),
            updateBalanceReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    /**
     * Returns Compose state that is true while the soft keyboard is shown. It is recomputed on
     * every global layout pass of the current view.
     */
    @Composable
    fun keyboardAsState(): State<Boolean> {
        val keyboardState = remember { mutableStateOf(false) }
        val view = LocalView.current

        // Keyed on the view, so the listener is re-registered if LocalView changes. onDispose
        // removes it when the composable leaves composition.
        DisposableEffect(view) {
            // Tracks IME visibility on every layout pass of the root view
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // Missing root insets compare as not equal to true, so the state reads false
                // instead of failing.
                keyboardState.value = ViewCompat.getRootWindowInsets(view)
                    ?.isVisible(WindowInsetsCompat.Type.ime()) == true
            }
            view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            onDispose {
                view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        }

        return keyboardState
    }

    /**
     * Consumes a pending push payload. It is called from onViewCreated, from the hasNotification
     * observer, and from the PIN-dismissed receiver. Because the payload is cleared before
     * routing, at most one of those calls acts on any given push.
     */
    private fun checkNotification() {
        // Returns while Utils.isLoginFragment is set. The stored payload is left untouched, so a
        // later call can still handle it.
        if (Utils.isLoginFragment) return
        // A non-empty "requestId" preference shows the rating dialog, independent of any push
        // payload. The cast requires the host activity to be HomeActivity.
        if (defaultPrefs.getString("requestId", "").isNotNullOrEmpty()) {
            (requireActivity() as HomeActivity).showRatingDialog()
        }

        val data: String? = defaultPrefs.notificationData

        if (data != null) {
            // The !! throws if the stored JSON cannot be parsed into a message object.
            val pushNotificationMessages = PushNotificationMessages().fromJson(data)!!

            val category = pushNotificationMessages.category
            val badge = defaultPrefs.notificationCount
            // The stored badge count is reduced by the push's badge with no lower bound. For
            // example, a stored 5 and a push badge of 2 leave 3, while a stored 1 and a badge of 3
            // leave -2.
            val value = badge.value - pushNotificationMessages.badge
            badge.value = value
            // Cleared before navigating, so a repeat call to checkNotification finds nothing and
            // does not navigate twice.
            defaultPrefs.notificationData = null
            // One Bundle is shared by every branch. Branches that put nothing in it navigate
            // either with no arguments or with this empty bundle.
            val args = Bundle()
            // The first matching category wins. An unknown category gets no navigation, though the
            // badge update and payload clearing above have already happened.
            when {
                category == CategoryCommands.LockAndForceAppUpdate.name -> {
                    AlifAlert.showNewAppVersionRealesedMessage(requireContext())
                }

                category == CategoryCommands.OpenUISection.name -> {
                    val sectionName = pushNotificationMessages.sectionName
                    when {
                        // Section names are compared case-insensitively using Locale.ROOT. For
                        // example, "TOPUP" or "topup" both match SectionName.topUp. A null
                        // sectionName matches no branch, so nothing opens.
                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.services.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(R.id.action_homeFragment_to_providerFragment)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.transfer.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(R.id.action_homeFragment_to_transferCategoryFragment)
                        }

                        // This section reaches the transfer category screen with the
                        // transferToCard command, the same arguments the transferToCard branch
                        // below sends.
                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.transferFromCardToCard.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString("transferPushCommand", SectionName.transferToCard.name)
                            goToScreenById(
                                R.id.action_homeFragment_to_transferCategoryFragment,
                                args
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.transferToDeposit.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString(
                                "transferCategory",
                                SectionName.transferToDeposit.name
                            )
                            goToScreenById(
                                R.id.action_homeFragment_to_transferCategoryFragment,
                                args
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.transferToAlifMobi.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString(
                                "transferPushCommand",
                                SectionName.transferToAlifMobi.name
                            )
                            goToScreenById(
                                R.id.action_homeFragment_to_transferCategoryFragment,
                                args
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.transferToCard.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString(
                                "transferPushCommand",
                                SectionName.transferToCard.name
                            )
                            goToScreenById(
                                R.id.action_homeFragment_to_transferCategoryFragment,
                                args
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.topUp.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(
                                R.id.action_homeFragment_to_topUpCategoryFragment
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.topUpWithNationalCard.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString(
                                "topUpCategory",
                                SectionName.topUpWithNationalCard.name
                            )
                            goToScreenById(
                                R.id.action_homeFragment_to_topUpCategoryFragment,
                                args
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.topUpWithVisa.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString(
                                "topUpCategory",
                                SectionName.topUpWithVisa.name
                            )
                            goToScreenById(
                                R.id.action_homeFragment_to_topUpCategoryFragment,
                                args
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.qrPayment.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(R.id.action_homeFragment_to_qrScannerFragment)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.qrMap.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString("qrMap", SectionName.qrMap.name)
                            goToScreenById(R.id.action_homeFragment_to_qrScannerFragment, args)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.favorites.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(R.id.action_homeFragment_to_favoriteFragment)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.cards.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            // Passes the still-empty shared bundle.
                            goToScreenById(R.id.action_homeFragment_to_cardAllScreen, args)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.addCard.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString("cardCategory", SectionName.addCard.name)
                            goToScreenById(R.id.action_homeFragment_to_cardFragment, args)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.openAutopaymentDetail.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            // A missing or non-numeric serviceID becomes -1. For example, "17"
                            // gives id 17 and destination "favorites/false/autopayment/17", the
                            // same shape the "/autopayments" deep link builds.
                            val id = pushNotificationMessages.serviceID?.toIntOrNull() ?: -1
                            args.putInt("id", id)
                            args.putString("tab", "autopayment")
                            args.putString(
                                "destination",
                                "favorites/false/autopayment/$id"
                            )
                            goToScreenById(R.id.action_global_toFavorites, args)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.orderCard.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString("cardCategory", SectionName.orderCard.name)
                            goToScreenById(R.id.action_homeFragment_to_cardFragment, args)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.help.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(R.id.action_homeFragment_to_helpFragment)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.personalData.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(R.id.action_homeFragment_to_profileFragment)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.identification.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(
                                R.id.action_homeFragment_to_idendificationFragment
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.onlineIdentification.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(
                                R.id.action_global_onlineIdentificationInfoFragment
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.settings.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(R.id.action_homeFragment_to_settingsFragment)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.myQR.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(R.id.action_homeFragment_to_myQRFragment)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.viewHistory.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putBoolean("init", true)
                            goToScreenById(R.id.action_homeFragment_to_historyFragment, args)
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.newsJournal.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(
                                R.id.action_homeFragment_to_newsAndNotificationsFragment
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.pushHistory.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString("push", SectionName.pushHistory.name)
                            goToScreenById(
                                R.id.action_homeFragment_to_newsAndNotificationsFragment,
                                args
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.cashBack.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            goToScreenById(
                                R.id.action_homeFragment_to_cashBackFragment
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.transferFrom.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString(
                                "transferPushCommand",
                                SectionName.transferFrom.name
                            )
                            goToScreenById(
                                R.id.action_homeFragment_to_transferCategoryFragment,
                                args
                            )
                        }

                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.transferToTcb.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString(
                                "transferPushCommand",
                                SectionName.transferToTcb.name
                            )
                            goToScreenById(
                                R.id.action_homeFragment_to_transferCategoryFragment,
                                args
                            )
                        }

                        // The openWeb section is also sent to the transfer category screen, with
                        // openWeb as the push command.
                        sectionName?.lowercase(Locale.ROOT)?.equals(
                            SectionName.openWeb.name.lowercase(Locale.ROOT)
                        ) == true -> {
                            args.putString(
                                "transferPushCommand",
                                SectionName.openWeb.name
                            )
                            goToScreenById(
                                R.id.action_homeFragment_to_transferCategoryFragment,
                                args
                            )
                        }
                    }

                }

                category == CategoryCommands.OpenServiceProvider.name -> {
                    args.putString("serviceID", pushNotificationMessages.serviceID)
                    goToScreenById(R.id.action_homeFragment_to_providerFragment, args)
                }

                category == CategoryCommands.OpenTransaction.name -> {
                    args.putString("transactionID", pushNotificationMessages.transactionID)
                    val countryCode = SettingsHelper.countryCode
                    // Only UZ opens the plain history-details screen. Every other value, including
                    // a null country code, opens the Tj variant.
                    when {
                        countryCode == CountryCode.UZ.name -> {
                            goToScreenById(R.id.action_homeFragment_to_historyDetailsFragment, args)
                        }
                        else -> {
                            goToScreenById(R.id.action_homeFragment_to_historyDetailsTjFragment, args)
                        }
                    }
                }

                category == CategoryCommands.OpenCashBack.name -> {
                    args.putString("cashBackID", pushNotificationMessages.cashBackID)
                    goToScreenById(R.id.action_homeFragment_to_cashBackDetailFragment, args)
                }

                category == CategoryCommands.OpenCashBackCategory.name -> {
                    args.putString(
                        "cashBackCategoryID",
                        pushNotificationMessages.cashBackCategoryID
                    )
                    goToScreenById(R.id.action_homeFragment_to_cashBackFragment, args)
                }

                category == CategoryEvents.ContactJoined.name -> {
                    args.putString("userPhone", pushNotificationMessages.userPhone)
                    goToScreenById(R.id.action_homeFragment_to_contactsFragment, args)
                }

                category == CategoryCommands.OpenChat.name -> {
                    goToScreenById(R.id.action_global_onlineChat)
                }

                category == CategoryCommands.OpenIdentificationPopup.name -> {
                    Popups.showIdentificationPopup(requireContext())
                }

                category == CategoryEvents.NewAppVersionReleased.name -> {
                    // Observed with viewLifecycleOwner, so the fragment's view must exist when
                    // this branch runs. A code of 200 shows the what's-new slides; a null payload
                    // becomes an empty list. Any other code shows the response message in an
                    // alert.
                    val version = viewModel.versionHistory()
                    version.observe(viewLifecycleOwner) {
                        if (it.code == 200) {
                            val list = it.payload
                            whatsNewAlert(list.orEmpty(), requireContext())
                        } else {
                            AlifAlert.showAlert(requireContext(), "", it.message.orEmpty())
                        }
                    }
                }

                category == CategoryEvents.AppBinding.name -> {
                    // The !! throws if the push has no partner name.
                    tokenizationAlert(pushNotificationMessages.partnerName!!, requireContext())
                }
            }
        }
    }

    /**
     * Routes by URI path only; query parameters are read inside individual branches. "/more",
     * unknown paths and a null URI do nothing, and they leave the activity intent's data in place.
     * Every other branch clears that data, so onResume does not pick up the same link again.
     */
    internal fun handleDeepLinkUri(uri: Uri?, navController: NavHostController) {
        when (uri?.path) {
            "/more" -> Unit
            "/transfersTab" -> {
                // Bottom-tab navigation. It pops back to the graph's start destination while
                // saving state, then restores the tab's saved state. launchSingleTop keeps a
                // second copy of the tab from stacking when it is already on top.
                navController.navigate(BottomBarItem.Payment.direction) {
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
                requireActivity().intent?.data = null
            }

            "/linkCard" -> {
                // The card-action bottom sheet opens only after the PIN dialog has been dismissed.
                // The intent data is cleared immediately, though, not when the sheet opens.
                requireActivity().doOnPinDialogFragmentDismissed {
                    Utils.openCardActionBottomSheet(
                        requireContext(),
                        requireActivity(),
                        findNavController()
                    )
                }

                requireActivity().intent?.data = null
            }

            "/autopayments" -> {
                // A missing or non-numeric "id" becomes -1. For example, id=42 gives destination
                // "favorites/false/autopayment/42".
                val serviceId = uri?.getQueryParameter("id")
                // A missing or non-numeric "id" becomes -1.
                // For example, id=42 gives destination "favorites/false/autopayment/42".
                val id = serviceId?.toIntOrNull() ?: -1
                val args = bundleOf()
                args.putInt("id", id)
                args.putString("tab", "autopayment")
                args.putString("destination", "favorites/false/autopayment/$id")
                goToScreenById(R.id.action_global_toFavorites, args)

                requireActivity().intent?.data = null
            }

            "/tjHistoryTab" -> {
                navController.navigate(BottomBarItem.History.direction) {
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
                requireActivity().intent?.data = null
            }

            "/salom" -> {
                // A missing "option" becomes an empty string. For example, option=chat gives the
                // route Salom.direction + "?action=chat", while no option gives "?action=".
                val action = uri?.getQueryParameter("option") ?: ""
                navController.navigate(BottomBarItem.Salom.direction + "?action=$action") {
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
                requireActivity().intent?.data = null
            }

            "/bank" -> {
                navController.navigate(BottomBarItem.Bank.direction) {
                    popUpTo(navController.graph.findStartDestination().id) {
                        saveState = true
                    }
                    launchSingleTop = true
                    restoreState = true
                }
                requireActivity().intent?.data = null
            }

            "/remoteIdentification" -> {
                // Opens online identification through a global action, not through the tab
                // navController.
                goToScreenById(R.id.action_global_onlineIdentificationInfoFragment)
                requireActivity().intent?.data = null
            }
        }
    }

    /**
     * Handles a pending home-screen widget tap once the PIN dialog is dismissed. It does nothing
     * when the fragment has no activity.
     */
    private fun onWidgetAction() {
        activity?.apply {
            doOnPinDialogFragmentDismissed {
                // toString turns a missing action into "null", which matches none of the three
                // widget constants.
                val action = defaultPrefs.action.toString()
                when {
                    action == AlifMobiWidget.ACTION_PAYMENT_CLICK -> {
                        goToScreenById(R.id.action_homeFragment_to_providerFragment)
                    }

                    action == AlifMobiWidget.ACTION_TRANSFER_CLICK -> {
                        goToScreenById(R.id.action_homeFragment_to_transferCategoryFragment)
                    }

                    action == AlifMobiWidget.ACTION_QR_PAYMENT_CLICK -> {
                        goToScreenById(R.id.action_homeFragment_to_qrScannerFragment)
                    }
                }
                // Reset after every dismissal, whether or not the action matched, so a later
                // resume does not replay the tap.
                defaultPrefs.action = ""
            }
        }
    }

    /**
     * Shows the open-account modal only while state.openNeedAccountsSheet is true. Its button
     * calls closeAndNavigateBank, which the caller supplies.
     */
    @Composable
    internal fun SheetContent(state: RootUiState, closeAndNavigateBank: () -> Unit) {
        if (state.openNeedAccountsSheet) {
            val title = stringResource(R.string.open_account_popup_title)
            val description = stringResource(R.string.open_account_popup_desc)
            val buttonTitle = stringResource(R.string.deposits_open_account_button)
            AlertInfoModalCard(
                title = title,
                description = description,
                icon = R.drawable.ic_alert_in_modal,
                accessClicked = Pair(
                    closeAndNavigateBank,
                    buttonTitle,
                )
            )
        }
    }

    /**
     * Tries the market: scheme first. If no app handles it, the ActivityNotFoundException path
     * opens the store's web page instead. The fallback call has no try of its own.
     */
    private fun openAppOnPlayStore() {
        try {

            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + requireActivity().packageName)
                )
            )// Fetch Google Play Store app, if installed
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().packageName)
                )
            )// Fetch web version of G Play
        }
    }

    /**
     * Builds a new receiver on every call. onResume calls this each time, and onPause unregisters
     * it, so only one receiver is registered between the two.
     */
    private fun registerPopupReceiver() {
        // Используем IntentFilter для задания фильтра по действию PIN_SCREEN_DISMISSED
        val filter = IntentFilter("tj.alif.mobi.services.PIN_SCREEN_DISMISSED")
        popupReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Когда приёмник получает Broadcast с действием PIN_SCREEN_DISMISSED, проверяем уведомления.
                checkNotification()
                // The update check runs only when the stored country code is TJ. checkNotification
                // runs for every country.
                if (defaultPrefs.countryCode == CountryCode.TJ.name) remoteConfig()
            }
        }
        ContextCompat.registerReceiver(
            requireContext(),
            popupReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Fetches remote config, activates it, then reads the "appVersion" JSON into UpdateAppModel to
     * decide whether to open the update screen. The minimum fetch interval of 30 seconds lets
     * calls inside that window reuse cached values.
     */
    private fun remoteConfig() {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings { minimumFetchIntervalInSeconds = 30 }

        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetch().addOnCompleteListener { task ->

            if (task.isSuccessful) {
                remoteConfig.activate().addOnCompleteListener { activateTask ->
                    val data = remoteConfig.getString("appVersion")
                    // A blank value means there is no update info, so the check stops here.
                    if (data.isBlank()) return@addOnCompleteListener
                    try {
                        val updateAppModel = Gson().fromJson(data, UpdateAppModel::class.java)
                        // When isImportant is true, the screen opens on every check. When it is
                        // false, a per-day counter limits it. When it is null, or the model is
                        // null, nothing happens.
                        when (updateAppModel?.isImportant) {
                            true -> {
                                // The version is stringified and parsed as a Double, with
                                // non-numeric values treated as 0.0. For example, "3860" becomes
                                // 3860.0 and passes, while "abc" becomes 0.0 and never passes.
                                if ((updateAppModel.version.toString().toDoubleOrNull() ?: 0.0) > 3859
                                ) {
                                    goToScreenById(
                                        R.id.action_to_show_update_app, bundleOf(
                                            "updateApp" to updateAppModel
                                        )
                                    )
                                }
                            }

                            false -> {
                                // The first check on a new day stores today's date, may show the
                                // screen, and sets the counter to 1. Later checks that day run the
                                // else branch below.
                                if (defaultPrefs.setLastResetDate != LocalDate.now().toString()
                                ) {
                                    defaultPrefs.setLastResetDate = LocalDate.now().toString()
                                    if ((updateAppModel.version.toString().toDoubleOrNull() ?: 0.0) > 3859
                                    ) {
                                        goToScreenById(
                                            R.id.action_to_show_update_app, bundleOf(
                                                "updateApp" to updateAppModel
                                            )
                                        )
                                    }
                                    defaultPrefs.getAndIncrementCountUpdateAppDialog = 1
                                } else {
                                    // Same-day trace: the first check sets the counter to 1. The
                                    // second check passes 1 < 2, may show the screen, and sets it
                                    // to 2. The third check fails, so at most two prompts appear
                                    // per day. The counter advances even when the version check
                                    // fails.
                                    if (defaultPrefs.getAndIncrementCountUpdateAppDialog < 2
                                    ) {
                                        if ((updateAppModel.version.toString().toDoubleOrNull() ?: 0.0) > 3859
                                        ) goToScreenById(
                                            R.id.action_to_show_update_app, bundleOf(
                                                "updateApp" to updateAppModel
                                            )
                                        )
                                        defaultPrefs.getAndIncrementCountUpdateAppDialog = defaultPrefs.getAndIncrementCountUpdateAppDialog + 1
                                    }
                                }
                            }

                            else -> {}
                        }
                    } catch (e: Exception) {
                        // Malformed JSON or any other failure inside this block is only logged. No
                        // dialog opens.
                        Log.e("updateAppLog", "exception: ${e.message} ")
                    }
                }
            }
        }
    }

    /**
     * The order here is: register the PIN-dismissed receiver, handle any widget action, then hand
     * the deep link to the view model.
     */
    override fun onResume() {
        super.onResume()
        registerPopupReceiver()
        onWidgetAction()
        val deepLink = requireActivity().intent?.data
        val pendingDeepLink = (activity as HomeActivity).deepLinkIntent?.data
        // A pending deep link kept on HomeActivity takes precedence over the activity intent's
        // data. It is cleared right after, so it is delivered once.
        viewModel.setDeepLinkUri(pendingDeepLink ?: deepLink)
        (activity as HomeActivity).deepLinkIntent = null
    }

    /**
     * Sends the user's tokenization consent for the stored wallet number and shows the response
     * message in an alert. The !! throws if no wallet number is stored.
     */
    private fun sendTokenizationAccessReq(isConfirmed: Boolean) {
        val phoneNumber = defaultPrefs.walletNumber!!
        val tokenizationResponse = viewModel.accessTokenization(phoneNumber, isConfirmed)
        tokenizationResponse.observe(viewLifecycleOwner) {
            AlifAlert.showAlert(requireContext(), message = it.message)
        }
    }

    /**
     * OK sends consent as true and Cancel sends false. Each button also dismisses the dialog.
     */
    private fun tokenizationAlert(partnerName: String, context: Context) {
        val bindingDialog = DialogAccessTokenizationBinding.inflate(LayoutInflater.from(context))
        val alertDialog = AlertDialog.Builder(requireContext())

        val alert = alertDialog.setView(bindingDialog.root).setTitle("").show()
        bindingDialog.accessTokenizationDialogOKTv.setOnClickListener {
            sendTokenizationAccessReq(true)
            alert.dismiss()
        }
        bindingDialog.accessTokenizationDialogCancelTv.setOnClickListener {
            sendTokenizationAccessReq(false)
            alert.dismiss()
        }
    }

    /**
     * Shows the version-history slides in a pager with a bound page indicator. Close only
     * dismisses the dialog, while the other button opens the store listing and then dismisses it.
     */
    private fun whatsNewAlert(data: List<VersionHistoryPayload>, context: Context) {
        val bindingDialog = AlertWhatsNewBinding.inflate(LayoutInflater.from(context))
        val alertDialog = AlertDialog.Builder(requireContext())

        val alert = alertDialog.setView(bindingDialog.root).setTitle("").show()

        val customPagerAdapter = CustomPagerAdapter(requireContext(), data)

        bindingDialog.sliderViewPager.adapter = customPagerAdapter
        bindingDialog.indicator.setViewPager(bindingDialog.sliderViewPager)
        bindingDialog.guestDialogCloseBtn.setOnClickListener {
            alert.dismiss()
        }
        bindingDialog.whatNewButton.setOnClickListener {
            openAppOnPlayStore()
            alert.dismiss()
        }
    }

    /**
     * Asks HomeActivity to show the status bar each time the fragment starts. The cast requires
     * that host.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as HomeActivity).statusBarVisibility(true, true)
    }

    /**
     * Hides the activity's blocking progress bar if that view exists, then unregisters the balance
     * receiver. Any exception, for example from unregistering twice, is ignored.
     */
    override fun onStop() {
        super.onStop()
        val blockUiView: FrameLayout? = requireActivity().findViewById(R.id.blockUiView)
        val progressBar: View? = blockUiView?.findViewById(R.id.blockUiProgressBar)
        progressBar?.visibility = View.GONE
        if (updateBalanceReceiver != null) {
            try {

                requireActivity().unregisterReceiver(updateBalanceReceiver)

            } catch (e: Exception) {
                // The receiver may already be unregistered
            }
        }
    }

    /**
     * Unregisters both receivers in one try. popupReceiver is removed first, so a failure on
     * actionReceiver still leaves it unregistered. The failure is only printed.
     */
    override fun onPause() {
        if (popupReceiver != null) {
            try {
                requireContext().unregisterReceiver(popupReceiver)
                requireActivity().unregisterReceiver(actionReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onPause()
    }

    /**
     * Stores the bottom navigation's selected item id under "savedFragment".
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("savedFragment", binding.bottomNavView.selectedItemId)
    }

    /**
     * Sets the double-back-to-exit behavior and registers the balance receiver. It then handles
     * notifications in two ways: through the hasNotification observer whenever the flag turns
     * true, and once directly for any payload stored before the view existed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        finishAppOnDoubleBackPressed()
        balanceListener()
        viewModel.hasNotification.observe(viewLifecycleOwner) {
            // checkNotification runs before updateNotification is asked of the view model, and
            // only when the flag is true.
            if (it) {
                checkNotification()
                viewModel.updateNotification()
            }
        }
        checkNotification()
    }

    companion object
}
