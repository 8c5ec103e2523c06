/*
 * Implements card attachment and SMS confirmation on top of OnboardingRepository. attachCard turns
 * the repository response into a MessageData inside a flow on Dispatchers.Default, while sendSms
 * emits the repository's MessageData as is on Dispatchers.IO.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases.impl

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import tj.alif.mobi.feature.uz.installment.data.models.common.MessageData
import tj.alif.mobi.feature.uz.installment.domain.repositories.OnboardingRepository
import tj.alif.mobi.feature.uz.installment.domain.usecases.AddCardInstallmentUseCase

internal class AddCardInstallmentUseCaseImpl @Inject constructor(
    private val onboardingRepository: OnboardingRepository
): AddCardInstallmentUseCase {
    /**
     * The request is made inside the flow builder, so nothing is sent until collection, and each
     * new collection sends it again.
     */
    override fun attachCard(cardPan: String, expireDate: String): Flow<MessageData> = flow {
        val attachCard = onboardingRepository.sendAddCard(
            cardPan = cardPan, expireDate = expireDate
        )

        // On code 200 the message carries the payload's phone; any other code, such as 422,
        // carries the response's message text instead.
        val statusCode = if (attachCard?.code == 200){
            attachCard.payload?.phone
        }else{
            attachCard?.message
        }

        // A null response becomes code 400 with an empty message, and a missing phone or message
        // also becomes an empty string.
        emit(
            MessageData(
                code = attachCard?.code ?: 400,
                message = statusCode ?: ""
            )
        )
    }.flowOn(Dispatchers.Default)

    /**
     * As with attachCard, sendSmsCode runs only when the flow is collected.
     */
    override fun sendSms(smsCode: String): Flow<MessageData> = flow {
        val sms = onboardingRepository.sendSmsCode(smsCode)
        emit(sms)
    }.flowOn(Dispatchers.IO)

}
