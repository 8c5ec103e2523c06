/*
 * Declares card attachment in two calls: submit the card number with its expiry, then confirm with
 * an SMS code.
 */
package tj.alif.mobi.feature.uz.installment.domain.usecases

import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.feature.uz.installment.data.models.common.MessageData

interface AddCardInstallmentUseCase {
    fun attachCard(cardPan: String, expireDate: String): Flow<MessageData>
    fun sendSms(smsCode: String): Flow<MessageData>
}
