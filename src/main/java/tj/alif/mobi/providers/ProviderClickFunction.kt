/*
 * Function object that forwards each clicked provider payload, unchanged, to the fragment's
 * providerClicked handler.
 */
package tj.alif.mobi.providers

import tj.alif.mobi.core.model.provider.ProvidersPayload

private class ProviderClickFunction(
    private val fragment: ProvidersFragment
) : (ProvidersPayload) -> Unit {
    override fun invoke(provider: ProvidersPayload) {
        fragment.providerClicked(provider)
    }
}
