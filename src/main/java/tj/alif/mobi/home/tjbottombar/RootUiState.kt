/*
 * Root state holding only openNeedAccountsSheet, which defaults to false.
 */
package tj.alif.mobi.home.tjbottombar

data class RootUiState(
    val openNeedAccountsSheet: Boolean = false,
)
