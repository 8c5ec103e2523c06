/*
 * Lists the action kinds that a PrivacyData row holds in its action field.
 */
package tj.alif.mobi.core.model.common

enum class PrivacyAction {
    BIOMETRY, BALANCE, DEPOSIT_BALANCE, PIN, UNKNOWN
}
