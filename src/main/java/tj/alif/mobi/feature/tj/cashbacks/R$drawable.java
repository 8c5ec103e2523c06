/*
 * Holds int resource ids for the drawables this module uses, so code can pass an id to Android
 * resource APIs instead of a drawable name. Each value must match the id the packaged resource
 * table gives that drawable, or the lookup will load the wrong image or fail.
 */
package tj.alif.mobi.feature.tj.cashbacks;

public final class R$drawable {
    public static final int history_default_qr = 2131231472;
    public static final int ic_back = 2131231549;
    public static final int ic_bonus_cashback = 2131231575;
    public static final int ic_check_circle = 2131231615;
    public static final int ic_drop_down = 2131231687;
    public static final int ic_info_outline_white_24dp = 2131231823;
    public static final int ic_link = 2131231848;
    public static final int ic_location = 2131231852;
    public static final int ic_location_big = 2131231853;
    public static final int ic_mobile_32 = 2131231896;
    public static final int ic_salom_limits_info = 2131232013;
    public static final int ic_scan = 2131232015;
    public static final int ic_search_black_24dp = 2131232017;
    /**
     * Used as an image id like the icons above, and read the same way through the resource APIs.
     */
    public static final int mobi_cashback_logo = 2131232330;
    public static final int no_photo = 2131232412;
    /**
     * The numbered qr entries are three separate drawables, each with its own id.
     */
    public static final int qr1 = 2131232484;
    public static final int qr2 = 2131232485;
    public static final int qr3 = 2131232486;
}
