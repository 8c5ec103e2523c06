/*
 * Hosts the invoice payment Compose screen inside a Hilt-enabled fragment. The PaymentData taken
 * from the arguments is passed to InvoicePayScreen along with a callback that turns
 * InvoiceNavigation intents into navigation actions. For a successful payment, the callback
 * chooses the destination by whether the intent carries a URL.
 */
package tj.alif.mobi.payment.integration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.alifservices.presentation.model.intent.InvoiceNavigation
import tj.alif.mobi.alifservices.presentation.screens.invoice.InvoicePayScreen
import tj.alif.mobi.common.extensions.goToScreenById
import tj.alif.mobi.core.model.payment.PaymentData
import tj.alif.mobi.core.ui.theme.AlifTheme

@AndroidEntryPoint(Fragment::class)
class InvoicePayContainer : Hilt_InvoicePayContainer() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(requireContext())
        // Null when the arguments or the paymentData entry are absent; the screen receives it as
        // is.
        val data = arguments?.getParcelable<PaymentData?>("paymentData")
        composeView.setContent {
            AlifTheme {
                InvoicePayScreen(data) { intent ->
                    when (intent) {
                        is InvoiceNavigation.NavigateToSuccess -> {
                            // An empty url opens the payment result screen and any other url opens
                            // the web view screen; for example url = "" goes to the result, and
                            // both routes forward the intent's bundle unchanged.
                            if (intent.url.isEmpty()) {
                                goToScreenById(
                                    action = R.id.action_invoicePayFragment_to_paymentResultFragment,
                                    bundle = intent.bundle
                                )
                            } else {
                                goToScreenById(
                                    action = R.id.action_invoicePayFragment_to_webKitFragment,
                                    bundle = intent.bundle
                                )
                            }
                        }
                        InvoiceNavigation.NavigateToAddCard -> {
                            // Adding a card needs no arguments, so no bundle is passed.
                            goToScreenById(R.id.action_global_binCheckerAttachCardFragment)
                        }
                    }
                }
            }
        }

        return composeView
    }
}
