/*
 * When a session request succeeds, launches PhotoUploadLambda in the view model's scope, using the
 * response data as the session id and the X-Signature header as the token.
 */
package uz.myid.android.sdk

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ImageUploadHandler(
    private val viewModel: IdentificationViewModel,
    private val context: Context,
    private val bitmap: Bitmap?,
    private val headers: Map<String, String?>,
): (SuccessResult) -> Unit {
    override fun invoke(result: SuccessResult) {
        // The response data must be a String or null, or the cast throws before the launch. A
        // missing header gives a null token.
        viewModel.viewModelScope.launch(
            block = PhotoUploadLambda(
                viewModel = viewModel,
                context = context,
                bitmap = bitmap,
                sessionsId = result.response.data as String?,
                token = headers["X-Signature"],
            )
        )
    }
}
