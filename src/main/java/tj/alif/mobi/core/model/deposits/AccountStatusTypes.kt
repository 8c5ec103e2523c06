/*
 * Lists the two states an account can be in, frozen or active.
 */
package tj.alif.mobi.core.model.deposits

enum class AccountStatusTypes {
    frozen,
    active
}
