/*
 * Holds typed keys for an androidx DataStore Preferences store. Each key pairs a stored name with
 * a value type (boolean, string or int), so reads and writes through a key are checked against
 * that type. Most keys are strings. The rest are one boolean key and one int key.
 */
package tj.alif.mobi.core.localstorage

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PrefrencesKeys {
    private val NOTIFICATION = booleanPreferencesKey("notification")
    val UI_MAIN = stringPreferencesKey("uiMain")
    private val UI_MAIN_ITEMS = stringPreferencesKey("uiMainItems")
    val UI_TRANSFERS = stringPreferencesKey("uiTransfers")
    private val UI_BOTTOM_NAVIGATION = stringPreferencesKey("uiBottomNavigation")
    val UI_ACTIVE_ALIF_CARD = stringPreferencesKey("uiActiveAlifCard")
    val UI_ADD_CARD = stringPreferencesKey("uiAddCard")
    val UI_CARDS_SCREEN = stringPreferencesKey("uiCardsScreen")
    val UI_CONFIGS = stringPreferencesKey("uiConfigs")
    val UI_COUNTRIES = stringPreferencesKey("uiCountries")
    private val UI_CURRENCIES = stringPreferencesKey("uiCurrencies")
    val UI_IDENTIFICATION = stringPreferencesKey("uiIdentification")
    private val UI_MORE = stringPreferencesKey("uiMore")
    val UI_ORDER_CARD = stringPreferencesKey("uiOrderCard")
    private val UI_FAVORITES = stringPreferencesKey("uiFavorites")
    val UI_REMOTE_IDENTIFICATION = stringPreferencesKey("uiRemoteIdentification")
    val UI_TOP_UPS = stringPreferencesKey("uiTopUps")
    val UI_TRANSFER_COUNTRIES = stringPreferencesKey("uiTransferCountries")
    private val MAIN_BANNERS = stringPreferencesKey("mainBanners")
    val STORIES_HASH = stringPreferencesKey("storiesHash")
    val APP_DATA_UI_HASH = stringPreferencesKey("appdataUIHash")
    val PROVIDER_HASH = stringPreferencesKey("providerHash")
    /**
     * Stored names are case-sensitive strings, so renaming a name here leaves data saved under the
     * old name unreachable.
     */
    val UI_BACKGROUND = stringPreferencesKey("UIBackground")
    /**
     * Int-typed companion to UI_BACKGROUND under its own name.
     */
    val UI_BACKGROUND_ID = intPreferencesKey("UIBackgroundId")
    private val MY_HOME = stringPreferencesKey("myHome")
    val SUBSCRIPTION = stringPreferencesKey("subscription")
    /**
     * The stored name is cardToken rather than the constant's name, so any reader must go through
     * this constant.
     */
    val ACTIVE_CARD_TOKEN = stringPreferencesKey("cardToken")
    val SUCCESS_SNACKBAR_MESSAGE = stringPreferencesKey("successSnackBarMessage")
    val SALOM_CONDITIONS = stringPreferencesKey("salomConditions")


}
