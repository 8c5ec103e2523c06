/*
 * Holds the integer resource ids of the localized strings this cards module uses, from generic
 * labels such as add, save, yes and no to card blocking, deletion, sharing and history texts.
 * Entries are ordered by name rather than by id, so adjacent numbers say nothing about related
 * strings. Code should pass these named constants to Android's string lookup, not literal numbers.
 */
package tj.alif.mobi.cards;

public final class R$string {
    public static final int add = 2132017239;
    public static final int add_card_name_hint = 2132017244;
    public static final int alif_nasiya = 2132017303;
    public static final int c2c_add_card_expire_date_hint = 2132017478;
    public static final int card_blocked = 2132017515;
    public static final int card_share_desc = 2132017558;
    public static final int card_share_qr_link = 2132017566;
    public static final int card_share_qr_link_title = 2132017567;
    public static final int card_visa_details_title = 2132017564;
    public static final int cards_add = 2132017570;
    public static final int cards_block = 2132017582;
    public static final int cards_block_desc = 2132017583;
    /**
     * Delete label, request text and request title are separate ids, so each can be reworded on
     * its own.
     */
    public static final int cards_delete = 2132017597;
    public static final int cards_delete_request = 2132017598;
    public static final int cards_delete_request_title = 2132017599;
    public static final int cards_empty_history_text = 2132017643;
    public static final int cards_last_transactions = 2132017644;
    public static final int cards_title = 2132017633;
    /**
     * Hide and show labels have their own ids; calling code picks which one is displayed.
     */
    public static final int cash_out_terminals_hide = 2132017661;
    public static final int cash_out_terminals_show = 2132017662;
    public static final int currency_uzs = 2132017919;
    public static final int enter_card_number = 2132018057;
    public static final int main_screen_topup = 2132018583;
    public static final int nasia_bor_title = 2132018969;
    public static final int no = 2132019158;
    public static final int rename = 2132019600;
    public static final int save = 2132019757;
    public static final int settings = 2132019809;
    public static final int share = 2132019828;
    public static final int uz_card_copied = 2132020243;
    public static final int yes = 2132020439;
}
