/*
 * Keeps the app's settings in Android's default SharedPreferences and exposes each one as a typed
 * extension property on SharedPreferences. Callers get the preferences from defaultPreference,
 * then read or assign the properties on the returned object. Each getter returns a fixed default
 * when its key is absent, and each setter goes through the private edit helper. The exceptions are
 * pinCode and authToken, which pass straight to SettingsUtils.instance and ignore the receiver.
 * Wallet balance can only be written here.
 */
package tj.alif.mobi.common

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.Locale
import tj.alif.mobi.helpers.enums.LoginState
import tj.alif.mobi.core.common.utils.SettingsUtils

object PreferenceHelper {
    /**
     * Holds the Context most recently passed to defaultPreference; being lateinit, reading it
     * before the first such call throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Each call replaces the stored context, so only the latest one is kept, and returns that
     * context's default preferences.
     */
    fun defaultPreference(context: Context): SharedPreferences {
        PreferenceHelper.context = context
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * These key texts identify data already on the device; changing one means the matching getter
     * no longer finds the saved value and returns its default.
     */
    const val IS_FIRST_TIME_LAUNCH = "isFirstTimeLaunch"
    const val IS_ENABLED_PUSH = "isEnabledPush"
    const val LOGIN_STATE = "loginstate"
    const val FIREBASE_TOKEN_SENT = "isFirebaseTokenSent"
    const val COUNTRY_CODE = "country"
    const val LOGIN_COUNTER = "login_counter"
    const val IS_ENABLED_NEW_FRIEND_PUSH = "isEnabledNewFriendPush"
    const val WALLET_NUMBER = "walletNumber"
    const val LOGIN_TIME = "loginTime"
    const val LOGIN_BLOCKED_TYPE = "loginBlockedType"
    const val WALLET_ID = "wallet_id"
    const val BONUS_ID = "bonus_id"
    const val CAN_USE_BIOMETRIC = "isUseBiometric"
    const val IS_SHOW_CARDS_BALANCE = "isShowCardsBalance"
    const val IS_DARK_THEME = "isDarkTheme"
    const val LANGUAGE = "selectedLanguage"
    const val SELECTED_REGION_ID = "selectedRegionID"
    const val LOCATION_ID = "locationId"
    const val APPDATA = "appData"
    const val CONFIG_HASH = "configHash"
    const val STORIES_HASH = "stories"
    const val NEWSBASEURL = "newsBaseUrl"
    const val STORIESBASEURL = "storiesBaseUrl"
    const val REMOTEIDENTBASEURL = "remoteIdentBaseUrl"
    const val NOTIFICATION_DATA = "notificationData"
    const val NOTIFICATION_COUNT = "notificationCount"
    const val CASHBACKBASEURL = "cashBackBaseUrl"
    const val PROVIDERS_IMG_URL = "providersImgUrl"
    const val IS_CONTACT_UPDATED = "contact_updated"
    const val ACTION = "action"
    const val MOBI_DEMO_PROMPT = "feature_was_shown"
    const val WALLET_BALANCE = "walletBalance"
    const val IS_HAS_SALOM = "is_has_salom"
    const val LOCATION_CODE = "location_code"
    const val LOCATION_CITY_NAME = "location_city_name"
    const val LOCATION_CITY_ID = "location_city_id"

    // Runs the changes on a fresh editor and applies them asynchronously
    private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        val editMe = edit()
        editMe.operation()
        // apply updates the in-memory values at once, so a getter called right after the setter
        // sees the new value; the disk write happens later and its failure is not reported to the
        // caller.
        editMe.apply()
    }

    var SharedPreferences.isFirstTimeLaunch: Boolean
        get() {
            // Defaults to true, so a fresh install reads as a first launch until something stores
            // false.
            return getBoolean(IS_FIRST_TIME_LAUNCH, true)
        }
        set(value) {
            edit { putBoolean(IS_FIRST_TIME_LAUNCH, value) }
        }

    var SharedPreferences.isEnabledPush: Boolean
        get() {
            return getBoolean(IS_ENABLED_PUSH, true)
        }
        set(value) {
            edit { putBoolean(IS_ENABLED_PUSH, value) }
        }

    var SharedPreferences.loginState: String?
        get() {
            // Stored as text; when absent it reads as the name of LoginState.ONBOARDING. Setting
            // null calls putString with null, which removes the key, so the getter falls back to
            // that default again.
            return getString(LOGIN_STATE, LoginState.ONBOARDING.name)
        }
        set(value) {
            edit { putString(LOGIN_STATE, value) }
        }

