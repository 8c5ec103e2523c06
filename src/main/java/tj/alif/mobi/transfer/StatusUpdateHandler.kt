package tj.alif.mobi.transfer

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.CardsStatus

internal class StatusUpdateHandler(
    private val transferPaymentMethod: TransferPaymentMethod
) : (Resource<List<CardsStatus>>) -> Unit {

    /**
     * Non-Success results leave the adapter untouched.
     */
    override fun invoke(status: Resource<List<CardsStatus>>) {
        if (status is Resource.Success){
            // The adapter is lateinit and may not exist yet; skip the update in that case
            val adapter = try {
                transferPaymentMethod.transferPaymentMethodAdapter
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // Only the first status is applied; an empty list is skipped, a null list on Success throws.
            status.model!!.firstOrNull()?.let { adapter?.updateStatus(it) }
        }
    }
}
