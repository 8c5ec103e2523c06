/*
 * Passes a provider object's kpp to the provider fields adapter, or an empty string when kpp is
 * null.
 */
package tj.alif.mobi.payment

import tj.alif.mobi.core.model.payment.ProviderObjectInfo

internal class ProviderObjectHandler(
    private val f: PaymentFragment
) : (ProviderObjectInfo) -> Unit {
    override fun invoke(payload: ProviderObjectInfo) {
        // Nothing is updated while the adapter is null.
        f.providerFieldsAdapter?.updateKpp(payload.kpp.orEmpty())
    }
}
