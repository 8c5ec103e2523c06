/*
 * Passes a successful response's payload and the amount fixed at construction to
 * handleLocationCode.
 */
package uz.myid.android.sdk

internal class LocationCodeHandler(
    private val presenter: IdentificationViewModel,
    private val amount: Double
) : Function1<SuccessResult, Unit> {

    override fun invoke(response: SuccessResult) {
        return presenter.handleLocationCode(response.response, amount)
    }
}
