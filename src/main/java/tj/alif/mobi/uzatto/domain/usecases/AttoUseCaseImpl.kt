/*
 * Wraps repository calls for QR payments, subway fares, station caches and subway favorites in
 * flows or suspend calls that run on the IO dispatcher. Responses are checked for code 200, and
 * some also for a non-null payload, then turned into ResultData success or error values. Line and
 * station lists come from a local cache that loadSubway fills from the network only when it holds
 * no lines, so loadSubway should run before the cache flows are expected to hold data. Favorites
 * are created or deleted remotely first and then mirrored into the local favorites store.
 */
package tj.alif.mobi.uzatto.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.atto.AttoPayQRPayload
import tj.alif.mobi.core.model.atto.subway.AttoSubwayAmountResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayPaymentResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayQrRequest
import tj.alif.mobi.core.model.atto.subway.SubwayLinesResponse
import tj.alif.mobi.core.model.atto.subway.SubwayStation
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoritePayLoad
import tj.alif.mobi.domain.data.atto.AttoRepository
import tj.alif.mobi.domain.data.card.CardRepository
import tj.alif.mobi.domain.data.fav.uz.FavoritesUzRepository

internal class AttoUseCaseImpl @Inject constructor(
    private val cardRepository: CardRepository,
    private val attoRepository: AttoRepository,
    private val favoritesUzRepository: FavoritesUzRepository
) : AttoUseCase {
    override fun getAttoInfoQR(terminalID: String): Flow<ResultData<AttoInfoQRPayload>> {
        return flow {
            val response = attoRepository.getAttoInfoQR(terminalID)
            // Both conditions must hold, so a 200 with a null payload becomes an error, unlike
            // paymentAttoQR, which passes a null payload through as success.
            if (response?.code == 200 && response.payload != null) {
                emit(ResultData.success(response.payload!!))
            } else {
                // A null response or null message yields an exception with an empty message.
                emit(ResultData.error(Exception(response?.message ?: "")))
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun paymentAttoQR(param: JSONObject): Flow<ResultData<AttoPayQRPayload?>> {
        return flow {
            val response = attoRepository.paymentAttoQR(param)
            // Only the code is checked, so a success result may carry a null payload.
            if (response?.code == 200) {
                emit(ResultData.success(response.payload))
            } else {
                emit(ResultData.error(Exception(response?.message ?: "")))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * An exception from the repository is caught and emitted to the collector as an error
     * result.
     */
    override fun getAttoSubwayAmount(): Flow<ResultData<AttoSubwayAmountResponse?>> {
        return flow {
            val response = attoRepository.getAttoSubwayAmount()
            if (response?.code == 200) {
                emit(ResultData.success(response.payload))
            } else {
                // Unlike the QR calls, a missing message is passed on as null rather than an empty
                // string.
                emit(ResultData.error(Exception(response?.message)))
            }
        }.catch {
            emit(ResultData.error(it))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * No catch is attached, so a repository exception reaches the collector as a flow failure
     * rather than an error result.
     */
    override fun paymentSubwayQR(attoSubwayQrRequest: AttoSubwayQrRequest): Flow<ResultData<AttoSubwayPaymentResponse?>> {
        return flow {
            val response = attoRepository.paymentSubwayQR(attoSubwayQrRequest)
            if (response?.code == 200) {
                emit(ResultData.success(response.payload))
            } else {
                emit(ResultData.error(Exception(response?.message)))
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getValidatorUrl(): String {
        return attoRepository.validatorURL
    }

    override suspend fun loadSubway() = withContext(Dispatchers.IO) {
        // Any cached line skips the network load entirely, so a partly filled cache is never
        // refreshed here.
        val resultFromDB = attoRepository.checkSubwayLines()
        if (resultFromDB.isNotEmpty()) return@withContext
        val response = attoRepository.loadSubway()
        // A non-200 code or a null payload is ignored without reporting anything to the caller.
        if (response?.code == 200 && response.payload != null) {
            response.payload?.let { attoRepository.insertLinesAndStations(it) }
        }
    }

    override fun getCachedLinesFromCache(): Flow<List<SubwayLinesResponse>> {
        // The empty catch ends the flow quietly on an upstream error, so collectors see completion
        // with no further lists instead of a failure.
        return attoRepository.getSubwayLinesFromCache()
            .catch {}
            .flowOn(Dispatchers.IO)
    }

    override fun getCachedStations(line: String): Flow<List<SubwayStation>> {
        return attoRepository.getSubwayStations(line)
            .catch { }
            .flowOn(Dispatchers.IO)
    }

    override fun getAllStations(): Flow<List<SubwayStation>> {
        return  attoRepository.allStations
            .catch { }
            .flowOn(Dispatchers.IO)
    }

    override fun getCachedFavorites(): Flow<List<FavoritePayLoad>> {
        return favoritesUzRepository.getSubwayCachedFavorites().catch {}.flowOn(Dispatchers.IO)
    }

    override fun searchStationWith(query: String): Flow<List<SubwayStation>> {
        // When the query check fails, the full station list is returned; unlike the other station
        // flows, neither branch adds a catch or a dispatcher.
        return if (query.isNotNullOrEmpty()) {
            attoRepository.searchStationWith(query = query)
        } else {
            attoRepository.allStations
        }
    }

    override fun loadPinnedStations(type: String, search: String): Flow<Unit> {
        return flow {
            // Favorites are cached only on success, but Unit is emitted either way, so the
            // collector learns that the load finished, not whether it succeeded.
            val response = favoritesUzRepository.getPinnedTransferAsync(type, search)
            if (response?.code == 200 && response.payload != null) {
                favoritesUzRepository.insertAllSubwayFavorites(response.payload!!)
            }
            emit(Unit)
        }.flowOn(Dispatchers.IO)
    }

    override fun deleteFavorites(uuid: String, stationId: String): Flow<ResultData<Unit>> {
        return flow {
            val response = favoritesUzRepository.deleteFavoriteAsync(uuid)
            // The cached favorite is removed only after the remote delete succeeds, so a failed
            // delete leaves the local entry in place.
            if (response?.code == 200) {
                favoritesUzRepository.deleteSubwayCachedFavoriteById(uuid, stationId)
                emit(ResultData.success(Unit))
            } else {
                emit(ResultData.error(Throwable(response?.message)))
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getStationUUID(stationId: String): Flow<String> {
        // No catch is attached, so errors from the lookup propagate to the collector.
        return favoritesUzRepository.getStationUUID(stationId).flowOn(Dispatchers.IO)
    }

    override fun getImageBaseUrl(): String {
        return attoRepository.getImageBaseUrl()
    }

    override fun createFavorite(favoriteData: FavoriteData): Flow<ResultData<Unit>> {
        return flow {
            // A fresh checkoutId from Utils replaces whatever the caller set, and copy leaves the
            // caller's object unchanged.
            val param = favoriteData.copy(checkoutId = Utils.getCheckoutId())
            val response = favoritesUzRepository.createFavorite(param)
            // This emits a single error and returns before any caching; a null response gives an
            // empty message.
            if (response?.code != 200 || response.payload == null) {
                emit(ResultData.error(Throwable(response?.message ?: "")))
                return@flow
            }
            favoritesUzRepository.insertAllSubwayFavorites(response.payload!!)
            emit(ResultData.success(Unit))
        }.catch { emit(ResultData.error(it)) }.flowOn(Dispatchers.IO)
    }
}
