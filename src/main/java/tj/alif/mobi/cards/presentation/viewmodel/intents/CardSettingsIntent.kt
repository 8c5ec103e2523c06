/*
 * Intents carry data only where a value is needed: an id to block or delete, or the typed text for
 * ChangedValue. The rest are singletons, so a when over this sealed interface must handle every
 * case.
 */
package tj.alif.mobi.cards.presentation.viewmodel.intents

/** What the card settings and rename screens ask of CardSettingsViewModel. */
sealed interface CardSettingsIntent {
    data class BlockCard(val id: String) : CardSettingsIntent
    data class DeleteCard(val id: String) : CardSettingsIntent
    data class ChangedValue(val value: String) : CardSettingsIntent
    object ChangeCardName : CardSettingsIntent
    object Close : CardSettingsIntent
    object IsBlockCard : CardSettingsIntent
    object IsDeleteCard : CardSettingsIntent
    object UpdateCardDetails : CardSettingsIntent
}
