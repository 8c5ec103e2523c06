/*
 * Immutable state holder carrying only a user identifier.
 */
package tj.alif.mobi.main.state

internal data class MainUIState(
    val userID: String = "",
)
