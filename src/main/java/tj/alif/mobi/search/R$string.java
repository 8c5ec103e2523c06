/*
 * Holds the integer identifiers of string resources as static final constants, which are inlined
 * wherever they are read. They work with Android lookups such as Context.getString.
 */
package tj.alif.mobi.search;

public final class R$string {
    /**
     * The values are distinct and ascend in the alphabetical order of the names, from add_to_fav
     * 2132017249 to transfer_uz_nothing_found 2132020201.
     */
    public static final int add_to_fav = 2132017249;
    public static final int alif_nasia = 2132017302;
    public static final int amount_title = 2132017319;
    public static final int category = 2132017695;
    public static final int comment = 2132017745;
    public static final int commission = 2132017746;
    public static final int completed = 2132017772;
    public static final int currency_uzs = 2132017919;
    public static final int data = 2132017924;
    public static final int date_and_time = 2132017926;
    public static final int electronic_payment = 2132018048;
    /**
     * The history_ group sits close together, for example history_pay_from_bonus 2132018287 and
     * then history_pay_from_wallet 2132018289. The skipped value is not listed here, so the ids
     * are not a dense index.
     */
    public static final int history = 2132018259;
    public static final int history_approved = 2132018268;
    public static final int history_id_transaction = 2132018277;
    public static final int history_pay_from_balance = 2132018286;
    public static final int history_pay_from_bonus = 2132018287;
    public static final int history_pay_from_wallet = 2132018289;
    public static final int history_receipt_dest_tr_id = 2132018301;
    public static final int history_receipt_title = 2132018302;
    public static final int history_receiver_account = 2132018303;
    public static final int history_sender = 2132018309;
    public static final int history_service = 2132018310;
    public static final int history_status = 2132018315;
    public static final int history_status_cancel = 2132018316;
    public static final int history_status_fail = 2132018317;
    public static final int history_status_pending = 2132018318;
    public static final int history_status_success = 2132018319;
    public static final int history_total = 2132018322;
    public static final int history_transaction_id = 2132018323;
    /**
     * After the history_ block the values jump by hundreds (2132018323 to 2132019159), so no
     * arithmetic on ids can find a neighbouring string.
     */
    public static final int no_commissions = 2132019159;
    public static final int payment_method = 2132019351;
    public static final int payment_method_currency_rate = 2132019353;
    public static final int payment_point = 2132019358;
    public static final int payment_total = 2132019362;
    public static final int receipt = 2132019558;
    public static final int receipt_tax = 2132019560;
    public static final int receiver = 2132019562;
    public static final int receiver_card = 2132019563;
    public static final int repeat = 2132019603;
    public static final int share = 2132019828;
    /**
     * The three smart_search_ ids differ by small steps (2132019851, 2132019854, 2132019855) yet
     * are unrelated constants, so refer to each one by name.
     */
    public static final int smart_search_payment = 2132019851;
    public static final int smart_search_result = 2132019854;
    public static final int smart_search_show_more = 2132019855;
    public static final int support_service = 2132019958;
    public static final int terminal_name = 2132020005;
    public static final int transfer_uz_nothing_found = 2132020201;
}
