/*
 * Marker type for the events the confirm-transfer screen sends to its view model.
 */
package tj.alif.mobi.transfer.presentation.viewmodels.confirmtransfer

interface ConfirmTransferIntent
