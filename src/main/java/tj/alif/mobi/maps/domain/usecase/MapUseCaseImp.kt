/*
 * Implements MapUseCase by passing each call, with its arguments unchanged, to the injected
 * MapsRepository and returning the repository's result as is. No state is kept between calls, and
 * nothing is mapped, cached or filtered here, so any change in behaviour must be made in the
 * repository or added to these methods.
 */
package tj.alif.mobi.maps.domain.usecase

import com.yandex.mapkit.geometry.Point
import javax.inject.Inject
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
import tj.alif.mobi.maps.domain.repository.MapsRepository

/**
 * The repository comes through the javax.inject constructor, so the dependency graph must provide
 * a MapsRepository binding for this class to be built.
 */
class MapUseCaseImp @Inject constructor(private val repository: MapsRepository) : MapUseCase {

    override fun getCashBackBaseUrl(): String {
        return repository.getCashBackBaseUrl()
    }

    override fun getListMapForShowMap(params: MapRequest): Flow<Resource<List<MapsList>>> {
        return repository.getListMapForShowMap(params)
    }

    override fun getMapDetailAtm(
        locationId: Int,
        point: Point?
    ): Flow<Resource<MapsDetailAtmModel>> {
        return repository.getMapDetailAtm(locationId, point)
    }

    override fun getMapDetailCashBack(
        locationId: String,
        point: Point?
    ): Flow<Resource<MapsDetailCashbackModel>> {
        // The nullable point is forwarded as given; how a null point is handled is up to the
        // repository.
        return repository.getMapDetailCashBack(locationId, point)
    }

    override fun getMapDetailMerchant(
        locationId: Int,
        point: Point?
    ): Flow<Resource<MapsDetailMerchantModel>> {
        return repository.getMapDetailMerchant(locationId, point)
    }

    override fun getMapDetailServicePoint(
        locationId: Int,
        point: Point?
    ): Flow<Resource<MapsDetailServicePointModel>> {
        return repository.getMapDetailServicePoint(locationId, point)
    }

    override fun getMapDetailTerminal(
        locationId: Int,
        point: Point?
    ): Flow<Resource<MapsDetailTerminalModel>> {
        return repository.getMapDetailTerminal(locationId, point)
    }


    /**
     * Unlike the Flow methods, this suspends until the repository returns a single Resource, so it
     * must be called from a coroutine.
     */
    override suspend fun getMaps(params: MapRequest): Resource<List<MapsList>> {
        return repository.getMaps(params)
    }

    override fun getMerchantCategories(): Flow<Resource<List<MapFilterModel>>> {
        return repository.getMerchantCategories()
    }

}
