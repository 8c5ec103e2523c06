/*
 * Lists the actions the history screen can send to its view model.
 */
package tj.alif.mobi.requisite.presentation.viewmodels.requisitehistory

sealed interface RequisiteHistoryIntent {
    object LoadHistoryRequisite : RequisiteHistoryIntent

}
