/*
 * Holds the integer identifiers of drawable resources as compile-time constants. Any class that
 * reads them gets the values copied in, so a changed value here reaches only code rebuilt against
 * it.
 */
package tj.alif.mobi.search;

public final class R$drawable {
    /**
     * The values are all distinct and rise in the alphabetical order of the names. They skip
     * numbers, so treat them as opaque ids, not indexes.
     */
    public static final int history_default_qr = 2131231472;
    public static final int ic_alif_products_logo = 2131231512;
    public static final int ic_arrow_down_24 = 2131231525;
    public static final int ic_card = 2131231589;
    public static final int ic_cards_transfer = 2131231603;
    public static final int ic_check_circle = 2131231615;
    public static final int ic_delete = 2131231671;
    public static final int ic_doc_green = 2131231680;
    public static final int ic_e_wallets = 2131231689;
    public static final int ic_failed_history_detail = 2131231726;
    public static final int ic_fiscal_light_grey_20 = 2131231732;
    public static final int ic_help_circle_32 = 2131231758;
    public static final int ic_history_transfer_to_card = 2131231768;
    public static final int ic_pending_history_detail = 2131231947;
    public static final int ic_recent = 2131231987;
    public static final int ic_refresh_cw = 2131231990;
    public static final int ic_sad_empty = 2131232010;
    public static final int ic_share_light_grey_20 = 2131232029;
    public static final int ic_star_light_grey_20 = 2131232049;
    public static final int mobi_cashback_logo = 2131232330;
}
