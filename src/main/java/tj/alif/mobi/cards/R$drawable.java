/*
 * Holds the integer resource ids of the drawable images this cards module uses. Each value is an
 * opaque identifier handed to Android resource APIs; code should refer to it by constant name,
 * because the number itself carries no meaning and neighbouring values imply no relation between
 * images.
 */
package tj.alif.mobi.cards;

public final class R$drawable {
    public static final int ic_alif_products_logo = 2131231512;
    public static final int ic_arrow_right_basic = 2131231535;
    public static final int ic_baseline_not_interested_24 = 2131231563;
    public static final int ic_copy_icon = 2131231654;
    public static final int ic_delete = 2131231671;
    public static final int ic_edit_green = 2131231691;
    public static final int ic_history_empty_without_underlayer = 2131231765;
    public static final int ic_lock_with_dot = 2131231856;
    public static final int ic_plus = 2131231959;
    public static final int ic_settings = 2131232028;
    public static final int ic_share_light_grey_20 = 2131232029;
}
