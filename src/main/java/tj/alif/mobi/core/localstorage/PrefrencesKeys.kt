package tj.alif.mobi.core.localstorage

import androidx.datastore.preferences.core.booleanKey
import androidx.datastore.preferences.core.intKey
import androidx.datastore.preferences.core.stringKey

/**
 * The string passed to each key is the name it is stored under. Renaming the string loses the
 * saved value, but the Kotlin constant can be renamed freely. The two names don't always match:
 * ACTIVE_CARD_TOKEN is stored as "cardToken".
 */
object PrefrencesKeys {
    private val NOTIFICATION = booleanKey("notification")
    val UI_MAIN = stringKey("uiMain")
    private val UI_MAIN_ITEMS = stringKey("uiMainItems")
    val UI_TRANSFERS = stringKey("uiTransfers")
    private val UI_BOTTOM_NAVIGATION = stringKey("uiBottomNavigation")
    val UI_ACTIVE_ALIF_CARD = stringKey("uiActiveAlifCard")
    val UI_ADD_CARD = stringKey("uiAddCard")
    val UI_CARDS_SCREEN = stringKey("uiCardsScreen")
    val UI_CONFIGS = stringKey("uiConfigs")
    val UI_COUNTRIES = stringKey("uiCountries")
    private val UI_CURRENCIES = stringKey("uiCurrencies")
    val UI_IDENTIFICATION = stringKey("uiIdentification")
    private val UI_MORE = stringKey("uiMore")
    val UI_ORDER_CARD = stringKey("uiOrderCard")
    private val UI_FAVORITES = stringKey("uiFavorites")
    val UI_REMOTE_IDENTIFICATION = stringKey("uiRemoteIdentification")
    val UI_TOP_UPS = stringKey("uiTopUps")
    val UI_TRANSFER_COUNTRIES = stringKey("uiTransferCountries")
    private val MAIN_BANNERS = stringKey("mainBanners")
    val STORIES_HASH = stringKey("storiesHash")
    val APP_DATA_UI_HASH = stringKey("appdataUIHash")
    val PROVIDER_HASH = stringKey("providerHash")
    val UI_BACKGROUND = stringKey("UIBackground")
    /**
     * This key holds an Int, unlike the string keys around it, so it must be read with this key.
     */
    val UI_BACKGROUND_ID = intKey("UIBackgroundId")
    private val MY_HOME = stringKey("myHome")
    val SUBSCRIPTION = stringKey("subscription")
    val ACTIVE_CARD_TOKEN = stringKey("cardToken")
    val SUCCESS_SNACKBAR_MESSAGE = stringKey("successSnackBarMessage")
    val SALOM_CONDITIONS = stringKey("salomConditions")


}
