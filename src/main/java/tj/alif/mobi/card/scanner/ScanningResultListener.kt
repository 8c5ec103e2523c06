/*
 * Callback through which a recognized text result is handed back.
 */
package tj.alif.mobi.card.scanner

import com.google.mlkit.vision.text.Text

interface ScanningResultListener {
    fun onScanned(result: Text)
}
