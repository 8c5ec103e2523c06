/*
 * Forwards each non-empty maps list state to the fragment's visible points. An empty listMap
 * leaves the current points as they are.
 */
package tj.alif.mobi.maps.presentation

import tj.alif.mobi.maps.presentation.viewModel.uistates.MapsListUiState

class MapFragmentMapsListCollector(
    private val fragment: MapFragment
) {

    suspend operator fun invoke(state: MapsListUiState) {
        if (state.listMap.isNotEmpty()) {
            fragment.updateVisiblePoints(state.listMap)
        }
    }

}
