/*
 * Holds named int constants for drawable entries, one public static final field each, with no
 * methods and no instance state. Because each initializer is a constant expression, javac copies
 * the value into every class that reads it. Editing a number here therefore reaches callers only
 * once they are recompiled.
 */
package tj.alif.mobi.feature.tj.cards;

/**
 * Being final with only static fields, the class cannot be subclassed, and an instance would carry
 * no data.
 */
public final class R$drawable {

    /**
     * This first run rises from 2131231344 to 2131232440, and across both runs no two fields share
     * a value, so mapping a number back to a field name is unambiguous.
     */
    public static final int credit_card_new = 2131231344;
    public static final int ic_back = 2131231549;
    public static final int ic_check_black = 2131231613;
    public static final int ic_check_circle = 2131231615;
    public static final int ic_check_circle_gray = 2131231616;
    public static final int ic_check_green = 2131231617;
    public static final int ic_copy_icon = 2131231654;
    public static final int ic_default_card_background = 2131231669;
    public static final int ic_doc_green = 2131231680;
    public static final int ic_drop_down = 2131231687;
    public static final int ic_empty_card = 2131231703;
    public static final int ic_history_green = 2131231766;
    public static final int ic_info_circle_red = 2131231818;
    public static final int ic_info_circle_yellow = 2131231820;
    public static final int ic_info_outline = 2131231822;
    public static final int ic_link = 2131231848;
    public static final int ic_loan_32 = 2131231851;
    public static final int ic_lock_card = 2131231855;
    public static final int ic_lock_with_dot = 2131231856;
    public static final int ic_mobile_32 = 2131231896;
    public static final int ic_money_32 = 2131231899;
    public static final int ic_online_32 = 2131231926;
    public static final int ic_order_alif_card = 2131231932;
    public static final int ic_plus = 2131231959;
    public static final int ic_un_lock = 2131232099;
    public static final int ic_visa_32 = 2131232120;
    public static final int ic_visa_platinum_full = 2131232132;
    public static final int ic_vsps = 2131232139;
    public static final int info_outline = 2131232179;
    public static final int loading_img_24 = 2131232261;
    public static final int order_visa_icon = 2131232439;
    public static final int order_visa_platinum_icon = 2131232440;
    /**
     * A second ascending run starts lower again, at 2131231496, so declaration order does not
     * match numeric order and code must not assume the fields are sorted.
     */
    public static final int ic_airplane_32 = 2131231496;
    public static final int ic_arrow_forward = 2131231529;
    public static final int ic_baseline_not_interested_24 = 2131231563;
    public static final int ic_bill_32 = 2131231568;
    public static final int ic_cash_plus = 2131231605;
    public static final int ic_default_card_vertical = 2131231670;
    public static final int ic_doc_grey = 2131231681;
    public static final int ic_docs_white = 2131231684;
    public static final int ic_drop_up = 2131231688;
    public static final int ic_edit_green = 2131231691;
    public static final int ic_energy_32 = 2131231716;
    public static final int ic_help_circle_32 = 2131231758;
    public static final int ic_like_green_32 = 2131231841;
    public static final int ic_move = 2131231903;
    public static final int ic_settings = 2131232028;
    public static final int terminal = 2131232583;
}
