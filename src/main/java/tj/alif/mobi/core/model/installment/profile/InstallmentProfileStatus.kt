/*
 * Enumerates profile states, from LOADING to CHANGE_PHONE, carrying no extra data.
 */
package tj.alif.mobi.core.model.installment.profile

enum class InstallmentProfileStatus {
    LOADING,
    CREATED,
    IDENTIFIED,
    FIXED,
    REVIEWED,
    ERROR,
    CHANGE_PHONE,
}
