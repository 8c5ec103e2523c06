/*
 * Sealed set of navigation requests from the providers feature: going back, opening credit or
 * deposit status by id, selecting a provider with its own-mobile flag, or opening a titled
 * category.
 */
package tj.alif.mobi.providers.model.intent

sealed class ProviderNavIntent {
    object NavigateUp : ProviderNavIntent()
    data class CreditsStatusScreen(val id: Int) : ProviderNavIntent()
    data class DepositStatusScreen(val id: Int) : ProviderNavIntent()
    data class OnProviderSelected(val id: Int, val ownMobileProvider: Boolean) :
        ProviderNavIntent()

    data class ProviderCategory(val id: Int, val title: String) : ProviderNavIntent()
}
