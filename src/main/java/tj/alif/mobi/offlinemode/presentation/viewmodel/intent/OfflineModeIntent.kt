/*
 * Sealed type for intents passed to the offline-mode dispatcher; no subtypes are declared.
 */
package tj.alif.mobi.offlinemode.presentation.viewmodel.intent

sealed interface OfflineModeIntent {

}
