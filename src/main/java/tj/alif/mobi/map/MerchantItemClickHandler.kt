/*
 * Adapts a merchant-item click into a call to the map fragment's itemBehavior, passing the payload
 * unchanged.
 */
package tj.alif.mobi.map

import tj.alif.mobi.core.model.config.MerchantLocationPayload

/**
 * Handler for merchant item clicks.
 */
private class MerchantItemClickHandler(
    private val fragment: MapFragment
) : Function1<MerchantLocationPayload, Unit> {
    override fun invoke(it: MerchantLocationPayload) {
        fragment.itemBehavior(it)
    }
}
