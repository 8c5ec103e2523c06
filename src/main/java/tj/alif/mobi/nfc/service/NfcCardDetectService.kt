package tj.alif.mobi.nfc.service

import android.app.Activity
import android.nfc.NfcAdapter

/**
 * Watches the device's NFC reader for a bank card (written from NfcScannerBottomSheet, its one caller): reports a
 * device without NFC, the reader's on/off state and a card that touches the reader. Reading the card's EMV records
 * is not written: a detected card is reported as not read.
 */
class NfcCardDetectService(private val activity: Activity, private val listener: NfcResultListener) {

    fun start() {
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        if (adapter == null) {
            listener.onNfcNotSupported()
            return
        }
        listener.onNfcStateChanged(adapter.isEnabled)
        adapter.enableReaderMode(activity, {
            activity.runOnUiThread {
                listener.onCardDetect()
                listener.onCardReadFail(null)
            }
        }, NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B, null)
    }
}
