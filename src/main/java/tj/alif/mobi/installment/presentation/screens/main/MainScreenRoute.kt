/*
 * Renders the installment main screen and turns events from the view model's UI state, LiveBus
 * streams and fragment results into navigation. The composable reads MainUiState from a StateFlow,
 * draws MainsScreenContent inside a swipe-to-refresh container, and uses LaunchedEffect blocks
 * keyed on state flags to navigate. After most of those navigations it dispatches
 * MainIntent.CloseAllNavigation. Two controllers are used: navController for installment Compose
 * routes, and the view's fragment NavController for global action IDs. Arguments travel by writing
 * to the current back stack entry's savedStateHandle, so each write must come before its navigate
 * call.
 */
package tj.alif.mobi.installment.presentation.screens.main

import android.app.Activity
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.Popups
import tj.alif.mobi.core.model.enums.SectionName
import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.utils.EventObserver
import tj.alif.mobi.core.model.utils.LiveBus
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.installment.presentation.dialogs.MyIdErrorBottomSheet
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens
import tj.alif.mobi.installment.presentation.viewmodels.InstallmentMainViewModel
import tj.alif.mobi.installment.presentation.viewmodels.intents.MainIntent
import tj.alif.mobi.installment.presentation.viewmodels.uistates.MainUiState
import tj.alif.mobi.mixpanel.MixPanelEvents
import tj.alif.mobi.mixpanel.MixPanelHelper
import tj.alif.mobi.ui.InstallmentFragment
import tj.alif.mobi.utils.Utils

object MainScreenRoute {

    /**
     * The optional bundle is read only for an "invoice" entry, which is consumed once below.
     */
    @Composable
    fun Content(
        viewModel: InstallmentMainViewModel,
        navController: NavController,
        bundle: Bundle? = null
    ) {
        // collectAsState makes this function recompose on every new MainUiState. The plain
        // statements below that are not wrapped in effects therefore run again on each
        // recomposition.
        val uiState: MainUiState = viewModel.uiState.collectAsState().value
        // The cast throws a ClassCastException if the composition is hosted by a Context that is
        // not an Activity.
        val activity = LocalContext.current as Activity
        val view = LocalView.current
        // This is the fragment-level NavController found from the host view. It serves global
        // action IDs, not the installment Compose routes handled by navController.
        val uiNavController = view.findNavController()
        // findFragment throws if the view is not inside an InstallmentFragment. parentFragment can
        // be null, which is why both result listeners below are null-safe calls.
        val fragment = view.findFragment<InstallmentFragment>().parentFragment

        // This reads a MiniAppPayload left under "miniAppPayload" on the fragment graph's current
        // entry. It is null when nothing was stored.
        val mainScreenPayload = view.findNavController().currentBackStackEntry
            ?.savedStateHandle?.get<MiniAppPayload?>("miniAppPayload")

        // The dialog opens only while no MyID error has been counted. Because this runs during
        // composition, it is evaluated again on every recomposition while the payload stays in the
        // handle.
        if (mainScreenPayload != null && Utils.myIdTryCount == 0) {
            view.findNavController().navigateSafe(
                R.id.action_homeFragment_to_miniAppDialogFragment,
                bundleOf("miniAppPayload" to mainScreenPayload)
            )
        }

        // This is called with true on every composition of the screen.
        Utils.setBottomBarState(activity, true)

        val lifecycleOwner = LocalLifecycleOwner.current
        // Keying on lifecycleOwner registers the observer once per owner. onDispose removes it, so
        // recompositions do not stack duplicate observers on the shared LiveBus stream.
        DisposableEffect(lifecycleOwner) {
            // The invoice is stored under "invoice" on the current entry before navigating. After
            // navigate, that entry becomes the previous one for the QR payment screen.
            val nasiaObserver = EventObserver { result: InvoiceListRequest ->
                navController.currentBackStackEntry?.savedStateHandle?.set("invoice", result)
                navController.navigate(InstallmentScreens.InvoiceListQRPayment.route)
            }
            LiveBus.nasiaEventLiveData.observe(lifecycleOwner, nasiaObserver)
            onDispose { LiveBus.nasiaEventLiveData.removeObserver(nasiaObserver) }
        }

        // The invoice is removed from the bundle once it has been copied. Later recompositions
        // with the same bundle then fail containsKey and do not navigate again. The cast throws if
        // the stored value is missing or of another type.
        if (bundle?.containsKey("invoice") == true) {
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "invoice",
                bundle.getSerializable("invoice") as InvoiceListRequest
            )
            bundle.remove("invoice")
            navController.navigate(InstallmentScreens.InvoiceListQRPayment.route)
        }

