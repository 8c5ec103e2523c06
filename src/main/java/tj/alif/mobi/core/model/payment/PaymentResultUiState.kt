package tj.alif.mobi.core.model.payment

/**
 * Four display states for the result view; constants are lowercase, unlike PaymentResultType.
 */
enum class PaymentResultUiState {
    start, firstTime, collapsed, expanded
}
