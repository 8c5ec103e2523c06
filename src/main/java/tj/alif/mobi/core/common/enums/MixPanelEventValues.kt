/*
 * Each constant holds a property text in value, and some texts repeat across the P2P and payment
 * groups.
 */
package tj.alif.mobi.core.common.enums

enum class MixPanelEventValues(val value: String) {
    EMPTY_VALUE(""),
    P2P_CARD_NUMBER_INPUT("Card number input"),
    P2P_RESENTS("Resents"),
    P2P_MY_CARDS("My cards"),
    P2P_CONTACTS("Contacts"),
    /**
     * This text is the same as PAYMENT_FAVORITE's, so the value alone cannot tell the two apart;
     * compare the constants instead.
     */
    P2P_FAVORITES("Favorites"),
    P2P_PHONE_NUMBER("Phone number"),
    P2P_CARD_PAGE_TOP_UP("p2p_cardpage_topup"),
    P2P_CARD_PAGE("p2p_cardpage"),
    P2P_SAVED("p2p_saved"),
    P2P_HISTORY("p2p_history"),
    ENTER_UNDER_BALANCE("under balance"),
    PAYMENT_HISTORY("History"),
    PAYMENT_FAVORITE("Favorites"),
    PAYMENT_MY_HOME("MyHome"),
    PAYMENT_CATEGORIES("Categories"),
    PAYMENT_SEARCH("Search"),
    PAYMENT_SUCCESS_PAGE("Success page"),
    PAYMENT_FREQUENT("Frequent"),
    PAYMENT_BOTTOM_BAR("bottom_bar"),
    P2P_BOTTOM_BAR("p2p_bottombar")
}
