/*
 * Provider-screen actions form a closed set, so a `when` over them can cover every case without an
 * else branch.
 */
package tj.alif.mobi.uz.payment.presentation.intents

sealed interface ProviderIntent {
    object Load : ProviderIntent
    data class Search(val name: String) : ProviderIntent

    object ClearArgs: ProviderIntent

    /**
     * Carries an id, unlike ClearArgs, which has no payload.
     */
    data class SetArgs(val id: Int): ProviderIntent

    object SendMixpanelEventForCategory : ProviderIntent

    object SendMixPanelEventForMyHome : ProviderIntent

    object SendMixPanelEventForFavorites : ProviderIntent

    object SendMixpanelEventForSearch : ProviderIntent

}
