/*
 * Fetches map locations and location details from MapApi and wraps each outcome in Resource for
 * the maps feature. A list request passes every MapRequest field to one API call. It then turns
 * the ATM, terminal, service point, merchant and cashback parts of the payload into a single
 * MapsList list. Detail requests return the response body model itself. Most methods return cold
 * flows that emit Loading first and then one Success or Error, with the request running on
 * Dispatchers.IO, while getMaps suspends and returns its result directly. Success depends on the
 * code field inside the body, not on the HTTP status.
 */
package tj.alif.mobi.maps.data

import android.content.SharedPreferences
import com.yandex.mapkit.geometry.Point
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cashBackBaseUrl
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.maps.MapFilterModel
import tj.alif.mobi.core.model.maps.MapRequest
import tj.alif.mobi.core.model.maps.MapsDetailAtmModel
import tj.alif.mobi.core.model.maps.MapsDetailCashbackModel
import tj.alif.mobi.core.model.maps.MapsDetailMerchantModel
import tj.alif.mobi.core.model.maps.MapsDetailServicePointModel
import tj.alif.mobi.core.model.maps.MapsDetailTerminalModel
import tj.alif.mobi.core.model.maps.MapsList
import tj.alif.mobi.core.network.retrofit.MapApi
import tj.alif.mobi.maps.domain.repository.MapsRepository
import tj.alif.mobi.maps.presentation.utils.toMapFilter
import tj.alif.mobi.maps.presentation.utils.toMapList
import tj.alif.mobi.maps.presentation.utils.toMapsList

/**
 * MapApi and SharedPreferences arrive by injection; the preferences are read only by
 * getCashBackBaseUrl.
 */
