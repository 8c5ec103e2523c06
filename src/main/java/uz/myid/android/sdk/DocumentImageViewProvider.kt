/*
 * Returns the document image view, found by R.id.imgDocument, from the given document detection
 * screen.
 */
package uz.myid.android.sdk

import android.widget.ImageView
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

private class DocumentImageViewProvider(private val screen: DocumentDetectionScreen) :
    () -> ImageView {
    override fun invoke(): ImageView = screen.findViewById(R.id.imgDocument)
}
