/*
 * Lists the kinds of native service a ServiceNativeModel can represent.
 */
package tj.alif.mobi.feature.tj.main.domain.enums

enum class ServiceNativeEnum {
    ORDER_VISA_ALIF,
    CASH_OUT,
    DEPOSITS_ACCOUNTS,
    TRANSFER_TO_ABROAD
}
