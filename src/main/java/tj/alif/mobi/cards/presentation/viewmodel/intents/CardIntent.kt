/*
 * Holds the single parameterless request that card list logic accepts.
 */
package tj.alif.mobi.cards.presentation.viewmodel.intents

sealed interface CardIntent {
    object GetCards : CardIntent
}
