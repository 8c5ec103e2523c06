/*
 * Runs ML Kit barcode scanning on images passed to the ActionProcessor hooks, accepting only QR
 * and Aztec formats. The raw values found in one image are concatenated, then passed to MrzReader.
 * MrzReader parses them against SdkSettings.minAge and reports to the DocumentDetectionHandler.
 * close() sets base-class state before it releases the scanner.
 */
package uz.myid.android.sdk

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

internal class BarcodeAnalyzer(
    private val listener: DocumentDetectionHandler,
) : ActionProcessor() {
    private val scanner: BarcodeScanner
    private val sender = MrzReader()

    init {
        // enableAllPotentialBarcodes lets ML Kit also return candidates it could not decode, so
        // some results can carry a null rawValue.
        val barcodeScannerOptions =
            BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC)
                .enableAllPotentialBarcodes()
                .build()

        scanner = BarcodeScanning.getClient(barcodeScannerOptions)
    }

    override fun process(image: InputImage): Task<List<Barcode>> {
        return scanner.process(image)
    }

    /**
     * Scanner failures are dropped here, and the listener is not notified.
     */
    override fun onError(e: Throwable) {}

    override fun onResults(results: List<Barcode>, width: Float, height: Float) {
        // Undecoded barcodes are filtered out and the rest are joined with no separator. An empty
        // result list still passes an empty string on to the reader.
        val data = results.mapNotNull { it.rawValue }.joinToString("")
        sender.parseAndNotify(data, SdkSettings.minAge, listener::onResult)
    }

    override fun close() {
        // The base-class flags are set first, and the ML Kit client is released last.
        lifecycleRepeater.activity.set(true)
        closed = true
        scanner.close()
    }
}
