package tj.alif.mobi.nfc.service

import tj.alif.mobi.nfc.models.Card

/** What NfcCardDetectService reports to the screen that started it. */
interface NfcResultListener {
    fun onNfcNotSupported()
    fun onNfcStateChanged(state: Boolean)
    fun onCardDetect()
    fun onCardReadSuccess(card: Card?)
    fun onCardReadFail(error: String?)
}
