/*
 * Root intents; OpenBottomSheet carries openNeedAccountsSheet, which defaults to false.
 */
package tj.alif.mobi.home.tjbottombar

sealed interface RootIntent {
    class OpenBottomSheet(val openNeedAccountsSheet: Boolean = false) : RootIntent
}
