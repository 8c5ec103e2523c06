/*
 * String resource id constants for the history package, covering search, filters, statuses,
 * receipts, payment methods and messages; each field is a static final int, so its value is copied
 * into the reading code when that code is built.
 */
package tj.alif.mobi.feature.tj.history;

/**
 * Fields sit in ascending value order that matches the alphabetical order of their names, so a new
 * entry can be placed by name.
 */
public final class R$string {
    public static final int action_search = 2132017210;
    public static final int add = 2132017239;
    public static final int add_to_fav = 2132017249;
    public static final int amount_title = 2132017319;
    public static final int choose_date_range = 2132017726;
    public static final int commission = 2132017746;
    public static final int date_and_time = 2132017926;
    /**
     * The three deposits_history_* values are consecutive, as are other same-prefix runs such as
     * the history_status_* group below.
     */
    public static final int deposits_history_amount_show = 2132017984;
    public static final int deposits_history_empty_description = 2132017985;
    public static final int deposits_history_empty_title = 2132017986;
    public static final int fav_success_response = 2132018159;
    public static final int filter_by_price_title = 2132018191;
    public static final int from = 2132018222;
    public static final int got_it = 2132018246;
    public static final int history = 2132018259;
    public static final int history_all = 2132018260;
    public static final int history_all_methods = 2132018261;
    public static final int history_converted_commission = 2132018269;
    public static final int history_expense = 2132018274;
    public static final int history_filter_empty_txt = 2132018276;
    public static final int history_income = 2132018278;
    public static final int history_operation_type = 2132018280;
    public static final int history_operation_type_payment = 2132018282;
    public static final int history_operation_type_top_up = 2132018283;
    /**
     * history_pay_from_* covers four sources, balance, bonus, card and wallet, with consecutive
     * values.
     */
    public static final int history_pay_from_balance = 2132018286;
    public static final int history_pay_from_bonus = 2132018287;
    public static final int history_pay_from_card = 2132018288;
    public static final int history_pay_from_wallet = 2132018289;
    public static final int history_payment_method = 2132018292;
    public static final int history_payment_qr = 2132018295;
    public static final int history_period = 2132018298;
    public static final int history_receipt_dest_tr_id = 2132018301;
    public static final int history_receipt_title = 2132018302;
    public static final int history_receiver_account = 2132018303;
    /**
     * Three history_send_message_* strings, emoji, thanks and welcome, sit apart from the plain
     * send_message entry further down.
     */
    public static final int history_send_message_emoji = 2132018306;
    public static final int history_send_message_thanks = 2132018307;
    public static final int history_send_message_welcome = 2132018308;
    public static final int history_service = 2132018310;
    /**
     * The four history_status_* strings cover cancel, fail, pending and success, with consecutive
     * values.
     */
    public static final int history_status_cancel = 2132018316;
    public static final int history_status_fail = 2132018317;
    public static final int history_status_pending = 2132018318;
    public static final int history_status_success = 2132018319;
    public static final int history_total = 2132018322;
    public static final int history_transaction_id = 2132018323;
    public static final int history_transfer_to_wallet = 2132018325;
    public static final int home_salom = 2132018348;
    public static final int no_commissions = 2132019159;
    public static final int online_chat_message = 2132019223;
    public static final int payment_method = 2132019351;
    public static final int payment_method_currency_rate = 2132019353;
    public static final int payment_total = 2132019362;
    public static final int reference_code = 2132019576;
    public static final int send = 2132019784;
    public static final int send_message = 2132019787;
    public static final int service_title = 2132019799;
    public static final int set_default = 2132019802;
    public static final int share = 2132019828;
    public static final int support_service = 2132019958;
    /**
     * Short generic names such as to, from, send and add share one flat namespace, so a new field
     * must not reuse any existing name in this class.
     */
    public static final int to = 2132020051;
    public static final int transfer_to_card = 2132020170;
    public static final int update = 2132020234;
}
