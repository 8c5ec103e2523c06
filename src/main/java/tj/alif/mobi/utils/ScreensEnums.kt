package tj.alif.mobi.utils

/** The screens' names in the entry events that the menu sends (FirebaseEventsUtils.registerEntryEvents). */
enum class ScreensEnums {
    PROFILE_NAV, MYQR_NAV, LIMITS_NAV, MORECASHBACKS_MAIN, MAP_NAV, NEWSANDNOTIFICATIONS_NAV, FAVORITE_NAV,
    MERCHANTS_NAV, HELP_NAV, INVITE_FRIENDS_NAV, RATEUS_NAV, SETTINGS_NAV, LOGOUT_NAV
}
