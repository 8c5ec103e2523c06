/*
 * Names two provider actions: adding a favorite or making a payment.
 */
package tj.alif.mobi.core.model.enums

enum class ProviderActionType {
    ADD_FAVORITE,
    PAYMENT,
}
