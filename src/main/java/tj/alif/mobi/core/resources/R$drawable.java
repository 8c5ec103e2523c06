/*
 * Maps drawable names to int identifiers held in public static final fields, so other code names
 * an image by reading a field instead of writing the number. The class has no methods and no
 * instance state, so every use is a direct static field read. Values rise strictly in declaration
 * order, but the gaps between neighbours vary.
 */
package tj.alif.mobi.core.resources;

public final class R$drawable {
    /**
     * Each initializer is a constant expression, so javac copies the number into every class that
     * reads the field; a changed value here reaches only callers compiled again against this
     * class.
     */
    public static final int fav_deafult = 2131231455;
    /**
     * The history_ fields hold their own numbers, apart from the ic_ fields below. For example,
     * history_autopayment is 2131231469 while refresh_autopayment is 2131232524, so swapping one
     * field for the other changes which drawable a caller gets.
     */
    public static final int history_autopayment = 2131231469;
    public static final int history_default_qr = 2131231472;
    public static final int history_ic_cashback = 2131231473;
    public static final int history_transfer_from = 2131231475;
    public static final int history_transfer_to_card = 2131231477;
    public static final int ic_account_check = 2131231486;
    public static final int ic_add_google_pay = 2131231495;
    /**
     * The three logo variants are 2131231502, 2131231504 and 2131231510, which are not
     * consecutive, so no variant can be reached from another by adding a fixed offset.
     */
    public static final int ic_alif_blue_logo = 2131231502;
    public static final int ic_alif_green_logo = 2131231504;
    public static final int ic_alif_orange_logo = 2131231510;
    public static final int ic_arrow_down = 2131231523;
    public static final int ic_back_search = 2131231551;
    public static final int ic_bank_account_deposits = 2131231554;
    public static final int ic_bell = 2131231566;
    public static final int ic_calendar_end_icon = 2131231578;
    public static final int ic_delete = 2131231671;
    public static final int ic_deposit_account_deposits = 2131231672;
    public static final int ic_edit_green = 2131231691;
    public static final int ic_google_pay = 2131231755;
    public static final int ic_history_green = 2131231766;
    public static final int ic_humo_logo = 2131231804;
    public static final int ic_more_android = 2131231901;
    public static final int ic_plus = 2131231959;
    public static final int ic_plus_rect = 2131231966;
    public static final int ic_reg_neiden = 2131231993;
    public static final int ic_russian_logo = 2131232009;
    public static final int ic_sad_empty = 2131232010;
    public static final int ic_salom_limits_info = 2131232013;
    public static final int ic_search_last = 2131232020;
    public static final int ic_show_list_burger = 2131232034;
    public static final int ic_union_new = 2131232101;
    public static final int ic_uz_card_logo = 2131232112;
    /**
     * Neighbours can differ by 1, as 2131232141 and 2131232142 do here, or by more than a hundred,
     * as ic_union_new and ic_uz_card_logo do (11). A field's position in this list therefore says
     * nothing about its value.
     */
    public static final int ic_wallet_income = 2131232141;
    public static final int ic_wallet_not_found = 2131232142;
    public static final int icon_myid = 2131232159;
    public static final int loading_img_24 = 2131232261;
    public static final int plus_rounded_icon = 2131232472;
    public static final int refresh_autopayment = 2131232524;
}