class MapsRepositoryImpl @Inject constructor(
    private val mapApi: MapApi, private val preference: SharedPreferences
) : MapsRepository {

    /**
     * Each collection sends a new request. services and search are sent empty rather than null,
     * and the other filters pass through unchanged. An exception thrown by await is not caught
     * here, so it ends the flow with that exception instead of emitting an Error.
     */
    override fun getListMapForShowMap(params: MapRequest): Flow<Resource<List<MapsList>>> =
        flow {
            val response = mapApi.getMapsDataWithParams(
                services = params.services.orEmpty(),
                cityId = params.cityId,
                countryId = params.countryId,
                limit = params.limit,
                offset = params.offset,
                radius = params.radius,
                withCashOut = params.withCashOut,
                longitude = params.longitude,
                latitude = params.latitude,
                search = params.search.orEmpty(),
                categoryId = params.categoryId,
                categories = params.categories,
                withoutGlobal = params.withoutGlobal
            ).await()
            // Only a body whose code field equals 200 counts as success. A missing body or any
            // other code goes to the Error branch, even when the HTTP call itself succeeded.
            if (response.body()?.code == 200) {
                // filterNotNull drops null entries before mapping, so atms [a, null, b] become two
                // map items. A missing atms list becomes empty instead of failing the whole
                // result.
                val atmList = response.body()?.payload?.atms?.filterNotNull()?.map {
                    it.toMapList()
                } ?: emptyList()
                val terminalList = response.body()?.payload?.terminals?.filterNotNull()?.map {
                    it.toMapList()
                } ?: emptyList()
                val servicePointList =
                    response.body()?.payload?.servicePoints?.filterNotNull()?.map {
                        it.toMapsList()
                    } ?: emptyList()
                val merchantList = response.body()?.payload?.merchants?.filterNotNull()?.map {
                    it.toMapList()
                } ?: emptyList()
                // Only the first category that has cashbacks is shown
                val cashbackList =
                    response.body()?.payload?.cashback?.cashBackCategories?.find { it?.cashBacks != null }?.cashBacks?.map {
                        // find picks the first category whose cashBacks is non-null, even if that
                        // list is empty. For categories [A with null, B with [x, y], C with [z]],
                        // the result is x and y, and C is ignored.
                        it.toMapList()
                    } ?: emptyList()

                // The order of concatenation fixes the order of the result: ATMs, then terminals,
                // service points, merchants and cashback entries.
                val mapsList = atmList + terminalList + servicePointList + merchantList + cashbackList

                emit(
                    Resource.Success(
                        mapsList
                    )
                )

            } else {
                // The body's message is preferred. When the body is missing or has no message, the
                // HTTP status message of the Response is used.
                emit(Resource.Error(response.body()?.message ?: response.message()))
            }
        }.onStart {
            // onStart sits before flowOn, so Loading is also emitted on Dispatchers.IO and always
            // comes before the single Success or Error.
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)

    /**
     * Builds the same list as getListMapForShowMap through a separate copy of the mapping, so a
     * change to one does not reach the other. There is no Loading state, and exceptions from the
     * call propagate to the caller.
     */
    override suspend fun getMaps(params: MapRequest): Resource<List<MapsList>> {
        // The request runs on Dispatchers.IO within the caller's coroutine. The caller only
        // suspends until the result arrives.
        val response = withContext(Dispatchers.IO) {
            mapApi.getMapsDataWithParams(
                services = params.services.orEmpty(),
                cityId = params.cityId,
                countryId = params.countryId,
                limit = params.limit,
                offset = params.offset,
                radius = params.radius,
                withCashOut = params.withCashOut,
                longitude = params.longitude,
                latitude = params.latitude,
                search = params.search.orEmpty(),
                categoryId = params.categoryId,
                categories = params.categories,
                withoutGlobal = params.withoutGlobal
            ).await()
        }

        // Same success rule as the flow version: the body's code must be 200, whatever the HTTP
        // status.
        if (response.body()?.code == 200) {
            val atmList = response.body()?.payload?.atms?.filterNotNull()?.map {
                it.toMapList()
            } ?: emptyList()

            val terminalList = response.body()?.payload?.terminals?.filterNotNull()?.map {
                it.toMapList()
            } ?: emptyList()

            val servicePointList = response.body()?.payload?.servicePoints?.filterNotNull()?.map {
                it.toMapsList()
            } ?: emptyList()

            val merchantList = response.body()?.payload?.merchants?.filterNotNull()?.map {
                it.toMapList()
            } ?: emptyList()

            // Only the first category that has cashbacks is shown
            val cashbackList =
                response.body()?.payload?.cashback?.cashBackCategories?.find { it?.cashBacks != null }?.cashBacks?.map {
                    it.toMapList()
                } ?: emptyList()

            val mapsList = atmList + terminalList + servicePointList + merchantList + cashbackList

            return Resource.Success(
                mapsList
            )
        } else {
            return Resource.Error(response.body()?.message ?: response.message())
        }
    }


    /**
     * point is optional; when it is null, both coordinates go to the API as null. The body model
     * itself is the success value, since the detail models carry the code and message fields
     * checked here.
     */
    override fun getMapDetailTerminal(
        locationId: Int, point: Point?
    ): Flow<Resource<MapsDetailTerminalModel>> = flow {
        val response = mapApi.getMapDetailTerminal(
            locationId = locationId, longitude = point?.longitude, latitude = point?.latitude
        ).await()
        if (response.body()?.code == 200) {
            // The !! cannot fail here, because the code check above only passes when body()
            // returned a non-null value.
            emit(Resource.Success(response.body()!!))
        } else {
            emit(Resource.Error(response.body()?.message ?: response.message()))
        }
    }.onStart {
        emit(Resource.Loading())
    }.flowOn(Dispatchers.IO)


    /**
     * Follows the same Loading, then Success or Error pattern as the terminal detail, with the
     * service point model as the body.
     */
    override fun getMapDetailServicePoint(
        locationId: Int, point: Point?
    ): Flow<Resource<MapsDetailServicePointModel>> = flow {
        val response = mapApi.getMapDetailServicePoint(
            locationId = locationId, longitude = point?.longitude, latitude = point?.latitude
        ).await()
        if (response.body()?.code == 200) {
            emit(Resource.Success(response.body()!!))
        } else {
            emit(Resource.Error(response.body()?.message ?: response.message()))
        }
    }.onStart {
        emit(Resource.Loading())
    }.flowOn(Dispatchers.IO)


    /**
     * Same pattern as the other detail calls, returning the ATM detail body on success.
     */
    override fun getMapDetailAtm(locationId: Int, point: Point?): Flow<Resource<MapsDetailAtmModel>> =
        flow {
            val response = mapApi.getMapDetailAtm(
                locationId = locationId, longitude = point?.longitude, latitude = point?.latitude
            ).await()
            if (response.body()?.code == 200) {
                emit(Resource.Success(response.body()!!))
            } else {
                emit(Resource.Error(response.body()?.message ?: response.message()))
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)


    /**
     * Same pattern as the other detail calls, returning the merchant detail body on success.
     */
    override fun getMapDetailMerchant(
        locationId: Int, point: Point?
    ): Flow<Resource<MapsDetailMerchantModel>> = flow {
        val response = mapApi.getMapDetailMerchants(
            locationId = locationId, longitude = point?.longitude, latitude = point?.latitude
        ).await()
        if (response.body()?.code == 200) {
            emit(Resource.Success(response.body()!!))
        } else {
            emit(Resource.Error(response.body()?.message ?: response.message()))
        }
    }.onStart {
        emit(Resource.Loading())
    }.flowOn(Dispatchers.IO)


    /**
     * locationId is a String here, while the other detail calls take an Int.
     */
    override fun getMapDetailCashBack(
        locationId: String, point: Point?
    ): Flow<Resource<MapsDetailCashbackModel>> = flow {
        val response = mapApi.getMapDetailCashBack(
            locationId = locationId, longitude = point?.longitude, latitude = point?.latitude
        ).await()
        if (response.body()?.code == 200) {
            emit(Resource.Success(response.body()!!))
        } else {
            emit(Resource.Error(response.body()?.message ?: response.message()))
        }
    }.onStart {
        emit(Resource.Loading())
    }.flowOn(Dispatchers.IO)


    /**
     * Reads the value through the cashBackBaseUrl extension from PreferenceHelper. toString()
     * turns a null value into the text "null" instead of throwing.
     */
    override fun getCashBackBaseUrl(): String = preference.cashBackBaseUrl.toString()

    override fun getMerchantCategories(): Flow<Resource<List<MapFilterModel>>> =
        flow {
            // The endpoint receives an empty JSON object as its body. toRequestBody is called
            // without a media type, so this body sets no content type.
            val requestBody = "{}".toRequestBody()
            val response = mapApi.getMerchantCategories(requestBody).await()
            if (response.body()?.code == 200) {
                // A success with a null payload yields Success with an empty list rather than an
                // Error.
                val requestModel = response.body()?.payload?.map {
                    it.toMapFilter()
                } ?: emptyList()

                emit(Resource.Success(requestModel))
            } else {
                emit(Resource.Error(response.body()?.message ?: response.message()))
            }
        }.onStart {
            emit(Resource.Loading())
        }.flowOn(Dispatchers.IO)

}
