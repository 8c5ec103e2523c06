/*
 * Serves subway lines, stations and QR payment calls by combining local DAO storage with AttoApi
 * network requests. Station and line entities are converted to response models on the way out, and
 * back to entities when cached. Reads are exposed as Flows switched to Dispatchers.IO. Network
 * calls await on IO and return the Retrofit body. The map image URL depends on the density and
 * language preference read at call time.
 */
package tj.alif.mobi.domain.data.atto

import android.content.SharedPreferences

import com.google.gson.GsonBuilder
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import org.json.JSONObject

import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.atto.StationDao
import tj.alif.mobi.core.database.dao.atto.SubwayDao
import tj.alif.mobi.core.database.entity.atto.StationEntity
import tj.alif.mobi.core.database.entity.atto.SubwayEntity
import tj.alif.mobi.core.model.atto.AttoInfoQRPayload
import tj.alif.mobi.core.model.atto.AttoPayQRPayload
import tj.alif.mobi.core.model.atto.subway.AttoSubwayAmountResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayPaymentResponse
import tj.alif.mobi.core.model.atto.subway.AttoSubwayQrRequest
import tj.alif.mobi.core.model.atto.subway.SubwayLinesResponse
import tj.alif.mobi.core.model.atto.subway.SubwayStation
import tj.alif.mobi.core.model.praytime.response.BaseResponse
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.AttoApi
import tj.alif.mobi.core.network.retrofit.CardApi

internal class AttoRepositoryImpl @Inject constructor(
    private val attoApi: AttoApi,
    private val cardApi: CardApi,
    private val subwayDao: SubwayDao,
    private val stationDao: StationDao,
    private val preferences: SharedPreferences
) : AttoRepository {

    /**
     * The entity's stationId becomes the line id, mirroring insertLinesAndStations, which stores
     * item.id as stationId.
     */
    private fun toLine(entity: SubwayEntity) = SubwayLinesResponse(entity.stationId, entity.name)

    // Maps between the model and the entity through a JSON round-trip
    private fun toStation(entity: StationEntity): SubwayStation {
        // A new Gson is built on each call. Only fields whose names match in both classes carry
        // over, and other fields keep their defaults.
        val gson = GsonBuilder().create()
        return gson.fromJson(gson.toJson(entity), SubwayStation::class.java).copy()
    }

    private fun toStationEntity(station: SubwayStation): StationEntity {
        val gson = GsonBuilder().create()
        // Keeps the lowercased name beside the name for the search (StationDao.searchStationWith);
        // a null name is stored as an empty string rather than null.
        return gson.fromJson(gson.toJson(station), StationEntity::class.java).copy(
            lowercaseName = station.name?.lowercase() ?: ""
        )
    }

    /**
     * Emits one list and completes, so later DAO changes are not seen. allStations re-emits
     * whenever its DAO flow does.
     */
    override fun getSubwayStations(line: String) = flow {
        emit(stationDao.getStation(line).map { toStation(it) })
    }.flowOn(Dispatchers.IO)

    /**
     * The getter builds a new Flow on every access.
     */
    override val allStations get() =
        stationDao.getAllStation().map { items -> items.map{ toStation(it)}}.flowOn(Dispatchers.IO)

    override fun searchStationWith(query: String) =
        stationDao.searchStationWith(query).map { items -> items.map{ toStation(it)}}.flowOn(Dispatchers.IO)

    override fun getSubwayLinesFromCache() =
        subwayDao.getSubway().map { items -> items.map { toLine(it) } }.flowOn(Dispatchers.IO)

    /**
     * Returns a one-time snapshot instead of a Flow, for checks that do not need to observe
     * updates.
     */
    override suspend fun checkSubwayLines() = withContext(Dispatchers.IO) {
        subwayDao.getCachedSubwayList().map { toLine(it) }
    }

    override suspend fun loadSubway() = withContext(Dispatchers.IO) {
        // Retrofit's body() is null for a non-successful response; network exceptions from await()
        // reach the caller.
        attoApi.getSubwayLines().await().body()
    }

    override suspend fun insertLinesAndStations(items: List<SubwayLinesResponse>) {
        withContext(Dispatchers.IO){
            // Station entities are inserted as a side effect while the list is mapped, so all
            // stations are written before reset receives the lines. A line with null stations adds
            // none, and an empty input passes an empty list to reset.
            subwayDao.reset(
                items.mapIndexed { _, item ->
                    item.stations?.let { stations -> stationDao.insertAll(stations.map { toStationEntity(it) }) }
                    SubwayEntity(stationId = item.id, name = item.name)
                }
            )
        }
    }

    /**
     * The density folder is fixed here, unlike getImageBaseUrl.
     */
    override val validatorURL = "https://static.cdn.example/ui/4x/"

    /**
     * Density and language are read on each call, so for density 2x and language en the file is
     * enSubwayMap.png under ui/2x/.
     */
    override fun getImageBaseUrl() =
        "https://static.cdn.example/ui/${Utils.getDensity()}/${preferences.selectedLanguage}SubwayMap.png"

    override suspend fun getAttoInfoQR(terminalID: String) =
        withContext(Dispatchers.IO) { attoApi.getAttoInfoQR(terminalID).await().body() }

    override suspend fun getAttoSubwayAmount() =
        withContext(Dispatchers.IO) { attoApi.getAttoSubwayAmount().await().body() }

    /**
     * The JSONObject is turned into a JSON request body by the toJsonRequestBody extension before
     * sending.
     */
    override suspend fun paymentAttoQR(param: JSONObject) =
        withContext(Dispatchers.IO) { attoApi.paymentAttoQR(param.toJsonRequestBody()).await().body() }

    override suspend fun paymentSubwayQR(attoSubwayQrRequest: AttoSubwayQrRequest) =
        withContext(Dispatchers.IO) { attoApi.paymentSubwayQR(attoSubwayQrRequest).await().body() }
}
