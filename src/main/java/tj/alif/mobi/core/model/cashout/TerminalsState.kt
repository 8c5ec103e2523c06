/*
 * Snapshot of a terminal-list load, with Terminal items held in the accounts field.
 */
package tj.alif.mobi.core.model.cashout

import tj.alif.mobi.core.model.config.Terminal

data class TerminalsState(
    val isLoading: Boolean = false,
    val accounts: List<Terminal> = emptyList(),
    val error: String = ""
)
