/*
 * Waits 200 ms, then fills the card field with the scanned card's number and closes the scanner
 * sheet.
 */
package tj.alif.mobi.transfer

import kotlinx.coroutines.delay
import tj.alif.mobi.nfc.models.Card

private suspend fun TransferToCardInitialPhase.fillCardAndDismissScanner(card: Card) {
    delay(200)
    binding.cardNumber.setText(card.pan)
    scannerBottomSheet.dismiss()
}
