/*
 * Three app-entry states with no attached data; ordinal follows declaration order.
 */
package tj.alif.mobi.core.common.enums

enum class LoginState {
    ONBOARDING,
    LOGIN,
    HOME
}
