/*
 * Sealed set of intents, each carrying one Boolean flag that opens or closes a sheet or alert.
 */
package tj.alif.mobi.feature.tj.providers.payment_mobile.presentation.model.intent

sealed interface AutoDetectNumberIntent {
    data class ShowBottomSheet(val show: Boolean) : AutoDetectNumberIntent
    data class ShowAccessBottomSheet(val show: Boolean) : AutoDetectNumberIntent
    data class ShowAgainAccessAlert(val show: Boolean) : AutoDetectNumberIntent
}