        // On any language change, merchant categories, the installment app and FAQs are all
        // requested again.
        DisposableEffect(lifecycleOwner) {
            val languageObserver = Observer<Any?> {
                viewModel.getMerchantCategory()
                viewModel.getInstallmentApp()
                viewModel.fetchFaqs()
            }
            LiveBus.changedLanguageData.observe(lifecycleOwner, languageObserver)
            onDispose { LiveBus.changedLanguageData.removeObserver(languageObserver) }
        }

        // Each "Error" result raises the shared Utils.myIdTryCount. Results one and two show the
        // error sheet with the current count. The third result (count 3) and any later one skip
        // the sheet and open manual passport entry. Re-registering under the same key on
        // recomposition replaces the earlier listener.
        fragment?.setFragmentResultListener("Error") { _, _ ->
            Utils.myIdTryCount++
            if (Utils.myIdTryCount >= 3) {
                navController.navigate(InstallmentScreens.CustomPassportID.route)
            } else {
                // The first callback repeats MyID through the alert and the global MyID action.
                // The second callback asks the view model for another identification path.
                MyIdErrorBottomSheet(
                    Utils.myIdTryCount,
                    {
                        Popups.showMyIdAlert(activity, activity.getString(R.string.myid_dialog_desc)) {
                            uiNavController.navigateSafe(
                                R.id.action_global_MyIdFragment
                            )
                        }
                    },
                    {
                        viewModel.onEventDispatcher(MainIntent.RequestToIdentification)
                    }
                ).show(fragment.childFragmentManager, "identificationMyId")
            }
        }

        // The "code" string from the result bundle is wrapped as a JSON object such as {"code":
        // "abc"}. If the bundle has no code, org.json's put with null leaves the object empty.
        fragment?.setFragmentResultListener("ResultCode") { _, bundle ->
            viewModel.onEventDispatcher(MainIntent.Identification(JSONObject()
                .put(
                    "code",
                    bundle.getString("code")
                )))
        }

        val isSwipeEnabled = uiState.swipeEnableState

        // Pulling down dispatches MainIntent.Update. Whether a pull is allowed follows
        // uiState.swipeEnableState, and the remembered refresh state starts as not refreshing.
        SwipeRefresh(
            state = rememberSwipeRefreshState(false),
            onRefresh = { viewModel.onEventDispatcher(MainIntent.Update) },
            modifier = Modifier.fillMaxSize(),
            swipeEnabled = isSwipeEnabled,
            indicator = { state, trigger ->
                SwipeRefreshIndicator(state, trigger)
            },
        ) {
            // Screen events from the content are sent straight to the view model's
            // onEventDispatcher. The fragment NavController is passed in for actions that leave
            // the Compose graph.
            MainsScreenContent(
                paddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                uiState = uiState,
                viewModel = viewModel,
                viewNavController = uiNavController,
                eventDispatcher = viewModel::onEventDispatcher
            )
        }

        // The sign-out confirmation stays composed while logOutDialogState is true. Confirming
        // sends LogOut and dismissing sends CloseLogOut.
        if (uiState.logOutDialogState) {
            ConfirmAlertDialog(
                title = stringResource(id = R.string.menu_sign_out),
                description = stringResource(id = R.string.menu_sign_out_message),
                positiveButtonText = stringResource(id = R.string.reset_pin_exit),
                negativeButtonText = stringResource(id = R.string.cancel),
                onConfirmClick = {
                    viewModel.onEventDispatcher(MainIntent.LogOut)
                },
                onDismissClick = {
                    viewModel.onEventDispatcher(MainIntent.CloseLogOut)
                }
            )
        }

        // The effect restarts whenever the flag changes but navigates only on true. A change back
        // to false does nothing.
        LaunchedEffect(uiState.logOutState) {
            if (uiState.logOutState) {
                uiNavController.navigateSafe(R.id.action_global_registration)
            }
        }

