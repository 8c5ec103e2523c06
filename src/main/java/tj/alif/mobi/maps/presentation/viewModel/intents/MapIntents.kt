/*
 * Lists the actions the map screens send to the view model. They load the list (optionally around
 * a location) or the map points, open an item's detail sheet or the terminal-type sheet, and clear
 * the detail state.
 */
package tj.alif.mobi.maps.presentation.viewModel.intents

import com.yandex.mapkit.geometry.Point
import tj.alif.mobi.core.model.maps.MapRequest
import tj.alif.mobi.core.model.maps.MapsParams

sealed interface MapIntents {
    data class LoadMapsList(
        val params: MapsParams,
        val location: Point? = null
    ) : MapIntents

    data class LoadMapsListForMap(
        val mapRequest: MapRequest
    ) : MapIntents

    data class LoadMapDetailBottomSheet(
        val storeID: String = "",
        val itemId: Int,
        val service: String,
    ) : MapIntents

    object OpenTerminalTypeBottomSheet : MapIntents

    object ClearStateDetailScreen : MapIntents
}
