/*
 * Holds, in one immutable snapshot, everything the payment screen shows: the provider and its
 * fields, the typed account and amount, the payment methods, limits and validation flags,
 * confirmation and OTP data, and the result and cashback display state. Every property has a
 * default, so a no-argument instance is a complete starting state. That state has both loading
 * flags set, nothing selected, and pay and save turned off. Updates come from the data-class copy,
 * which builds a new instance and leaves the earlier one unchanged.
 */
package tj.alif.mobi.uz.payment.presentation.state

import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import org.json.JSONArray
import tj.alif.mobi.core.model.identificationType.InstallmentIdentificationType
import tj.alif.mobi.core.model.payment.CheckAccountPayload
import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.payment.PaymentResultType
import tj.alif.mobi.core.model.provider.LimitInfo
import tj.alif.mobi.core.model.provider.ProviderFields
import tj.alif.mobi.core.model.provider.ProvidersPayload
import tj.alif.mobi.uz.payment.R
import tj.alif.mobi.uz.payment.data.model.AddToFaveResult
import tj.alif.mobi.uz.payment.data.model.MultiFieldItem
import tj.alif.mobi.uz.payment.data.model.PaymentConfirmModel
import tj.alif.mobi.uz.payment.data.model.PaymentRequestParams
import tj.alif.mobi.uz.payment.presentation.components.ValidAmount
import tj.alif.mobi.uz.payment.presentation.screens.condition.PaymentConditionArgs

/**
 * The amount is a Compose TextFieldValue rather than a String, so it carries the cursor and
 * selection along with the text, and its keyboard defaults to numeric. The account, by contrast,
 * is plain text. providerErrorMessage holds a string resource id rather than text, and it starts
 * as the temporary provider error. selectedMethodIndex starts at 0 while selectedMethod starts
 * null, so an index of 0 alone does not mean a method is chosen. copy is shallow, so the mutable
 * JSONArray in generatedFields is shared between the old and the new state.
 */
data class PaymentUiState(
    val loadingPaymentMethod: Boolean = true,
    val provider: ProvidersPayload? = null,
    val account: String = "",
    val amount: TextFieldValue = TextFieldValue(),
    val selectedPrefix: String = "",
    val functionPrefix: List<String> = emptyList(),
    val fields: ProviderFields? = null,
    val providerName: String = "",
    val isValidAccount: Boolean = false,
    val cashBackRate: String = "",
    val cashBackLimit: String = "",
    val loadingFrequents: Boolean = true,
    val frequentAmount: List<String> = emptyList(),
    val frequentAccount: List<String> = emptyList(),
    val selectedMethodIndex: Int = 0,
    val selectedMethod: PaymentMethodData? = null,
    val methods: List<PaymentMethodData> = emptyList(),
    val errorText: ValidAmount? = null,
    val limitInfo: LimitInfo? = null,
    val enablePay: Boolean = false,
    val checkProviderStatus: Boolean = false,
    val accountInfo: CheckAccountPayload? = null,
    val providerInfo: String = "",
    val warningsProvider: Boolean = false,
    val providerErrorMessage: Int = R.string.provider_error_temp,
    val isSupportMultiFields: Boolean = false,
    val isSupportMultiPrefix: Boolean = false,
    val enableToSave: Boolean = false,
    val keyboardType: KeyboardType = KeyboardType.Number,
    val confirmData: PaymentConfirmModel? = null,
    val isValidAmount: Boolean = false,
    val showConfirm: Boolean = false,
    val multiFieldItem: List<MultiFieldItem> = emptyList(),
    val allFieldsIsValid: Boolean = false,
    val generatedFields: JSONArray? = null,
    val paymentTime: String = "",
    val paymentDay: String = "",
    val addPaymentResult: AddToFaveResult = AddToFaveResult.Empty,
    val paymentResultType: PaymentResultType = PaymentResultType.EMPTY,
    val otp: String = "",
    val errorMessage: String = "",
    val otpParams: PaymentRequestParams = PaymentRequestParams(),
    val openPayCondition: Boolean = false,
    val profileId: Int = 1,
    val installmentIdentificationType: InstallmentIdentificationType = InstallmentIdentificationType.DEFAULT,
    val storeId: Int = 0,
    val merchantId: Int = 0,
    val conditionArgs: PaymentConditionArgs? = null,
    val showKeyBoard: Boolean = false,
    val isSupportBml: Boolean = false,
    val isRandomCashBackEnable: Boolean = false,
    val transactionId: Long = 0,
    val initialSecond: Int = 0,
    val requestTime: Int = 4,
    val showCashBackStatus: Boolean = false,
    val successCashback: Boolean = false,
    val initialCashback: Boolean = false,
    val isRichMaxCashBack: Boolean = false,
    val cashBack: String = "",
    val lastResponseCode: String = "",
    val visibleOfCashback: Boolean = false
)
