/*
 * Hosts a Compose QR scanner screen and turns the intents it emits into navigation, while also
 * reacting to profile data from the same view model. Scanner callbacks go through
 * navigationIntentHandler, which maps each intent type to a navigation action with its bundle
 * arguments. Profile results arrive through an observer registered in onCreate, which shows a MyID
 * dialog, posts an invoice result, or posts an installment result and leaves the screen.
 * setListener must be called before a Permission intent arrives, because permissionListener is
 * lateinit.
 */
package tj.alif.mobi.showqr

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.Popups
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.installment.invoice.InvoiceListRequest
import tj.alif.mobi.core.model.qr.Intent
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.uz.myid.data.common.MyIDType
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.qr.PermissionChangedListener
import tj.alif.mobi.showqr.presentation.intent.QrIntent
import tj.alif.mobi.showqr.presentation.qr.QrScannerRoute
import tj.alif.mobi.showqr.presentation.qr.QrViewModel
import tj.alif.mobi.showqr.presentation.uiState.CameraState

@AndroidEntryPoint(Fragment::class)
class QrScannerUzFragment : Hilt_QrScannerUzFragment() {

    /**
     * Scoped to this fragment, so the Compose UI and the profile observer share one QrViewModel
     * instance.
     */
    private val qrViewModel: QrViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AlifTheme {
                QrScannerRoute.QrScannerMain(qrViewModel) {
                    navigationIntentHandler(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // posResultObserver is a property initialized during construction, so it already exists
        // here even though it is declared further down. The fragment itself is the lifecycle
        // owner, so the observer is attached once per fragment instance rather than once per view.
        qrViewModel.getProfileData().observe(this, posResultObserver)
    }

    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).statusBarVisibility(true, true)
    }

    /**
     * Public entry point that lets the host change camera state by sending an intent to the view
     * model.
     */
    fun changeCameraState(state: CameraState) {
        qrViewModel.intentController(QrIntent.UpdateCameraState(state))
    }

    private fun navigationIntentHandler(intent: Intent) {
        // Inside this block, bare navigateSafe calls resolve against the nav controller.
        with(findNavController()) {
            when (intent) {
                is Intent.TopUpMobi -> {
                    navigateSafe(
                        R.id.action_showQrMainFragment_to_topUpToAlifMobiSecondFragment,
                        bundleOf("account" to intent.account, "fromQrScanner" to intent.fromScanner)
                    )
                }
                is Intent.OpenQr -> {
                    navigateSafe(
                        R.id.action_showQrMainFragment_to_qrPaymentFragment,
                        bundleOf("qrData" to intent.qrData)
                    )
                }
                is Intent.OpenCardInitial -> {
                    navigateSafe(
                        R.id.action_showQrMainFragment_to_transferToCarInitialFragment,
                        bundleOf("cardId" to intent.cardId)
                    )
                }
                is Intent.NoBillingPayment -> {
                    navigateSafe(
                        R.id.action_showQrMainFragment_to_noBillingPaymentFragment,
                        bundleOf(
                            "noBilling" to intent.noBilling,
                            "storeId" to intent.storeId

                        )
                    )
                }

                is Intent.OpenDeepLink -> {
                    // If no destination in the graph matches the parsed link, navigate throws and
                    // the exception is only printed, so the scanner stays on screen.
                    try {

                        this@QrScannerUzFragment.findNavController().navigate(Uri.parse(intent.link))
                    } catch (e: Exception) {

                        e.printStackTrace()
                    }
                }

                // Handled elsewhere; nothing to navigate to here
                is Intent.AttoPayment -> Unit

                Intent.NavigateUp -> findNavController().navigateUp()

                Intent.OpenAddCard -> navigateSafe(R.id.action_global_addCardFragment)

                is Intent.BmlPayment -> {
                    navigateSafe(
                        R.id.action_showQrMainFragment_to_bmlFragment,
                        bundleOf(
                            "noBilling" to intent.noBilling,
                            "storeId" to intent.storeId,
                            "rightType" to intent.rightType
                        )
                    )
                }

                // Throws if setListener was never called, since permissionListener has no default
                // value.
                Intent.Permission -> permissionListener.onPermissionChanged(false)

                else -> Unit
            }
        }
    }

    /**
     * first holds the invoice request and second holds the profile result. Only code 200 with
     * non-null profileData is handled. For example, code 200 with limitsProfileId 7 posts
     * profile.first under "invoice" and navigates up. Any other code shows the message instead.
     */
    private val posResultObserver: Observer<Pair<InvoiceListRequest, ProfileResultData>> =
        Observer { profile ->
            if (profile.second?.code == 200 && profile.second?.profileData != null) {
                when (profile.second?.profileData?.limitsProfileId) {
                    // When limitsProfileId is 6, the dialog's callback starts MyID navigation. The
                    // dialog is then dismissed 300 ms later in lifecycleScope, so the delayed
                    // dismiss is cancelled if the fragment is destroyed first.
                    6 -> {
                        Popups.showMyIdFullDialog(
                            requireContext(),
                            MyIDType.QR_INSTALLMENT
                        ) { dialog: Dialog ->
                            goToScreenById(R.id.action_global_MyIdFragment)
                            lifecycleScope.launch {
                                delay(300)
                                dialog.dismiss()
                            }
                        }
                    }

                    7 -> {
                        // The result is set on the activity's fragment manager, so any listener
                        // registered there for key "invoice" receives it. It is posted before
                        // navigateUp.
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "invoice",
                            bundleOf("invoice" to profile.first)
                        )
                        findNavController().navigateUp()
                    }

                    else -> {
                        // This branch also covers a null limitsProfileId. The empty bundle acts
                        // only as a signal under key "installment".
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "installment",
                            bundleOf()
                        )
                        findNavController().navigateUp()
                    }
                }
            } else {
                // A null message is shown as the text "null", because toString is called on the
                // nullable value.
                AlifAlert.showAlert(requireContext(), message = profile.second?.message.toString())
            }
        }

    private lateinit var permissionListener: PermissionChangedListener

    fun setListener(listener: PermissionChangedListener) {
        permissionListener = listener
    }
}
