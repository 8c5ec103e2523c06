/*
 * Holds int resource ids for the strings this module shows, so code can pass an id to getString or
 * a text setter and get the text for the current locale. Each value must match the id the packaged
 * resource table gives that string, or the wrong text will appear.
 */
package tj.alif.mobi.feature.tj.cashbacks;

public final class R$string {
    /**
     * The constants are not kept in id order; cashback_deadline, for example, has a smaller id
     * than cashback_category listed just above it.
     */
    public static final int cashback_bonus_balance = 2132017669;
    public static final int cashback_category = 2132017679;
    public static final int cashback_choose_pay_method = 2132017680;
    public static final int cashback_choose_region = 2132017681;
    public static final int cashback_deadline = 2132017670;
    public static final int cashback_deadline_main = 2132017671;
    public static final int cashback_get_bonus = 2132017682;
    public static final int cashback_how_get = 2132017683;
    public static final int cashback_indefinitely = 2132017673;
    public static final int cashback_info_desc = 2132017684;
    public static final int cashback_info_title = 2132017685;
    public static final int cashback_title = 2132017678;
    public static final int cashback_warning = 2132017686;
    /**
     * The entries from here on have no cashback prefix but are looked up through the same ids.
     */
    public static final int contacts = 2132017799;
    public static final int got_it = 2132018246;
    public static final int map_cashback_info = 2132018605;
    public static final int qr_scan = 2132019512;
    public static final int service_title = 2132019799;
    public static final int tajikistan = 2132019972;
}
