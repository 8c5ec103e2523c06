/*
 * Routes each identification result to ScanStateMapper on success and to ScanErrorHandler on
 * failure, both sharing one view model.
 */
package uz.myid.android.sdk

internal class ScanStateCollector(private val viewModel: IdentificationViewModel) :
    suspend (IdentificationResult) -> Unit {
    override suspend fun invoke(value: IdentificationResult) {
        value
            .onSuccess(ScanStateMapper(viewModel))
            .onFailure(ScanErrorHandler(viewModel))
    }
}
