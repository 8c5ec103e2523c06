/*
 * Actions a search screen can send: change focus, run a query, or delete a recent entry by title.
 */
package tj.alif.mobi.search.presentation.intent

sealed interface SearchIntent {
    object ChangeFocus : SearchIntent
    data class Search(val query: String) : SearchIntent
    data class DeleteResent(val title: String) : SearchIntent
}
