/*
 * Handles a grant result for the document detection screen: a grant calls onGranted, and a refusal
 * ends the screen with result code 102 and an empty Intent.
 */
package uz.myid.android.sdk

import android.content.Intent
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

internal class DocumentDetectionResultHandler(
    private val screen: DocumentDetectionScreen,
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            with(screen) {
                onGranted()
            }
        } else {
            with(screen) {
                setResult(
                    102,
                    Intent(),
                )
                finish()
            }
        }
    }
}
