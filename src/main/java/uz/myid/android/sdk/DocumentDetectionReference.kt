/*
 * Forwards two strings to onDocumentDetected, casting the receiver at call time, so any handler
 * that is not a DocumentDetectionScreen throws ClassCastException.
 */
package uz.myid.android.sdk

import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

internal class DocumentDetectionReference(
    private val receiver: DocumentDetectionHandler
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        (receiver as DocumentDetectionScreen).onDocumentDetected(p1, p2)
    }
}
