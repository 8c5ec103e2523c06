/*
 * Events for the documents view model, whose only event is Back.
 */
package tj.alif.mobi.profile.presentation.viewmodels.intents

sealed interface DocumentsIntent {
    object Back : DocumentsIntent

}
