package uz.myid.android.sdk

/** The result a request's flow gives (ObserveFlowLambda's name for it). */
internal typealias RequestResult = IdentificationResult

/** Runs [action] when the result is a success; returns the result for the next handler. */
internal inline fun IdentificationResult.onSuccess(action: (SuccessResult) -> Unit): IdentificationResult {
    if (this is SuccessResult) action(this)
    return this
}

/** Runs [action] when the result is a failure; returns the result. */
internal inline fun IdentificationResult.onFailure(action: (FailureResult) -> Unit): IdentificationResult {
    if (this is FailureResult) action(this)
    return this
}

/** The same two steps in the call form that ObserveFlowLambda uses. */
internal object ResultHandlers {
    fun onSuccess(result: IdentificationResult, action: (SuccessResult) -> Unit) = result.onSuccess(action)
    fun onFailure(result: IdentificationResult, action: (FailureResult) -> Unit) = result.onFailure(action)
}

/** The photo of session [text] is uploaded: the comparison of the job that the upload answered is asked for. */
internal class ResultSuccessAction(private val owner: IdentificationViewModel, @Suppress("unused") private val text: String) : (SuccessResult) -> Unit {
    override fun invoke(result: SuccessResult) {
        val jobId = result.response.data as String?
        if (jobId == null) owner.updateState(exception = ErrorMessages.createException(null, null))
        else owner.startIdentification(jobId, faceRcDisabled = !SdkSettings.reCaptcha)
    }
}

/** A failed request: its exception is shown (StateUpdater does that). */
internal typealias ResultFailureAction = StateUpdater

/** The settings answer: whether reCAPTCHA is forced (frc) for this client. */
internal class ScanStateMapper(private val viewModel: IdentificationViewModel) : (SuccessResult) -> Unit {
    override fun invoke(result: SuccessResult) {
        viewModel.updateState(frc = result.response.data as Boolean? ?: false)
    }
}

/** The settings could not be had: the screen shows why (StateUpdater does that). */
internal typealias ScanErrorHandler = StateUpdater

/** The upload's answer: the job that compares the photo (job_id), or null. */
internal class UploadResponseEmitter(private val collector: kotlinx.coroutines.flow.FlowCollector<Any?>) :
    suspend (io.ktor.client.statement.HttpResponse) -> Unit {
    override suspend fun invoke(response: io.ktor.client.statement.HttpResponse) = collector.jobIdResponseFlow(response)
}
