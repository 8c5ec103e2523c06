/*
 * Declares the super app's data contract for mini apps, payment methods, payments, profile, tokens
 * and installment or merchant conditions. Flow-returning members give a stream the caller
 * collects, and plain suspend members return one value. Nullable return types mark an absent
 * result.
 */
package tj.alif.mobi.domain.data.superapp

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.entity.MiniAppEntity
import tj.alif.mobi.core.model.common.ProfileResultData
import tj.alif.mobi.core.model.installment.SalomConditions
import tj.alif.mobi.core.model.installment.response.AuthorizeResponse
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayload
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.model.superapp.SuperAppUserJwtTokenModel

interface SuperAppRepository {
    suspend fun salomCondition(storeId: String): SalomConditions?
    fun updatePaymentMethods(): Flow<List<PaymentMethodProps>>

    fun getProfile(): Flow<ProfileResultData>
    /**
     * This is both suspend and Flow-returning, so the call itself needs a coroutine, and the
     * returned flow must still be collected to get values.
     */
    suspend fun paymentMethods(methodsFilter: String): Flow<List<PaymentMethodProps>>
    /**
     * Unlike getMiniAppById, the return type is non-null, so this contract leaves no way to report
     * a missing mini app.
     */
    suspend fun findMiniAppById(id: String): MiniAppPayload

    fun getMiniAppAsync(): Flow<ResultData<List<MiniAppPayload>>>

    suspend fun payment(payment: JSONObject): Flow<PaymentModel>
    suspend fun cardPanAndExp(id: String, gate: String): Flow<JSONObject>

    /**
     * Returns null for an unknown key, so callers must handle it.
     */
    suspend fun getMiniAppByKey(key: String): MiniAppPayload?
    fun getMiniAppBySection(sections: String): Flow<List<MiniAppPayload>>
    suspend fun getMiniAppById(id: String): MiniAppPayload?

    fun getUserJwtToken(id: String): Flow<SuperAppUserJwtTokenModel>
    fun getNasiaToken(): Flow<AuthorizeResponse>

    /**
     * The response is nullable, so callers must handle its absence before reading the wrapped
     * payload.
     */
    suspend fun prmMerchantCondition(merchantID: String): BaseResponse<NoBillingPayload>?
    /**
     * Emits null while no cached entity exists.
     */
    fun getCachedMiniAppById(id: String): Flow<MiniAppEntity?>
}
