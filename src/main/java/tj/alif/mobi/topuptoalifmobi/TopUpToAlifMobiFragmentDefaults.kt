package tj.alif.mobi.topuptoalifmobi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import org.json.JSONObject
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.enums.SelectedMethod
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.helpers.enums.Gate

/**
 * The receiving wallet before the wallet lookup fills it: a wallet of this app with no currency yet (NOCODE, which
 * TopUpToAlifMobiFragment replaces by the settings country's currency).
 */
internal fun destMethodDefault() = PaymentMethodProps(
    accountId = "", accountName = "", balance = "", currencyCode = Currency.NOCODE.code,
    method = SelectedMethod.WALLET.type, gate = Gate.WALLET.type
)

/** The amount field's, the wallet field's and the button's state start off until the checks pass. */
internal fun amountEnableDefault() = MutableLiveData(false)
internal fun accountEnableDefault() = MutableLiveData(false)
internal fun isTopUpBtnEnabledDefault() = MutableLiveData(false)

/** The identification's answer: 200 pays again, anything else shows the server's message. */
internal fun handleMyIdResult(fragment: TopUpToAlifMobiFragment) = Observer<InfoModel> { result ->
    if (result.code == 200) fragment.confirmPayment() else AlifAlert.showAlert(fragment.requireContext(), message = result.message)
}

/** The suspicious-transfer sheet's button: the identification is asked for, and its answer handled as above. */
internal fun confirmPaymentListener(fragment: TopUpToAlifMobiFragment): () -> Unit = {
    fragment.viewModel.identification(JSONObject()).observe(fragment.viewLifecycleOwner, handleMyIdResult(fragment))
}
