/*
 * Contract for subway and Atto QR payment data. Stations and lines are exposed as flows that can
 * be collected repeatedly. Fare, payment and loading operations are suspend calls that return a
 * nullable BaseResponse wrapper. insertLinesAndStations takes the same line list type that
 * loadSubway returns and getSubwayLinesFromCache emits, which links the loaded data to the cached
 * stream.
 */
package tj.alif.mobi.domain.data.atto

import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.atto.AttoPayQRPayload
import tj.alif.mobi.core.model.atto.subway.AttoSubwayAmountResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayPaymentResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayQrRequest
import tj.alif.mobi.core.model.atto.subway.SubwayLinesResponse
import tj.alif.mobi.core.model.atto.subway.SubwayStation
import tj.alif.mobi.core.model.praytime.response.BaseResponse

interface AttoRepository {
    val allStations: Flow<List<SubwayStation>>

    /**
     * Stations matching the query arrive as a stream rather than a one-time result.
     */
    fun searchStationWith(query: String): Flow<List<SubwayStation>>

    fun getSubwayStations(line: String): Flow<List<SubwayStation>>

    suspend fun checkSubwayLines(): List<SubwayLinesResponse>

    suspend fun getAttoSubwayAmount(): BaseResponse<AttoSubwayAmountResponse>?

    suspend fun paymentSubwayQR(attoSubwayQrRequest: AttoSubwayQrRequest): BaseResponse<AttoSubwayPaymentResponse>?

    suspend fun insertLinesAndStations(items: List<SubwayLinesResponse>)

    /**
     * The response wraps the same List<SubwayLinesResponse> that insertLinesAndStations accepts,
     * so a loaded payload can be stored directly.
     */
    suspend fun loadSubway(): BaseResponse<List<SubwayLinesResponse>>?

    fun getSubwayLinesFromCache(): Flow<List<SubwayLinesResponse>>

    /**
     * Takes the terminal identifier as a string and returns the info payload, or null.
     */
    suspend fun getAttoInfoQR(terminalID: String): BaseResponse<AttoInfoQRPayload>?

    suspend fun paymentAttoQR(param: JSONObject): BaseResponse<AttoPayQRPayload>?

    val validatorURL: String

    fun getImageBaseUrl(): String
}
