/*
 * Lists the thirteen kinds of home screen section that a HomeModel can name as its view type.
 */
package tj.alif.mobi.core.model.appdata

enum class HomeRecyclerViewType {
    PROVIDERS,
    TRANSFERS,
    CARD,
    FAVORITE,
    TOP_CASHBACK,
    STORIES,
    PRAY_TIME,
    RAMADAN_TIME,
    CURRENCY_LIST,
    MY_HOUSE,
    SHOP,
    DEPOSITS_ACCOUNTS,
    BANNERS_BLOCK
}