    var SharedPreferences.countryCode: String?
        get() {
            return getString(COUNTRY_CODE, "")
        }
        set(value) {
            edit { putString(COUNTRY_CODE, value) }
        }

    // The PIN code is kept by SettingsUtils, not in these preferences
    var SharedPreferences.pinCode: String
        get() {
            // When SettingsUtils.instance is null, this getter returns the empty text and the
            // setter below does nothing.
            return SettingsUtils.instance?.getPinCode() ?: ""
        }
        set(value) {
            SettingsUtils.instance?.setPinCode(value)
        }


    var SharedPreferences.bonusId: String?
        get() {
            return getString(BONUS_ID, "")
        }
        set(value) {
            edit { putString(BONUS_ID, value) }
        }

    var SharedPreferences.loginCounter: Int
        get() {
            // Reads 2 until a value has been stored.
            return getInt(LOGIN_COUNTER, 2)
        }
        set(value) {
            edit { putInt(LOGIN_COUNTER, value) }
        }

    var SharedPreferences.isEnabledNewFriendPush: Boolean
        get() {
            return getBoolean(IS_ENABLED_NEW_FRIEND_PUSH, true)
        }
        set(value) {
            edit { putBoolean(IS_ENABLED_NEW_FRIEND_PUSH, value) }
        }

    var SharedPreferences.walletNumber: String?
        get() {
            return getString(WALLET_NUMBER, "")
        }
        set(value) {
            edit { putString(WALLET_NUMBER, value) }
        }

    var SharedPreferences.loginTime: Long
        get() {
            // Reads 0 when no login time has been saved.
            return getLong(LOGIN_TIME, 0)
        }
        set(value) {
            edit { putLong(LOGIN_TIME, value) }
        }

    var SharedPreferences.loginBlockedType: String?
        get() {
            return getString(LOGIN_BLOCKED_TYPE, "")
        }
        set(value) {
            edit { putString(LOGIN_BLOCKED_TYPE, value) }
        }

    var SharedPreferences.walletId: String?
        get() {
            return getString(WALLET_ID, "")
        }
        set(value) {
            edit { putString(WALLET_ID, value) }
        }

    var SharedPreferences.isUseBiometric: Boolean
        get() {
            // The key text is "isUseBiometric" while the constant is CAN_USE_BIOMETRIC; the
            // default is false, so the feature is off until set.
            return getBoolean(CAN_USE_BIOMETRIC, false)
        }
        set(value) {
            edit { putBoolean(CAN_USE_BIOMETRIC, value) }
        }

    var SharedPreferences.isShowCardsBalance: Boolean
        get() {
            return getBoolean(IS_SHOW_CARDS_BALANCE, true)
        }
        set(value) {
            edit { putBoolean(IS_SHOW_CARDS_BALANCE, value) }
        }

    var SharedPreferences.darkMode: Int
        get() {
            // Stored as an Int under a key named like a flag; getInt throws ClassCastException if
            // a value of another type sits under this key.
            return getInt(IS_DARK_THEME, 0)
        }
        set(value) {
            edit { putInt(IS_DARK_THEME, value) }
        }

    // The auth token is kept by SettingsUtils, not in these preferences
    var SharedPreferences.authToken: String?
        get() {
            // Returns null when SettingsUtils.instance is null.
            return SettingsUtils.instance?.getAuthToken()
        }
        set(value) {
            // A null token is stored as the empty text, which the getter reads back as no token.
            SettingsUtils.instance?.setAuthToken(value ?: "")
        }

    var SharedPreferences.selectedLanguage: String?
        get() {
            // When unset, this follows the device locale, for example "ru" on a device set to
            // Russian, so the value can change between launches until a language is saved.
            return getString(LANGUAGE, Locale.getDefault().language)
        }
        set(value) {
            edit { putString(LANGUAGE, value) }
        }

    var SharedPreferences.selectedRegionID: Int
        get() {
            return getInt(SELECTED_REGION_ID, 0)
        }
        set(value) {
            edit { putInt(SELECTED_REGION_ID, value) }
        }

    var SharedPreferences.locationID: Int
        get() {
            return getInt(LOCATION_ID, 0)
        }
        set(value) {
            edit { putInt(LOCATION_ID, value) }
        }


    var SharedPreferences.appdataHash: String?
        get() {
            // appdataHash, configHash and storiesHash all default to "123", so before anything is
            // saved they read the same non-empty value.
            return getString(APPDATA, "123")
        }
        set(value) {
            edit { putString(APPDATA, value) }
        }

