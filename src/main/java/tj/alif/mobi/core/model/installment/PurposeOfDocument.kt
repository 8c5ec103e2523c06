/*
 * Lists two purposes a document may serve: OnlineIdentification or OrderCourier.
 */
package tj.alif.mobi.core.model.installment

enum class PurposeOfDocument {
    OnlineIdentification,
    OrderCourier
}