        LaunchedEffect(uiState.openApplicationsState) {
            if (uiState.openApplicationsState) {
                // The route here is the enum constant's name string, not an InstallmentScreens
                // route.
                navController.navigate(SectionName.nasiyaApplications.name)
                viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
            }
        }

        LaunchedEffect(uiState.openCreditsState) {
            if (uiState.openCreditsState) {
                // The credits list is passed under the "installment" key before opening the
                // credits screen.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "installment",
                    uiState.credits
                )
                navController.navigate(InstallmentScreens.Credits.route)
                viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
            }
        }

        LaunchedEffect(uiState.openCreditDetailState) {
            if (uiState.openCreditDetailState) {
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "installment",
                    uiState.credits
                )
                // The credit ID is appended as a path segment. For example, a selectedCreditId of
                // 42 gives the CreditDetail route followed by "/42".
                navController.navigate(InstallmentScreens.CreditDetail.route + "/" + uiState.selectedCreditId)
                viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
            }
        }

        LaunchedEffect(uiState.openSelectedMerchantState) {
            if (uiState.openSelectedMerchantState) {
                // Both the merchant data and the selected tag ID are written before navigate, so
                // the merchant screen's previous entry holds both.
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "category",
                    uiState.merchants
                )
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    "selectedTag",
                    uiState.selectedTagId
                )
                navController.navigate(InstallmentScreens.MerchantMain.route)
                viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
            }
        }

        // The effect reruns each time requirementStep changes, and each case maps one pending
        // requirement to its screen. The questionnaire, phones and card cases pass "step" values
        // 1, 2 and 3.
        LaunchedEffect(uiState.requirementStep) {
            when (uiState.requirementStep) {
                Requirements.QUESTIONNAIRE -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "step",
                        1
                    )
                    navController.navigate(InstallmentScreens.QUESTION.route)
                    viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
                }
                Requirements.PHONES -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "step",
                        2
                    )
                    navController.navigate(InstallmentScreens.CONTACTS.route)
                    viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
                }
                Requirements.CARD -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "step",
                        3
                    )
                    navController.navigate(InstallmentScreens.Cards.route)
                    viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
                }
                // REVIEW only submits for review. It neither navigates nor dispatches
                // CloseAllNavigation.
                Requirements.REVIEW -> {
                    viewModel.onEventDispatcher(MainIntent.SendToReview)
                }
                // The three passport requirements share RequiredFiles with isPassport true. The
                // ID-passport group below uses the same screen with false.
                Requirements.PASSPORT_PHOTO,
                Requirements.PASSPORT_ADDRESS,
                Requirements.PASSPORT_FACE -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "requirements",
                        uiState.requirements
                    )
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "isPassport",
                        true
                    )
                    navController.navigate(InstallmentScreens.RequiredFiles.route)
                    viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
                }
                Requirements.ID_PASSPORT_FRONT,
                Requirements.ID_PASSPORT_BACK,
                Requirements.ID_PASSPORT_FACE -> {
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "requirements",
                        uiState.requirements
                    )
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "isPassport",
                        false
                    )
                    navController.navigate(InstallmentScreens.RequiredFiles.route)
                    viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
                }
                // The success screen is opened first, then review and navigation reset are
                // dispatched in that order.
                Requirements.SUCCESS -> {
                    navController.navigate(InstallmentScreens.IdentificationSuccess.route)
                    viewModel.onEventDispatcher(MainIntent.SendToReview)
                    viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
                }
                Requirements.MANUAL_IDENTIFICATION -> {
                    navController.navigate(InstallmentScreens.CustomPassportID.route)
                    viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
                }
                // The alert is only shown here; navigation to MyID and the Mixpanel "success"
                // event run only when its callback fires. CloseAllNavigation is sent immediately,
                // without waiting for the alert.
                Requirements.MY_ID -> {
                    Popups.showMyIdAlert(activity, activity.getString(R.string.myid_dialog_desc)) {
                        uiNavController.navigateSafe(R.id.action_global_MyIdFragment)
                        MixPanelHelper.sendSingleEvent(
                            MixPanelEvents.MyID_IDENTIFICATION_PASS.value,
                            "success"
                        )
                    }
                    viewModel.onEventDispatcher(MainIntent.CloseAllNavigation)
                }
                else -> {}
            }
        }
    }
}
