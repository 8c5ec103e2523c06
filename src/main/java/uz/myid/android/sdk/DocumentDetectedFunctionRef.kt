/*
 * Adapts a DocumentDetectionHandler to a two-string callback; the handler must be a
 * DocumentDetectionScreen, or invoke throws ClassCastException.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

internal class DocumentDetectedFunctionRef(
    private val handler: DocumentDetectionHandler,
) : Function2<String, String, Unit> {

    override fun invoke(p1: String, p2: String) {
        handler as DocumentDetectionScreen
        handler.onDocumentDetected(p1, p2)
    }
}
