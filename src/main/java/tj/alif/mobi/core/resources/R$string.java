/*
 * Maps string names to int identifiers held in public static final fields, and other code names a
 * piece of text by reading one of them. Fields are sorted by name in character-code order, not by
 * value. As a result, the values mostly ascend down the list but fall back in a few places.
 * Related names such as a month and its short form, or a word and its "At" variant, are separate
 * fields with their own numbers. The class has no methods or state, so callers read the constants
 * directly.
 */
package tj.alif.mobi.core.resources;

public final class R$string {
    /**
     * Every value is a compile-time constant, so referencing classes embed the number itself.
     * Editing a value here affects only code that is recompiled afterwards.
     */
    public static final int account = 2132017205;
    public static final int action_completely_delete_saved_template = 2132017209;
    public static final int action_search = 2132017210;
    public static final int add = 2132017239;
    public static final int add_to = 2132017248;
    public static final int added_to_googlepay = 2132017260;
    public static final int alif_nasia = 2132017302;
    public static final int alif_wallet = 2132017304;
    public static final int alifshop_uz_marketplace = 2132017308;
    public static final int amount_title = 2132017319;
    /**
     * Each full month name has a _short partner exactly one higher, as april 2132017327 and
     * april_short 2132017328 show. This holds for all twelve pairs listed here, but they are still
     * separate fields, and a caller should read the _short field rather than add 1.
     */
    public static final int april = 2132017327;
    public static final int april_short = 2132017328;
    public static final int august = 2132017364;
    public static final int august_short = 2132017365;
    /**
     * auto_payments_warning_withdrawal (2132017373) and autopayments_warning_withdrawal
     * (2132017421) differ in name only by an underscore, yet they hold different numbers, so a
     * mistyped name selects different text.
     */
    public static final int auto_payments_warning_inform_text = 2132017372;
    public static final int auto_payments_warning_withdrawal = 2132017373;
    public static final int autopayments_autopayment = 2132017384;
    public static final int autopayments_choose_payment_time = 2132017385;
    public static final int autopayments_create = 2132017386;
    public static final int autopayments_creation = 2132017388;
    public static final int autopayments_every_day = 2132017391;
    public static final int autopayments_every_month = 2132017392;
    public static final int autopayments_every_quarter = 2132017393;
    /**
     * autopayments_every_thirty_days is 2132017382, which is lower than autopayments_autopayment
     * at 2132017384 even though it comes later by name. Sorting these fields by value would
     * therefore not keep the order of this list.
     */
    public static final int autopayments_every_thirty_days = 2132017382;
    public static final int autopayments_every_week = 2132017394;
    public static final int autopayments_every_year = 2132017395;
    /**
     * autopayments_monthly (2132017397) and autopayments_every_month (2132017392) are distinct
     * ids. The same holds for the quarterly, weekly and yearly forms against their every_
     * counterparts, so the two spellings are not interchangeable.
     */
    public static final int autopayments_monthly = 2132017397;
    public static final int autopayments_more_inform = 2132017398;
    public static final int autopayments_next_payment_day = 2132017401;
    public static final int autopayments_not_found = 2132017402;
    public static final int autopayments_one_time = 2132017413;
    public static final int autopayments_quarterly = 2132017414;
    public static final int autopayments_regularity = 2132017415;
    public static final int autopayments_time = 2132017417;
    public static final int autopayments_warning_date_text = 2132017419;
    public static final int autopayments_warning_withdrawal = 2132017421;
    public static final int autopayments_weekly = 2132017422;
    public static final int autopayments_yearly = 2132017423;
    public static final int bml_accept_conditions = 2132017457;
    public static final int bml_apply = 2132017459;
    public static final int bml_get_bonus_becoming_azo = 2132017460;
    public static final int bml_installment = 2132017461;
    public static final int bml_installment_daily_duration = 2132017462;
    public static final int bml_installment_months_duration = 2132017465;
    public static final int cancel = 2132017507;
    /**
     * card_added_to_googlepay (2132017512) is a separate id from added_to_googlepay (2132017260)
     * above, so the two fields select different text.
     */
    public static final int card_added_to_googlepay = 2132017512;
    public static final int card_blocked = 2132017515;
    public static final int card_expired = 2132017540;
    public static final int card_googlepay_method = 2132017543;
    public static final int card_inactive = 2132017544;
    public static final int card_service_unavailable = 2132017557;
    public static final int card_transfer_title = 2132017562;
    public static final int cards_add = 2132017570;
    public static final int cards_converter = 2132017592;
    public static final int cash_register_converter = 2132017664;
    public static final int cashback = 2132017668;
    public static final int category = 2132017695;
    public static final int choose_date_range = 2132017726;
    public static final int close = 2132017736;
    public static final int contacts = 2132017799;
    public static final int convert_currency_label = 2132017802;
    public static final int converted_currency_label = 2132017804;
    /**
     * The two currency fields differ by one: 2132017918 for tjs and 2132017919 for uzs.
     */
    public static final int currency_tjs = 2132017918;
    public static final int currency_uzs = 2132017919;
    public static final int date_creation = 2132017929;
    public static final int december = 2132017935;
    public static final int december_short = 2132017936;
    public static final int delete = 2132017942;
    public static final int delete_template = 2132017943;
    public static final int deposits_between_accounts_withdrawal_account = 2132017966;
    public static final int deposits_deposit_account_name = 2132017978;
    public static final int deposits_home_screen_title = 2132017990;
    public static final int deposits_saving_account_name = 2132018012;
    public static final int edit = 2132018047;
    public static final int enrollment_number = 2132018056;
    public static final int error = 2132018066;
    public static final int error_amount = 2132018067;
    public static final int error_fill_correctly = 2132018073;
    public static final int fav_deleted_successfully = 2132018155;
    public static final int fav_edit_dialog_title = 2132018156;
    public static final int february = 2132018177;
    public static final int february_short = 2132018178;
    public static final int forward = 2132018217;
    public static final int got_it = 2132018246;
    public static final int history = 2132018259;
    public static final int history_operation_type_payment = 2132018282;
    public static final int history_payment_method = 2132018292;
    public static final int history_share_cover = 2132018312;
    public static final int iden_header = 2132018366;
    public static final int january = 2132018433;
    public static final int january_short = 2132018434;
    public static final int july = 2132018437;
    public static final int july_short = 2132018438;
    public static final int june = 2132018439;
    public static final int june_short = 2132018440;
    public static final int later = 2132018451;
    public static final int limits_spent = 2132018486;
    public static final int map_need_permission = 2132018621;
    public static final int march = 2132018647;
    public static final int march_short = 2132018648;
    public static final int may = 2132018690;
    public static final int may_short = 2132018691;
    public static final int mobi_converter = 2132018760;
    public static final int money_converter_info = 2132018764;
    /**
     * The month_ fields run consecutively from 2132018780 to 2132018791 in alphabetical order, not
     * calendar order. For example, month_january + 1 gives 2132018785, which is month_july rather
     * than month_february, so a month index cannot be added to a base id.
     */
    public static final int month_april = 2132018780;
    public static final int month_august = 2132018781;
    public static final int month_december = 2132018782;
    public static final int month_february = 2132018783;
    public static final int month_january = 2132018784;
    public static final int month_july = 2132018785;
    public static final int month_june = 2132018786;
    public static final int month_march = 2132018787;
    public static final int month_may = 2132018788;
    public static final int month_november = 2132018789;
    public static final int month_october = 2132018790;
    public static final int month_september = 2132018791;
    /**
     * myHome_enter_amount (2132018897) sorts before my_cards (2132018867) because 'H' has a lower
     * character code than '_'. Here, name order and value order disagree.
     */
    public static final int myHome_enter_amount = 2132018897;
    public static final int my_cards = 2132018867;
    public static final int myhome_nasia_reset = 2132018919;
    public static final int myid_dialog_desc = 2132018928;
    public static final int myid_title_pass_identification = 2132018937;
    public static final int nasia_conditions = 2132018978;
    public static final int nasia_installments_period = 2132018994;
    public static final int nasia_register = 2132019035;
    /**
     * no is 2132019158 and yes is 2132020439, so the pair shares no fixed offset and each must be
     * read from its own field.
     */
    public static final int no = 2132019158;
    public static final int no_commissions = 2132019159;
    public static final int november = 2132019182;
    public static final int november_short = 2132019183;
    public static final int october = 2132019196;
    public static final int october_short = 2132019197;
    public static final int order_cour_need_permission = 2132019250;
    public static final int p2p_select_card_by_phone = 2132019304;
    public static final int p2p_wallet_not_found_title = 2132019312;
    public static final int payment_payer = 2132019356;
    public static final int payments = 2132019380;
    public static final int provider_search_view_hint = 2132019490;
    public static final int provider_suggest_payment = 2132019494;
    public static final int public_offer = 2132019497;
    public static final int remind_later = 2132019592;
    public static final int return_to_main = 2132019677;
    public static final int save = 2132019757;
    public static final int save_changes = 2132019758;
    public static final int september = 2132019793;
    public static final int september_short = 2132019794;
    public static final int service_title = 2132019799;
    public static final int service_top_up_my_number = 2132019800;
    public static final int settings = 2132019809;
    public static final int show_qr_pay_with_alif = 2132019841;
    public static final int show_qr_pay_with_alif_conditions = 2132019842;
    /**
     * show_qr_public_offer is 2132019838, which is below the two show_qr_pay_with_alif fields
     * above it. This is another place where name order and value order disagree.
     */
    public static final int show_qr_public_offer = 2132019838;
    public static final int smart_search_recent_history = 2132019853;
    public static final int statements_select_account = 2132019930;
    public static final int support_service = 2132019958;
    /**
     * todayAt is today plus one (2132020055 and 2132020056), and yesterday and yesterdayAt follow
     * the same pattern further down.
     */
    public static final int today = 2132020055;
    public static final int todayAt = 2132020056;
    public static final int tranche_choose_one = 2132020103;
    public static final int transfer_category = 2132020129;
    public static final int transfer_uz_amount_spent = 2132020186;
    public static final int transfer_uz_current_transfer_limit = 2132020190;
    public static final int transfer_uz_pick_multiple_cards = 2132020202;
    public static final int transfer_uz_recents = 2132020205;
    public static final int transfer_uz_total_limit = 2132020208;
    public static final int visa_converter_info = 2132020278;
    public static final int welcome_page_1_tj = 2132020367;
    public static final int write_off_account = 2132020432;
    public static final int yes = 2132020439;
    public static final int yesterday = 2132020440;
    /**
     * The largest value in this class, 2132020441, is still 15463206 below Integer.MAX_VALUE
     * (2147483647). Every constant therefore fits in an int without overflowing.
     */
    public static final int yesterdayAt = 2132020441;
}
