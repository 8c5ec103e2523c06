/*
 * Holds int constants named after drawable images. Each is static final with a literal, so Java
 * inlines the value into code that reads it. Both names and values ascend in the order listed.
 */
package tj.alif.mobi.transfer;

public final class R$drawable {
    public static final int ic_alif = 2131231501;
    public static final int ic_arrow_down_24 = 2131231525;
    public static final int ic_clock_search = 2131231640;
    public static final int ic_history_empty = 2131231763;
    public static final int ic_home_transfers = 2131231794;
    public static final int ic_info = 2131231815;
    public static final int ic_minus = 2131231889;
    public static final int ic_move = 2131231903;
    public static final int ic_plus = 2131231959;
    public static final int ic_sad_empty = 2131232010;
    public static final int ic_search_menu = 2131232021;
    public static final int ic_user_add = 2131232110;
}
