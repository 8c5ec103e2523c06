/*
 * An immutable snapshot of the subway screen's state: loading flag, station and line lists, the
 * current selection, favorites, error text and search input.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.uistates

import tj.alif.mobi.core.model.atto.subway.SubwayLinesResponse
import tj.alif.mobi.core.model.atto.subway.SubwayStation
import tj.alif.mobi.core.model.favorite.FavoritePayLoad

/**
 * Every field has a default, so SubwayUIState() is an empty, idle state; changes are made by
 * creating copies.
 */
data class SubwayUIState(
    val loading: Boolean = false,
    val stations: List<SubwayStation> = listOf(),
    val subwayLines: List<SubwayLinesResponse> = listOf(),
    val selectedLine: String = "",
    val localId: Int = 0,
    val selectedStationId: Int = 0,
    val selectedStationName: String = "",
    val selectedParentLine: String = "",
    val favoriteData: List<FavoritePayLoad> = listOf(),
    val errorText: String = "",
    val isShowFrequents: Boolean = false,
    val allItems: String = "All",
    val stationUUID: String = "",
    val showSearKeyboard: Boolean = false,
    val searchText: String = ""
)
