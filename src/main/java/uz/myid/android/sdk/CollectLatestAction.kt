/*
 * Fetches updates for the view model's last input and the given key, and routes each result to the
 * matching view-model handler. The error, declined and first success handlers also receive amount.
 */
package uz.myid.android.sdk

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

private class CollectLatestAction(
    private val repository: IdentificationViewModel,
    private val key: String,
    private val amount: Double
) {
    /**
     * The upstream runs on Dispatchers.IO. collectLatest cancels a handler that is still running
     * when the next result arrives. B, C and input results only trigger a status request.
     */
    suspend fun execute() =
        repository.repository.fetchUpdates(repository.lastInput, key)
            .catch { cause ->
                if (cause !is CancellationException) {
                    MyIdLogger.d("${cause.message}")
                }
            }
            .flowOn(Dispatchers.IO)
            .collectLatest { output ->
                when (output) {
                    is FailureResult -> repository.handleErrorResult(output.exception, amount)
                    is DeclinedResult -> repository.handleDeclinedResult(output.exception, amount)
                    is SuccessResultA -> repository.handleSuccessA(output, amount)
                    is SuccessResultB, is SuccessResultC -> repository.getStatus()
                    is SuccessResultD -> repository.handleSuccessD(output)
                    is InputResult -> repository.getStatus()
                }
            }
}
