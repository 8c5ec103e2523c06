package uz.myid.android.sdk

class ViewModelStateLambda(
    private val host: IdentificationViewModel2,
) : (FailureResult) -> Unit {
    /**
     * Only the failure's exception reaches the state, as its error.
     */
    override fun invoke(result: FailureResult) {
        IdentificationViewModel2.updateState(
            host,
            error = result.exception
        )
    }
}
