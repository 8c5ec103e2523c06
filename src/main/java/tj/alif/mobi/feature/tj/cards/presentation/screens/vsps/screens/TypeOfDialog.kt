/*
 * Distinguishes the two stop-payment dialogs: creating a stop payment or cancelling one.
 */
package tj.alif.mobi.feature.tj.cards.presentation.screens.vsps.screens

enum class TypeOfDialog {
    CREATE_STOP_PAYMENT_DIALOG,
    CANCEL_STOP_PAYMENT_DIALOG
}
