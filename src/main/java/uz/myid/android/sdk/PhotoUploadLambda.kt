/*
 * Uploads a photo through the view model's encryptor on the IO dispatcher and passes each result
 * to ObserveFlowLambda.
 */
package uz.myid.android.sdk

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal suspend fun photoUploadLambda(
    viewModel: IdentificationViewModel,
    context: Context,
    bitmap: Bitmap,
    identifier: String,
    sessionToken: String,
) {
    val encryptor = viewModel.repository
    // Exceptions from the upload go to FlowErrorCollectSuspendLambda. flowOn moves only the
    // upstream work to IO.
    val attempt = flow<Any?> { ImageUploadFlow(encryptor, context, bitmap, sessionToken, identifier).upload(this) }
        .catch(FlowErrorCollectSuspendLambda())
        .flowOn(Dispatchers.IO)
    // Each item must be a RequestResult, or the cast throws.
    attempt.collectLatest { ObserveFlowLambda(viewModel, identifier)(it as RequestResult) }
}
