/*
 * Sealed set of subway intents: load, search and select stations, show frequent ones, pin or
 * delete a station, ask for a line's next station, and set error text or search focus.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.intents

sealed interface SubwayIntent {

    /**
     * Has no payload, so it is a single shared object rather than a data class.
     */
    object LoadAllStations : SubwayIntent

    data class ShowFrequents(val value: Boolean): SubwayIntent

    data class SelectedStation(val id: Int, val name: String, val parentName: String): SubwayIntent

    data class DeleteSelectedStation(val uuid: String, val stationId: String): SubwayIntent

    data class Search(val query: String) : SubwayIntent

    object DeleteMainSelectedStation : SubwayIntent

    data class GetNextStation(val line: String): SubwayIntent

    data class SetAsPinnedStation(val parentId: Int, val stationColor: String): SubwayIntent

    data class ChangeErrorMessage(val message: String): SubwayIntent

    data class ChangeSearchFocus(val value: Boolean): SubwayIntent
}
