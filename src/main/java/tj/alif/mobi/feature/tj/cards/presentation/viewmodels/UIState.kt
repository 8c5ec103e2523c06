/*
 * Generic holder for loading flag, error text and optional data; the defaults mean idle with
 * nothing loaded.
 */
package tj.alif.mobi.feature.tj.cards.presentation.viewmodels

data class UIState<T>(
    val isLoading: Boolean = false,
    val error: String = "",
    val data: T? = null
)
