/*
 * Immutable offline-screen state holding a single string field, created with a default value.
 */
package tj.alif.mobi.offlinemode.presentation.viewmodel.uistate

data class OfflineUIState(
    val internet: String = "",
)
