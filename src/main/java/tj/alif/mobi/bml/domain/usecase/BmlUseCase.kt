package tj.alif.mobi.bml.domain.usecase

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.profile.ProfilePayload

/**
 * Интерфейс на use case BML
 */
interface BmlUseCase {

    /**
     * Идентификация пользователя
     */
    fun identification(jsonObject: JSONObject): Flow<ResultData<InfoModel>>

    /**
     * Получить счета пользователя
     */
    fun getCardsAccounts(): Flow<List<CardData>>

    /**
     * Получить лимиты транзакций карты пользователя
     */
    fun getLimit(cardData: CardData): TransactionLimit?

    /**
     * оплатить заявку BML
     */
    fun payBml(noBillingPayRequest: NoBillingPayRequest): Flow<ResultData<Unit>>

    /**
     * Получить профиль пользователя
     */
    fun getProfile(): Flow<ProfilePayload?>

    /**
     *  Обновить данные по профилю пользователя
     */
    suspend fun updateProfile()

    /**
     * Suspends, so callers must run it in a coroutine or another suspend function. It returns
     * nothing, so any result has to be observed through another member, such as a returned Flow.
     */
    suspend fun updateCardStatusAndBalance()

    /**
     * Загрузить лимиты транзакций счетов пользователя
     */
    suspend fun loadLimits()


}
