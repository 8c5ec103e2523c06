package tj.alif.mobi.transfer

import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.model.card.Balance

internal class BalanceUpdateHandler(
    private val transferPaymentMethod: TransferPaymentMethod
) : (Resource<Balance>) -> Unit {

    /**
     * Non-Success results leave the adapter untouched.
     */
    override fun invoke(balance: Resource<Balance>) {
        if (balance is Resource.Success){
            // The adapter is lateinit and may not exist yet; skip the update in that case
            val adapter = try {
                transferPaymentMethod.transferPaymentMethodAdapter
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // A Success must carry a non-null model, or this throws.
            adapter?.update(balance.model!!)
        }
    }
}
