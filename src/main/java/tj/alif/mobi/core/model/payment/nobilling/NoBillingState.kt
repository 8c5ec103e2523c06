package tj.alif.mobi.core.model.payment.nobilling

/**
 * Lists three kinds of no-billing payment: POS, NASIYA and BML.
 */
enum class NoBillingState {
    POS,
    NASIYA,
    BML
}
