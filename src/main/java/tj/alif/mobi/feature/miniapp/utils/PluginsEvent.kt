package tj.alif.mobi.feature.miniapp.utils

/** What a mini app's page asks the app for through the Common plugin (see CommonPlugins). */
enum class PluginsEvent {
    ON_MIMI_APP_CLOSED,
    ON_GET_CONFIGURATION,
    ON_GET_PROFILE,
    ON_GET_NASIA_TOKEN,
    ON_GET_USER_JWT_TOKEN,
    ON_AUTHORIZE_WITH_MY_ID,
    ON_IDENTIFICATION_WITH_MY_ID,
    ON_PAYMENT_BOTTOM_SHEET,
    ON_NATIVE_PAYMENT,
    ON_PAYMENT_METHODS,
    ON_PAYMENT,
    ON_RATE_AND_FEE,
    ON_MERCHANT_CONDITION,
    ON_LINK_CARD,
    ON_CARD_PAN,
    ON_CONTACTS,
}
