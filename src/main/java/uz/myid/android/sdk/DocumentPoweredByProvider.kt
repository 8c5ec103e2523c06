/*
 * Returns the powered-by image view, found by R.id.imgPoweredBy, from the given document detection
 * screen.
 */
package uz.myid.android.sdk

import android.widget.ImageView
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

private class DocumentPoweredByProvider(private val screen: DocumentDetectionScreen) :
    () -> ImageView {
    override fun invoke(): ImageView =
        screen.findViewById(R.id.imgPoweredBy)
}
