/*
 * Immutable payment-flow state that gathers pay items, providers, the selected method, confirm
 * data, the result, the amount and the home identity.
 */
package tj.alif.mobi.myhome.presentation.state

import tj.alif.mobi.core.model.payment.PaymentMethodData
import tj.alif.mobi.core.model.provider.ProviderPayloadModel
import tj.alif.mobi.myhome.data.model.MyHomeConfirmData
import tj.alif.mobi.myhome.data.model.PayDto
import tj.alif.mobi.myhome.data.model.payment.MyHomePayType

/**
 * Because payItems is a mutable ArrayList, copy() shares the same list instance between states,
 * while payResult starts at DEFAULT and homeID starts at 0.
 */
data class MyHomeOtpUIState constructor(
    val payLoading: Boolean = false,
    val payItems: ArrayList<PayDto> = arrayListOf(),
    val providers: List<ProviderPayloadModel> = emptyList(),
    val selectedMethod: PaymentMethodData? = null,
    val confirmUiState: MyHomeConfirmData = MyHomeConfirmData(),
    val payResult: MyHomePayType = MyHomePayType.DEFAULT,
    val payFavoriteItems: List<PayDto> = emptyList(),
    val amount: String = "",
    val homeName: String = "",
    val homeID: Int = 0
)
