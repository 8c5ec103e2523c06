/*
 * Immutable state for a prefix picker: the offered prefixes and the chosen one.
 */
package tj.alif.mobi.uz.payment.presentation.state

/**
 * Empty defaults mean no prefixes are offered and none is chosen.
 */
data class PrefixUiState(
    val prefix:List<String> = emptyList(),
    val selected:String = ""
)
