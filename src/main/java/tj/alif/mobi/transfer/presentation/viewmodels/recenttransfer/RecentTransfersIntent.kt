/*
 * Intents for loading recent transfers or searching them by a query.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.recenttransfer

sealed interface RecentTransfersIntent {
    object GetRecentTransfers:RecentTransfersIntent
    data class GetRecent(val query:String):RecentTransfersIntent
}
