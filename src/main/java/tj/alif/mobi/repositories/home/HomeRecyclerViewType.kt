/*
 * Lists the five section kinds that a HomeModel can carry.
 */
package tj.alif.mobi.repositories.home

enum class HomeRecyclerViewType {
    PROVIDERS, TRANSFERS, CARD, FAVORITE, TOP_CASHBACK
}
