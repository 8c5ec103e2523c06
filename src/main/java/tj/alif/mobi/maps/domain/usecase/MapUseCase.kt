/*
 * Declares the map-screen operations: a base URL, a list of map entries for a MapRequest, detail
 * models per location for ATMs, terminals, merchants, cashback and service points, and merchant
 * filter categories. Most return a Flow of Resource, which the caller collects; getCashBackBaseUrl
 * returns at once and getMaps suspends for one Resource.
 */
package tj.alif.mobi.maps.domain.usecase

import com.yandex.mapkit.geometry.Point
import kotlinx.coroutines.flow.Flow
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.maps.MapFilterModel
import tj.alif.mobi.core.model.maps.MapRequest
import tj.alif.mobi.core.model.maps.MapsDetailAtmModel
import tj.alif.mobi.core.model.maps.MapsDetailCashbackModel
import tj.alif.mobi.core.model.maps.MapsDetailMerchantModel
import tj.alif.mobi.core.model.maps.MapsDetailServicePointModel
import tj.alif.mobi.core.model.maps.MapsDetailTerminalModel
import tj.alif.mobi.core.model.maps.MapsList

interface MapUseCase {

    fun getCashBackBaseUrl(): String

    fun getListMapForShowMap(params: MapRequest): Flow<Resource<List<MapsList>>>

    fun getMapDetailAtm(locationId: Int, point: Point?): Flow<Resource<MapsDetailAtmModel>>

    fun getMapDetailTerminal(locationId: Int, point: Point?): Flow<Resource<MapsDetailTerminalModel>>

    fun getMapDetailMerchant(locationId: Int, point: Point?): Flow<Resource<MapsDetailMerchantModel>>

    /**
     * Cashback locations are keyed by a String id, while the other detail calls take Int ids.
     */
    fun getMapDetailCashBack(locationId: String, point: Point?): Flow<Resource<MapsDetailCashbackModel>>

    suspend fun getMaps(params: MapRequest): Resource<List<MapsList>>

    fun getMerchantCategories(): Flow<Resource<List<MapFilterModel>>>

    fun getMapDetailServicePoint(locationId: Int, point: Point?): Flow<Resource<MapsDetailServicePointModel>>

}
