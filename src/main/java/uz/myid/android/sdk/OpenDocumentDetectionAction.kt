/*
 * Marks the document type as passport in SdkSettings, then launches DocumentDetectionScreen
 * through the auth screen's launcher, so the type is set before that screen opens.
 */
package uz.myid.android.sdk

import android.content.Intent
import uz.myid.android.sdk.presentation.auth.AuthScreen
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

class OpenDocumentDetectionAction(
    private val screen: AuthScreen,
) : () -> Unit {
    override fun invoke() {
        SdkSettings.documentType = DocumentType.PASSPORT
        val intent = Intent(screen, DocumentDetectionScreen::class.java)
        screen.launcher.launch(intent)
    }
}
