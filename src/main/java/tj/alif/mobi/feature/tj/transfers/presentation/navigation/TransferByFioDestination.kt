/*
 * Sealed set of two route strings, sender and receiver, each held by a singleton object.
 */
package tj.alif.mobi.feature.tj.transfers.presentation.navigation

sealed class TransferByFioDestination(val route: String) {
    object TransferByFioSender : TransferByFioDestination("sender")
    object TransferByFioReceiver : TransferByFioDestination("receiver")
}
