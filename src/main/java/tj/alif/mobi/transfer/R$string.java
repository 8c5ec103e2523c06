/*
 * Holds int constants named after string resources. Each field is static final with a literal
 * value, so Java copies the number into any code that reads it. A changed value only reaches that
 * code after it is recompiled. The names run in alphabetical order, and the values rise strictly
 * in that same order, so no two fields share a number.
 */
package tj.alif.mobi.transfer;

public final class R$string {
    /**
     * A name's place in this alphabetical list matches the rank of its value, for example
     * action_search at 2132017210 comes before atto_topUptheATTO at 2132017360.
     */
    public static final int action_search = 2132017210;
    public static final int atto_topUptheATTO = 2132017360;
    public static final int balance_cards = 2132017442;
    public static final int cancel = 2132017507;
    public static final int cards_add = 2132017570;
    public static final int commission = 2132017746;
    public static final int contact_favorites = 2132017784;
    public static final int contact_found = 2132017785;
    public static final int contact_invite = 2132017788;
    public static final int contacts = 2132017799;
    public static final int delete = 2132017942;
    public static final int deposits_confirm_payment_total_for_withdrawal = 2132017974;
    public static final int done = 2132018039;
    public static final int fav_deleted_successfully = 2132018155;
    public static final int fav_success_response = 2132018159;
    public static final int favorite_edit = 2132018163;
    public static final int favorites_not_found = 2132018174;
    public static final int favorites_not_found_title = 2132018175;
    public static final int forward = 2132018217;
    public static final int got_it = 2132018246;
    public static final int history_transfer_to_wallet = 2132018325;
    public static final int my_cards = 2132018867;
    public static final int my_home_fav_added = 2132018878;
    public static final int next = 2132019157;
    public static final int no_billing_receiver = 2132019163;
    public static final int number_or_name = 2132019192;
    /**
     * Constants from p2p_add_card through p2p_without_commissions form one prefix group. Their
     * values sit close together but are not all consecutive, for example p2p_recents_empty follows
     * p2p_not_found_amount two numbers later.
     */
    public static final int p2p_add_card = 2132019289;
    public static final int p2p_error_text_balance = 2132019291;
    public static final int p2p_frequent_transfer = 2132019292;
    public static final int p2p_frequent_transfer_delete_title = 2132019293;
    public static final int p2p_keyboard_number = 2132019294;
    public static final int p2p_keyboard_text = 2132019295;
    public static final int p2p_last_title = 2132019296;
    public static final int p2p_max_amount = 2132019297;
    public static final int p2p_min_amount = 2132019298;
    public static final int p2p_not_found_amount = 2132019299;
    public static final int p2p_recents_empty = 2132019301;
    public static final int p2p_search_empty_text = 2132019302;
    public static final int p2p_search_into_contacts = 2132019303;
    public static final int p2p_tooltips_field = 2132019307;
    public static final int p2p_tooltips_recents = 2132019308;
    public static final int p2p_wallet_not_found_subtitle = 2132019311;
    public static final int p2p_without_commissions = 2132019313;
    public static final int payment_method = 2132019351;
    public static final int profile_email_confirm = 2132019451;
    public static final int receiver_cardNum = 2132019564;
    public static final int salom_has_no_limit = 2132019718;
    public static final int t2c_confirmation_transfer_title = 2132019965;
    public static final int t2c_number_of_card = 2132019966;
    /**
     * The transfer_uz_ constants form a block that the sort places between
     * transfer_hint_choose_multiple_card and transfer_wallet_empty.
     */
    public static final int transfer_hint_choose_multiple_card = 2132020179;
    public static final int transfer_uz_amount_will_be_withdrawn_from_cards_sequentilly = 2132020187;
    public static final int transfer_uz_delete_confirm = 2132020191;
    public static final int transfer_uz_here_will_be_recent_transfers = 2132020193;
    public static final int transfer_uz_not_found_recents = 2132020200;
    public static final int transfer_uz_nothing_found = 2132020201;
    public static final int transfer_uz_picked_cards_count = 2132020203;
    public static final int transfer_uz_pinned = 2132020204;
    public static final int transfer_uz_to_uzcard_humo = 2132020207;
    public static final int transfer_wallet_empty = 2132020210;
    public static final int understооd = 2132020226;
}
