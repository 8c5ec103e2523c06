/*
 * Exposes card-ordering operations by returning the Flow from the injected CardRepository
 * untouched. These cover delivery points, payment info, order status, Visa ability and prices, the
 * secret key upload and the OTP request. No mapping, dispatcher switch or added Loading state
 * happens here, so all threading and emission behaviour comes from the repository.
 */
package tj.alif.mobi.feature.tj.cards.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.AbilityPayload
import tj.alif.mobi.core.model.card.Cities
import tj.alif.mobi.core.model.card.OTPState
import tj.alif.mobi.core.model.card.OrderInfo
import tj.alif.mobi.core.model.card.OrderStatusPayload
import tj.alif.mobi.core.model.card.PaymentInfo
import tj.alif.mobi.core.model.card.SecretKey
import tj.alif.mobi.core.model.card.VisaInfo
import tj.alif.mobi.domain.data.card.CardRepository

/**
 * Depends on CardRepository from the shared domain data package, not on this feature's
 * CardsRepository.
 */
class CardOrderUseCase @Inject constructor(
    private val cardRepository: CardRepository
) {
    /**
     * Both the list and its elements are nullable, so collectors must handle a null list as well
     * as null cities inside it.
     */
    fun getDeliveryPoints(): Flow<Resource<List<Cities?>?>> {
        return cardRepository.getDeliveryPoints()
    }

    fun getPaymentInfo(orderInfo: OrderInfo?): Flow<Resource<PaymentInfo?>> {
        return cardRepository.getPaymentInfo(orderInfo)
    }

    fun getOrderStatus(appID: String): Flow<Resource<OrderStatusPayload?>> {
        return cardRepository.getOrderStatus(appID)
    }

    fun getVisaAbility(cardName: String): Flow<Resource<AbilityPayload?>> {
        return cardRepository.getVisaAbility(cardName)
    }

    fun getVisaPrices(): Flow<Resource<List<VisaInfo?>>> {
        return cardRepository.getVisaPrices()
    }

    fun postSecretKey(secretKey: SecretKey?): Flow<Resource<Boolean>> {
        return cardRepository.postSecretKey(secretKey)
    }

    /**
     * The out projection lets the repository supply a Resource of any OTPState subtype, and
     * callers can only read the value.
     */
    fun requestOtp(pinCode: String): Flow<Resource<out OTPState?>> {
        return cardRepository.requestOtp(pinCode)
    }
}
