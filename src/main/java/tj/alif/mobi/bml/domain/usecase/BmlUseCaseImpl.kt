/*
 * Exposes cards, profile, limits, identification and no-billing payment by delegating to card,
 * config and payment repositories, the profile DAO and the profile API. Cards and profile are
 * returned as flows that re-emit each value from their cached sources. loadLimits stores a limit
 * list in this instance, and getLimit reads whatever list was stored last. Identification and
 * payment each wrap one repository response in ResultData.
 */
package tj.alif.mobi.bml.domain.usecase

import java.util.ArrayList
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import com.google.gson.GsonBuilder
import org.json.JSONObject

import tj.alif.mobi.core.common.LimitHelper
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.database.dao.ProfileDao
import tj.alif.mobi.core.database.entity.ProfileEntity
import tj.alif.mobi.core.model.card.CardData
import tj.alif.mobi.core.model.config.InfoModel
import tj.alif.mobi.core.model.config.TransactionLimit
import tj.alif.mobi.core.model.payment.nobilling.NoBillingPayRequest
import tj.alif.mobi.core.model.profile.ProfilePayload
import tj.alif.mobi.core.network.Networking
import tj.alif.mobi.core.network.retrofit.ProfileApi
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.config.ConfigRepository
import tj.alif.mobi.domain.data.payment.PaymentRepository

internal class BmlUseCaseImpl @Inject constructor(
    private val cardRepository: CardRepository,
    private val configRepository: ConfigRepository,
    private val paymentRepository: PaymentRepository,
    private val profileDao: ProfileDao,
    private val profileApi: ProfileApi,
) : BmlUseCase {
    /**
     * Holds the last result of getLimit.
     */
    private var limit: TransactionLimit? = null
    /**
     * Replaced whole on each emission in loadLimits and empty until the first one, so getLimit
     * depends on loadLimits having run.
     */
    private var limits: List<TransactionLimit> = ArrayList()

    override fun getCardsAccounts() = flow {
        // Each cached emission is re-emitted without null cards and sorted ascending, e.g.
        // positions 2, null, 1 give 1, 2; collect keeps this flow alive while the source emits.
        cardRepository.getCachedCards().onEach { cards ->
            emit(cards.filterNotNull().sortedBy { it.positionOrder })
        }.collect()
    }.flowOn(Dispatchers.IO)

    override fun getLimit(cardData: CardData): TransactionLimit? {
        // The merchant side of the card (gate and type overridden) is passed beside the unchanged card.
        val toZero = cardData.copy(gate = "nobillinguz", cardType = "merchant")

        // Uses the limits list as it stands at call time.
        limit = LimitHelper.getLimit(cardData, toZero, limits, cardData.currency.orEmpty())

        return limit
    }

    override fun getProfile(): Flow<ProfilePayload?> = flow {
        profileDao.getLiveProfile().onEach { profile ->
            emit(profile)
        }.collect()
    }

    override fun identification(jsonObject: JSONObject): Flow<ResultData<InfoModel>> = flow {

         // A null response fails the code check below and yields an Error with a null message.
         val response = configRepository.identification(jsonObject)

        // Any code other than exactly 200, including other 2xx codes, is reported as an Error.
        if (response?.code == 200)
        emit(ResultData.Success(response) )
        else emit(ResultData.Error(Throwable(response?.message)))
    }

    override suspend fun loadLimits() {
        configRepository.loadLimits().onEach { list ->
            limits = list
        }.collect()
    }

    override fun payBml(noBillingPayRequest: NoBillingPayRequest): Flow<ResultData<Unit>> = flow {
        val response =  paymentRepository.payNoBilling(noBillingPayRequest)

        if (response?.code == 200)
        emit(ResultData.success(Unit))
        else emit(ResultData.error(Exception(response?.message.orEmpty())))
    }

    override suspend fun updateCardStatusAndBalance() {
        cardRepository.updateCardStatusAndBalance()
    }

    override suspend fun updateProfile() {
        // await suspends until the request finishes, and any exception it ends with propagates to
        // the caller.
        val profileResponse = profileApi.getProfileDeferrableAsync(Networking.getProfileUrlPath("profile")).await()
        // Without a body or payload nothing is written.
        if(profileResponse.body()?.payload != null ){
            profileDao.insertProfile(profileResponse.body()?.payload!!.asInternalModel())
        }
    }
}

// maps ProfilePayload (core model) to ProfileEntity through a Gson round trip
private fun ProfilePayload.asInternalModel(): ProfileEntity =
    GsonBuilder().create().run {
        // Gson serializes the payload and parses that JSON as ProfileEntity, so only fields with
        // matching serialized names carry over.
        fromJson(toJson(this@asInternalModel), ProfileEntity::class.java).copy()
    }
