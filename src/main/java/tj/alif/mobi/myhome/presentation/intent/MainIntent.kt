/*
 * Defines one action: creating a home with the given title.
 */
package tj.alif.mobi.myhome.presentation.intent

interface MainIntent {
    data class CreateHome(val title: String) : MainIntent
}
