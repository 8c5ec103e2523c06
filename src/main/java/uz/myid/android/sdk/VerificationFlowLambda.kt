/*
 * Handles each identification result by first storing it in value. It then passes the result to
 * FlowOperators.onSuccess with an ImageUploadHandler built from the repository, context, bitmap
 * and map, and gives that outcome to FlowOperators.onError with a ModelUpdateLambda.
 */
package uz.myid.android.sdk

import android.content.Context
import android.graphics.Bitmap

class VerificationFlowLambda(
    private val repository: IdentificationViewModel,
    private val context: Context,
    private val bitmap: Bitmap,
    private val formFields: Map<String, String>,
) {
    @JvmField
    var value: IdentificationResult? = null

    suspend operator fun invoke(result: IdentificationResult) {
        value = result
        FlowOperators.onError(
            FlowOperators.onSuccess(result, ImageUploadHandler(repository, context, bitmap, formFields)),
            ModelUpdateLambda(repository),
        )
    }
}
