/*
 * Callback that receives the raw text of a scanned barcode.
 */
package tj.alif.mobi.core.common.qrutils

interface QrScannerResultListener {
    fun onScanSuccess(result: String)
}
