/*
 * Shows a full-screen Compose dialog for a mini app's payment, where a screen state held in the
 * composition picks what is drawn. The Payment, BML and Salom screens draw inside the dialog and
 * change that state to move on. The other states hand a screen name to onRedirectToNativeScreen
 * and dismiss. paymentStateModel is shared between PaymentScreen and the web handoff. The plugin
 * call, when present, is resolved in onDismiss, so the page's call gets an answer however the
 * dialog closes.
 */
package tj.alif.mobi.feature.miniapp.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.getcapacitor.PluginCall
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.feature.miniapp.R

@AndroidEntryPoint(DialogFragment::class)
class PaymentMethodDialog(
    private val pluginCall: PluginCall? = null,
    private val miniAppId: String? = null,
    private val storeId: String? = null,
    private val onRedirectToNativeScreen: ((getScreenName: String, data: PaymentModel?) -> Unit)? = null
) : Hilt_PaymentMethodDialog() {

    /**
     * Lives on the fragment rather than in the composition, so a value PaymentScreen stores
     * survives the state switch and can still be read by the WebPaymentScreen branch.
     */
    private val paymentStateModel: MutableState<PaymentModel?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only affects the dialog if it runs before the dialog is built, which happens
        // after onCreate, so it must stay in this method.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_MaterialComponents)
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the dialog has neither the
        // page's call nor the host's callback, so it closes.
        if (onRedirectToNativeScreen == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog's layout is only this ComposeView, with no XML to inflate.
        return ComposeView(requireActivity()).apply {
            // Disposes the composition with the fragment's view, so the remembered screen state
            // below is dropped when the view is destroyed and starts again at Payment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The child screens receive this state and set its value to navigate, and each new
                // value recomposes the when below. A null miniAppId reaches them as the text
                // "null" through toString().
                val paymentScreenState = remember { mutableStateOf<PaymentScreenState>(PaymentScreenState.Payment) }

                AlifTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(AlifTheme.colors.background)
                            .padding(bottom = 50.dp)
                    ){
                        // Handoff branches run their callback during composition. If the callback
                        // is null, nothing is handed off and the dialog still dismisses.
                        when (paymentScreenState.value) {
                            PaymentScreenState.Payment -> PaymentScreen(
                                miniAppId.toString(),
                                paymentScreenState,
                                pluginCall,
                                paymentStateModel
                            )

                            PaymentScreenState.BmlConditionScreen -> BmlConditionScreen(
                                paymentScreenState,
                                miniAppId.toString(),
                                pluginCall
                            )

                            PaymentScreenState.SalomConditionScreen -> SalomConditionScreen(
                                paymentScreenState,
                                miniAppId.toString(),
                                storeId,
                                pluginCall
                            )

                            PaymentScreenState.WebPaymentScreen -> {
                                // Only WEB_KIT gets data: the model of the 203 or 303 answer that
                                // PaymentScreen held before it moved here.
                                onRedirectToNativeScreen?.invoke("WEB_KIT", paymentStateModel.value)
                                // Dismissing after invoke lets the host get the screen name before
                                // onDismiss resolves the plugin call.
                                dismiss()
                            }

                            PaymentScreenState.NasiaOnboardingScreen -> {
                                onRedirectToNativeScreen?.invoke(
                                    "INSTALLMENT_ONBOARDING",
                                    null
                                )
                                dismiss()
                            }

                            PaymentScreenState.MyIdScreen -> {
                                onRedirectToNativeScreen?.invoke("MY_ID", null)
                                dismiss()
                            }

                            PaymentScreenState.AddCard -> {
                                onRedirectToNativeScreen?.invoke("LINK_CARD", null)
                                dismiss()
                            }

                            // Close hands nothing to the host. The page still gets its resolve
                            // through onDismiss.
                            PaymentScreenState.Close -> {
                                dismiss()
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resolves with no data whichever branch closed the dialog. When the dialog was built
        // without a call, for example after re-creation by the system, this does nothing.
        pluginCall?.resolve()
    }
}
