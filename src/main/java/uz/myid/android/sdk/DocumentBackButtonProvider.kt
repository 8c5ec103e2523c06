/*
 * Each call looks up btnBack in the DocumentDetectionScreen, returning null if the view is absent.
 */
package uz.myid.android.sdk

import android.widget.ImageButton

import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

internal class DocumentBackButtonProvider(private val screen: DocumentDetectionScreen) : () -> ImageButton? {
    override operator fun invoke(): ImageButton? {
        return screen.findViewById(R.id.btnBack)
    }
}
