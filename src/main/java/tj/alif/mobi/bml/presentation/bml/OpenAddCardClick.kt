/*
 * Turns a click into an OpenAddCard intent sent through the supplied navigation handler.
 */
package tj.alif.mobi.bml.presentation.bml

import tj.alif.mobi.bml.presentation.action.MainIntent

internal class OpenAddCardClick(private val navigationHandler: (MainIntent) -> Unit) : () -> Unit {
    override fun invoke() {
        navigationHandler(MainIntent.OpenAddCard)
    }
}
