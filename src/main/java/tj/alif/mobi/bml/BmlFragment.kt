/*
 * Hosts a Compose screen driven by MainViewModel and turns the MainIntent values it emits into
 * navigation: the screen calls navigationHandler, which opens the condition, card, MyID or payment
 * result destinations, or hands an empty "installment" result back before going up. Once the view
 * exists, it listens for fragment results: "Error" counts a MyID attempt and shows the error
 * sheet, and "ResultCode" sends the returned code to the view model as an UpdateProfile intent.
 */
package tj.alif.mobi.bml

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.bml.presentation.action.MainIntent
import tj.alif.mobi.bml.presentation.bml.MainRoute
import tj.alif.mobi.bml.presentation.bml.MainViewModel
import tj.alif.mobi.common.Popups
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentConfirmModel
import tj.alif.mobi.core.model.requisite.common.toPaymentConfirmationData
import tj.alif.mobi.core.ui.helpers.navigateSafe
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.installment.presentation.dialogs.MyIdErrorBottomSheet

@AndroidEntryPoint(Fragment::class)
class BmlFragment : Hilt_BmlFragment() {
    private val viewModel: MainViewModel by viewModels()

    private fun navigationHandler(intent: MainIntent) {
        when (intent) {
            is MainIntent.OpenCondition -> {
                // The destination reads these keys. "isBml" is always true here, because this is
                // the only intent that builds this bundle.
                val args = bundleOf(
                    "card" to intent.cardData,
                    "noBillingPayload" to intent.noBillingPayload,
                    "amount" to intent.amount,
                    "confirm" to intent.confirmModel,
                    "storeId" to intent.storeId,
                    "isBml" to true
                )
                findNavController().navigateSafe(R.id.action_bmlFragment_to_bmlConditionFragment, args)
            }
            MainIntent.OpenAddCard -> {
                findNavController().navigateSafe(R.id.action_global_addCardFragment)
            }

            is MainIntent.OpenMyId -> {
                findNavController().navigateSafe(R.id.action_global_MyIdFragment)
            }

            is MainIntent.NavigateInstallment -> {
                // The empty "installment" result is only a signal. It is set before navigateUp, so
                // whichever fragment listens for that key receives it once it is back on screen.
                setFragmentResult("installment", bundleOf())
                findNavController().navigateUp()
            }

            is MainIntent.OpenPaymentResult -> {
                val bundle = bundleOf("hasCurrency" to true)
                val paymentConfirmModel = PaymentConfirmModel().apply {
                    data =
                        ArrayList(intent.paymentConfirmData.map { paymentData ->
                            paymentData.toPaymentConfirmationData(requireContext())
                        })
                    // Currency and amount come from the view model's current UI state at the
                    // moment of navigation, not from the intent. If no method is selected, the
                    // currency is an empty string.
                    currency = viewModel.uiState.value.selectedMethod?.currency.orEmpty()
                    amount = Utils.removeTailZeros(viewModel.uiState.value.amount)
                }
                bundle.putParcelable("paymentConfirmModel", paymentConfirmModel)
                findNavController().navigateSafe(R.id.action_bmlFragment_to_paymentResultFragment, bundle)
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AlifTheme {
                // Passing ::navigationHandler lets the screen send intents back to this fragment.
                // The view model stays free of NavController.
                MainRoute.MainScreenContent(viewModel, ::navigationHandler)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Opens the soft keyboard as soon as the view is created.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        setFragmentResultListener("Error") { _, _ ->
            tj.alif.mobi.utils.Utils.myIdTryCount++
            MyIdErrorBottomSheet(
                tj.alif.mobi.utils.Utils.myIdTryCount,
                {
                    Popups.showMyIdAlert(requireContext(), getString(R.string.myid_dialog_desc)) {
                        findNavController().navigateSafe(R.id.action_global_MyIdFragment)
                    }
                },
                {
                    setFragmentResult("installment", bundleOf())
                    findNavController().navigateUp()
                }
            ).show(childFragmentManager, "identificationMyId")
        }

        // If the result has no "code", getString returns null, and JSONObject.put with a null
        // value leaves "code" out of res.
        setFragmentResultListener("ResultCode") { k, result ->
            val responseCode = result.getString("code")
            val res = JSONObject().apply {
                put("code", responseCode)
            }
            viewModel.eventDispatcher(MainIntent.UpdateProfile(res))
        }
    }

}
