/*
 * Sealed set of two actions, carrying search text or an id.
 */
package tj.alif.mobi.uz.payment.presentation.intents

sealed interface SubProviderIntent {
    data class Search(val search: String) : SubProviderIntent
    data class SetArgs(val id: Int): SubProviderIntent
}
