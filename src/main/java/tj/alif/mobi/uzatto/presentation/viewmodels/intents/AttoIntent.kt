/*
 * Sealed intent set with one case carrying an info card's open flag.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.intents

sealed interface AttoIntent {

    data class CloseInfoModalCard(val isOpen: Boolean): AttoIntent
}
