/*
 * Waits 250 ms, then passes the fragment's current card-number text to its BIN check.
 */
package tj.alif.mobi.transfer

import kotlinx.coroutines.delay

internal class CardBinCheck(private val fragment: TransferInternationalCardFragment) {
    suspend fun check() {
        delay(250L)
        fragment.checkCardBin(fragment.binding.cardNumberEdt.text.toString())
    }
}
