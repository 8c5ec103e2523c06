/*
 * Passes an ActivityResult's code and Intent on as the DocumentDetectionScreen's own result, then
 * finishes that screen.
 */
package uz.myid.android.sdk

import androidx.activity.result.ActivityResult
import uz.myid.android.sdk.presentation.document.DocumentDetectionScreen

class DocumentResultHandler(val documentDetectionScreen: DocumentDetectionScreen) : (ActivityResult) -> Unit {
    override fun invoke(data: ActivityResult) {
        documentDetectionScreen.setResult(data.resultCode, data.data)
        documentDetectionScreen.finish()
    }
}
