/*
 * Declares the data source for the map screen: per-kind detail lookups by location id with an
 * optional point, merchant category filters, and location lists built from a MapRequest. Most
 * calls return a Flow of Resource, so callers collect loading and result states over time. getMaps
 * instead suspends and returns a single Resource.
 */
package tj.alif.mobi.maps.domain.repository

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

interface MapsRepository {
    fun getCashBackBaseUrl(): String

    fun getMapDetailAtm(locationId: Int, point: Point?): Flow<Resource<MapsDetailAtmModel>>

    fun getMapDetailMerchant(locationId: Int, point: Point?): Flow<Resource<MapsDetailMerchantModel>>

    fun getMapDetailTerminal(locationId: Int, point: Point?): Flow<Resource<MapsDetailTerminalModel>>

    fun getMapDetailServicePoint(locationId: Int, point: Point?): Flow<Resource<MapsDetailServicePointModel>>

    /**
     * Cashback locations are keyed by a String id, while the other detail lookups take an Int.
     */
    fun getMapDetailCashBack(locationId: String, point: Point?): Flow<Resource<MapsDetailCashbackModel>>

    fun getMerchantCategories(): Flow<Resource<List<MapFilterModel>>>

    fun getListMapForShowMap(
        params: MapRequest
    ): Flow<Resource<List<MapsList>>>

    /**
     * This is the one-shot counterpart of getListMapForShowMap, with the same request and the same
     * result type, but no stream.
     */
    suspend fun getMaps(params: MapRequest): Resource<List<MapsList>>
}
