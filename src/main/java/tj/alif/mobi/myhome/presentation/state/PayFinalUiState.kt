/*
 * Holds the immutable state for the final payment step: the payment methods and which one is
 * chosen, the payment sum and its display text, button and balance flags, home data, providers,
 * confirmation data and the payment result.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.myhome.data.model.MyHomeConfirmData
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.payment.MyHomePayType
import tj.alif.mobi.myhome.data.model.response.MyHomeData

/**
 * Every field has a default, so PayFinalUiState() starts with methods loading, no payment running
 * and the DEFAULT result; selectedMethodIndex starts at 0 even while paymentMethods is empty.
 */
data class PayFinalUiState(
    val paymentMethodLoading: Boolean = true,
    val paymentMethods: List<PaymentMethodData> = listOf(),
    val selectedPaymentMethod: PaymentMethodData? = null,
    val selectedMethodIndex: Int = 0,
    val payFavoriteItems: List<PayDto> = listOf(),
    val sumOfPayment: Double = 0.0,
    val amountForDisPlay: String = "",
    val enable: Boolean = false,
    val isBtnTextAvailable: Boolean = false,
    val isEnoughMoney: Boolean = false,
    val cashBackReturnAmount: String = "",
    val homeData: MyHomeData? = null,
    val providers: List<ProviderPayloadModel> = emptyList(),
    val payLoading: Boolean = false,
    val confirmUiState: MyHomeConfirmData = MyHomeConfirmData(),
    val payResult: MyHomePayType = MyHomePayType.DEFAULT,
)
