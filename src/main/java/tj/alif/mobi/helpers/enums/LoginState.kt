package tj.alif.mobi.helpers.enums

/**
 * Three login states as plain constants with no attached data.
 */
enum class LoginState {
    ONBOARDING,
    LOGIN,
    HOME,
}
