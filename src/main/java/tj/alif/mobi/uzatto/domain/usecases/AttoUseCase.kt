/*
 * Declares the Atto transit operations used by the presentation layer: subway station and line
 * data, pinned and favorite stations, and QR-based bus and subway payments. Almost every member
 * returns a cold Flow. Remote-style calls wrap their payload in ResultData so failures travel as
 * values. loadSubway is the only suspend member, and the two URL getters return plain strings.
 */
package tj.alif.mobi.uzatto.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.common.remote.ResultData
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.atto.AttoPayQRPayload
import tj.alif.mobi.core.model.atto.subway.AttoSubwayAmountResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayPaymentResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayQrRequest
import tj.alif.mobi.core.model.atto.subway.SubwayLinesResponse
import tj.alif.mobi.core.model.atto.subway.SubwayStation
import tj.alif.mobi.core.model.favorite.FavoriteData
import tj.alif.mobi.core.model.favorite.FavoritePayLoad

interface AttoUseCase {

    suspend fun loadSubway()

    fun searchStationWith(query: String): Flow<List<SubwayStation>>

    /**
     * Filters cached stations by the given line identifier.
     */
    fun getCachedStations(line:String): Flow<List<SubwayStation>>

    fun getAllStations(): Flow<List<SubwayStation>>

    fun getStationUUID(stationId:String): Flow<String>

    /**
     * Emits Unit rather than data, so callers observe completion and read the results through
     * getCachedFavorites.
     */
    fun loadPinnedStations(type: String, search: String): Flow<Unit>

    fun getCachedFavorites(): Flow<List<FavoritePayLoad>>

    fun getCachedLinesFromCache(): Flow<List<SubwayLinesResponse>>

    /**
     * Removal needs both the favorite uuid and the station id.
     */
    fun deleteFavorites(uuid:String, stationId: String) : Flow<ResultData<Unit>>

    fun createFavorite(favoriteData: FavoriteData) : Flow<ResultData<Unit>>

    fun getAttoInfoQR(terminalID: String): Flow<ResultData<AttoInfoQRPayload>>

    /**
     * Takes a raw JSONObject, unlike paymentSubwayQR, which takes a typed request. The payload may
     * be null even when the result succeeds.
     */
    fun paymentAttoQR(param: JSONObject): Flow<ResultData<AttoPayQRPayload?>>

    fun paymentSubwayQR(attoSubwayQrRequest: AttoSubwayQrRequest): Flow<ResultData<AttoSubwayPaymentResponse?>>

    fun getValidatorUrl(): String

    fun getImageBaseUrl(): String

    fun getAttoSubwayAmount(): Flow<ResultData<AttoSubwayAmountResponse?>>
}
