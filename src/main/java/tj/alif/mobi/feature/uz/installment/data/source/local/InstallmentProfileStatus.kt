/*
 * Lists the seven states an installment profile can be in.
 */
package tj.alif.mobi.feature.uz.installment.data.source.local

enum class InstallmentProfileStatus {
    LOADING,

    CREATED,

    IDENTIFIED,

    FIXED,

    REVIEWED,

    ERROR,

    CHANGE_PHONE
}
