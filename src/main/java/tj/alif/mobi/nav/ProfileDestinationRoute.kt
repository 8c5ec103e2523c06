/*
 * Maps each profile-related screen to the string route it is registered and navigated under; route
 * strings follow no single pattern, and one contains a slash.
 */
package tj.alif.mobi.nav

enum class ProfileDestinationRoute(val route: String) {
    PROFILE_MENU_SCREEN("profileMenu"),
    PERSONAL_PROFILE_SCREEN("tjProfileScreen"),
    UZ_PROFILE_SCREEN("uz/profile"),
    PRIVACY_SCREEN("privacyScreen"),
    NOTIFICATION_SETTINGS_SCREEN("notificationScreen"),
    THEME_SCREEN("tjThemeScreen"),
    DOCUMENTS_SCREEN("documentsScreen"),
    CHANGE_MOBI_NUMBER_SCREEN("changeMobiNumberScreen"),
    ADD_EMAIL_SCREEN("addEmailScreen"),
    SUCCESS_PAGE_SCREEN("successPageScreen")
}