    var SharedPreferences.configHash: String?
        get() {
            return getString(CONFIG_HASH, "123")
        }
        set(value) {
            edit { putString(CONFIG_HASH, value) }
        }


    var SharedPreferences.storiesHash: String?
        get() {
            return getString(STORIES_HASH, "123")
        }
        set(value) {
            edit { putString(STORIES_HASH, value) }
        }

    var SharedPreferences.newsBaseUrl: String?
        get() {
            // The default is a single space, not empty: isEmpty() on it is false while isBlank()
            // is true.
            return getString(NEWSBASEURL, " ")
        }
        set(value) {
            edit { putString(NEWSBASEURL, value) }
        }


    var SharedPreferences.storiesBaseUrl: String?
        get() {
            return getString(STORIESBASEURL, "")
        }
        set(value) {
            edit { putString(STORIESBASEURL, value) }
        }

    var SharedPreferences.remoteIdentBaseUrl: String?
        get() {
            return getString(REMOTEIDENTBASEURL, "")
        }
        set(value) {
            edit { putString(REMOTEIDENTBASEURL, value) }
        }

    var SharedPreferences.notificationData: String?
        get() {
            // Unlike the other preference-backed text properties, this returns null, not a
            // default, when the key is absent.
            return getString(NOTIFICATION_DATA, null)
        }
        set(value) {
            edit { putString(NOTIFICATION_DATA, value) }
        }

    var SharedPreferences.notificationCount: Int
        get() {
            return getInt(NOTIFICATION_COUNT, 0)
        }
        set(value) {
            edit { putInt(NOTIFICATION_COUNT, value) }
        }

    var SharedPreferences.cashBackBaseUrl: String?
        get() {
            return getString(CASHBACKBASEURL, "")
        }
        set(value) {
            edit { putString(CASHBACKBASEURL, value) }
        }

    var SharedPreferences.providersImgUrl: String?
        get() {
            return getString(PROVIDERS_IMG_URL, "")
        }
        set(value) {
            edit { putString(PROVIDERS_IMG_URL, value) }
        }

    var SharedPreferences.isContactUpdated: Boolean
        get() {
            // Defaults to false.
            return getBoolean(IS_CONTACT_UPDATED, false)
        }
        set(value) {
            edit { putBoolean(IS_CONTACT_UPDATED, value) }
        }

    var SharedPreferences.action: String?
        get() {
            return getString(ACTION, "")
        }
        set(value) {
            edit { putString(ACTION, value) }
        }


    var SharedPreferences.isMobiDemoPrompt: Boolean
        get() {
            // Reads the key "feature_was_shown" and defaults to false.
            return getBoolean(MOBI_DEMO_PROMPT, false)
        }
        set(value) {
            edit { putBoolean(MOBI_DEMO_PROMPT, value) }
        }

    var SharedPreferences.isHasSalom: Int
        get() {
            // An Int despite the is- prefix; reads -1 until set, which is distinct from 0 and from
            // any positive value.
            return getInt(IS_HAS_SALOM, -1)
        }
        set(value) {
            edit { putInt(IS_HAS_SALOM, value) }
        }

    var SharedPreferences.isFirebaseTokenSent: Boolean
        get() {
            // Defaults to false until a setter stores true.
            return getBoolean(FIREBASE_TOKEN_SENT, false)
        }
        set(value) {
            edit { putBoolean(FIREBASE_TOKEN_SENT, value) }
        }

    var SharedPreferences.locationCode: String?
        get() {
            return getString(LOCATION_CODE, "")
        }
        set(value) {
            edit { putString(LOCATION_CODE, value) }
        }

    var SharedPreferences.locationCityName: String?
        get() {
            return getString(LOCATION_CITY_NAME, "")
        }
        set(value) {
            edit { putString(LOCATION_CITY_NAME, value) }
        }

    var SharedPreferences.locationCityId: Int
        get() {
            // Kept under its own key, separate from locationID and locationCode, and reads 0 when
            // unset.
            return getInt(LOCATION_CITY_ID, 0)
        }
        set(value) {
            edit { putInt(LOCATION_CITY_ID, value) }
        }

    /**
     * Stores under WALLET_BALANCE through the same edit helper; no property in this object reads
     * it back, and passing null removes the key.
     */
    fun SharedPreferences.setWalletBalance(value: String?) {
        edit { putString(WALLET_BALANCE, value) }
    }
}
