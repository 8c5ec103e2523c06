/*
 * Declares an empty sealed intent type; it has no nested cases.
 */
package tj.alif.mobi.uzatto.presentation.viewmodels.intents

sealed interface AttoShowQrIntent {
}
