/*
 * Shows a payment that a mini-app page requests through a Capacitor plugin call, lets the user
 * pick a wallet or a card, and submits the payment through MiniAppViewModel. The constructor
 * receives the call, the mini-app id and a card-linking callback. The displayed values are read
 * from the call when the sheet is created. The payment-method picker stores the user's choice in
 * selectedPaymentMethod, which payment() reads to build the request. The first result from the
 * view model resolves the page's call with a code and a message, and then the sheet closes.
 */
package tj.alif.mobi.feature.miniapp.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.getcapacitor.JSObject
import com.getcapacitor.PluginCall
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONObject
import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.enums.AccountType
import tj.alif.mobi.core.model.enums.Gate
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.components.banners.InfoBanner
import tj.alif.mobi.core.ui.components.buttons.ButtonPrimaryL
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.feature.miniapp.MiniAppViewModel
import tj.alif.mobi.feature.miniapp.R
import tj.alif.paymentmethods.data.utils.PaymentMethodTypes
import tj.alif.paymentmethods.presentation.components.PaymentMethods

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class PaymentMethodBottomSheetFragment(
    val pluginCall: PluginCall? = null, private val miniAppId: String? = null, private val linkCard: (() -> Unit)? = null
) : Hilt_PaymentMethodBottomSheetFragment() {
    private val viewModel: MiniAppViewModel by viewModels()
    /**
     * These values are read once, when the fragment is constructed; with a null call they stay
     * null, and amount falls back to 0.0.
     */
    val name: String? = pluginCall?.getString("name")
    private val invoiceId: String? = pluginCall?.getString("invoiceId")
    val amount: Double = pluginCall?.getDouble("amount") ?: 0.0
    val currencyCode: String? = pluginCall?.getString("currencyCode")
    val periodicPayment: String? = pluginCall?.getString("periodicPayment")
    /**
     * This stays null until the picker reports a choice; org.json's put drops a key whose value is
     * null, so payment() then sends no source fields.
     */
    var selectedPaymentMethod: PaymentMethodProps? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has neither the
        // page's call nor the host's callback, so it closes.
        if (linkCard == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs only after the dialog's views exist, so design_bottom_sheet can be
        // found; expanding the sheet opens it at full height instead of its peek height.
        dialog.setOnShowListener { dialogInterface ->
            // get the bottom sheet view
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The !! throws if the sheet container is not found in the dialog.
        val behavior = BottomSheetBehavior.from<FrameLayout?>(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireActivity()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view is detached, so it matches the lifetime of viewLifecycleOwner used in
        // payment().
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            AlifTheme {
                Column(
                    modifier = Modifier.padding(
                        start = 16.dp, top = 5.dp, end = 16.dp, bottom = 20.dp
                    ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    UiUtils.BottomSheetTopCenterLine()
                    Spacer(modifier = Modifier.height(35.dp))
                    Text(
                        text = name.toString(),
                        color = AlifTheme.colors.basic300,
                        style = AlifTheme.typography.subtitle3
                    )
                    Text(
                        text = "${Utils.currencyFormatter(amount)} $currencyCode",
                        color = AlifTheme.colors.basic500,
                        style = AlifTheme.typography.display3
                    )
                    Spacer(modifier = Modifier.height(30.dp))
                    // Only wallet and card methods are offered, and each selection overwrites the
                    // stored method.
                    PaymentMethods(includedPaymentMethods = listOf(
                        PaymentMethodTypes.wallet.name, PaymentMethodTypes.card.name
                    ), selectedMethod = { paymentMethod, data ->
                        selectedPaymentMethod = paymentMethod
                        LimitHelper.getLimit(paymentMethod, PaymentMethodProps(
                            "",
                            "",
                            "",
                            "",
                            Currency.NOCODE.code,
                            isBalanceQueryable = false,
                            isDefault = false,
                            AccountType.DEPOSIT.value,
                            "",
                            Gate.CBS.type,
                            null
                        ), data?.payload?.transactionLimits, paymentMethod.currencyCode)

                    }, addCardClicked = {
                        addCardClicked()
                    })
                    Spacer(modifier = Modifier.height(30.dp))

                    // The monthly-charge notice appears only when periodicPayment is exactly
                    // "monthly"; any other value, or null, hides it.
                    if (periodicPayment == "monthly") {
                        InfoBanner(info = "Далее эта сумма будет списываться у вас в начале каждого месяца.")
                        Spacer(modifier = Modifier.height(30.dp))
                    }
                    Box(Modifier, contentAlignment = Alignment.TopStart) {
                        ButtonPrimaryL(text = stringResource(R.string.payment)) {
                            payment()
                        }
                    }
                }
            }
        }
    }

    /**
     * The host's callback runs before the sheet dismisses itself, and the page's call is left
     * unresolved.
     */
    private fun addCardClicked() {
        linkCard?.invoke()
        dismiss()
    }

    fun payment() {
        val params = JSONObject()
        // The amount is passed to Utils.somoniToDiram as its Double string, so 12.5 is sent in as
        // "12.5".
        params.put("amount", Utils.somoniToDiram(amount.toString()))
        params.put("currencyCode", currencyCode)
        params.put("sourceAccount", selectedPaymentMethod?.accountId)
        params.put("sourceAccountType", selectedPaymentMethod?.method)
        params.put("sourceAccountGate", selectedPaymentMethod?.gate)
        params.put("destAccount", invoiceId)
        // Each press of the button creates a new random order id, so two presses submit two
        // distinct orders.
        params.put("orderId", UUID.randomUUID().toString())
        params.put("miniAppId", miniAppId)
        // The coroutine belongs to the view lifecycle, and flowWithLifecycle collects only while
        // the view is STARTED. It pauses while the view is stopped and ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.payment(params)
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                    // The message is the payload when it is present and the text message
                    // otherwise; a null result resolves with both fields null.
                    pluginCall?.resolve(JSObject().apply {
                        put("code", it?.code)
                        put("message", it?.payload ?: it?.message)
                    })
                    // Dismissing after the first emission destroys the view, which cancels the
                    // collection, so the call is resolved at most once per collection.
                    dismiss()
                }
        }
    }
}
