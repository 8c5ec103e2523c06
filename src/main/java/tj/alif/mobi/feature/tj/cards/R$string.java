/*
 * Gathers named int constants for text entries as public static final fields, with no methods and
 * no instance state. The fields fall into runs: a short mixed run, numbered title and desc series
 * for each card family, a contiguous mastercard block, and a long ascending run that ends with the
 * vsps fields. The initializers are constant expressions, so javac inlines each value into
 * referring classes, which may also use them as switch case labels. Any change to a value
 * therefore requires recompiling those classes.
 */
package tj.alif.mobi.feature.tj.cards;

/**
 * No value here repeats, so a number maps back to exactly one field, and all values lie between
 * 2132017173 and 2132020360, above every value in the drawable and raw classes.
 */
public final class R$string {

    /**
     * The opening run ascends from _tjs at 2132017173 up to home_all_card, then drops back with
     * history_pay_from_bonus.
     */
    public static final int _tjs = 2132017173;
    public static final int card_visa_details_title = 2132017564;
    public static final int cards_alif = 2132017574;
    public static final int cards_attach = 2132017575;
    public static final int cards_attach_no_card = 2132017579;
    public static final int cards_block = 2132017582;
    public static final int cards_change_pin = 2132017591;
    public static final int cards_holder_data = 2132017604;
    public static final int cards_no_data_description = 2132017612;
    public static final int cards_no_data_title = 2132017613;
    public static final int cards_operation_history = 2132017616;
    public static final int cards_order_delivery = 2132017621;
    public static final int cards_order_pickup = 2132017625;
    public static final int cards_unblock = 2132017635;
    /**
     * dollar, euro and rur sit here, while _tjs and currency_tjs are two distinct fields,
     * 2132017173 and 2132017918, so choosing one over the other yields a different entry.
     */
    public static final int dollar = 2132018037;
    public static final int euro = 2132018088;
    public static final int home_all_card = 2132018329;
    /**
     * Declared apart from the other history_pay_from fields further down, whose values fall on
     * either side of this one.
     */
    public static final int history_pay_from_bonus = 2132018287;
    public static final int payment_method = 2132019351;
    public static final int rur = 2132019685;
    public static final int updated_at = 2132020238;
    /**
     * From here through visa_virtual_title_3 the values rise but with gaps: visa_gold_price is
     * 2132020285 and visa_gold_term is 2132020287, so one field's value cannot be derived by
     * adding one to another's.
     */
    public static final int visa_gold_desc_1 = 2132020280;
    public static final int visa_gold_desc_2 = 2132020281;
    public static final int visa_gold_desc_3 = 2132020282;
    public static final int visa_gold_info = 2132020283;
    public static final int visa_gold_order_title = 2132020284;
    public static final int visa_gold_price = 2132020285;
    public static final int visa_gold_term = 2132020287;
    /**
     * The titles run 1 to 3, matching the three visa_gold desc fields; each card family keeps
     * equal counts of numbered titles and descs.
     */
    public static final int visa_gold_title_1 = 2132020289;
    public static final int visa_gold_title_2 = 2132020290;
    public static final int visa_gold_title_3 = 2132020291;
    /**
     * visa_infinite carries five titles and five descs, the largest numbered series in the class.
     */
    public static final int visa_infinite_benefits = 2132020292;
    public static final int visa_infinite_desc_1 = 2132020293;
    public static final int visa_infinite_desc_2 = 2132020294;
    public static final int visa_infinite_desc_3 = 2132020295;
    public static final int visa_infinite_desc_4 = 2132020296;
    public static final int visa_infinite_desc_5 = 2132020297;
    public static final int visa_infinite_info = 2132020298;
    public static final int visa_infinite_price = 2132020299;
    public static final int visa_infinite_term = 2132020300;
    public static final int visa_infinite_title_1 = 2132020301;
    public static final int visa_infinite_title_2 = 2132020302;
    public static final int visa_infinite_title_3 = 2132020303;
    public static final int visa_infinite_title_4 = 2132020304;
    public static final int visa_infinite_title_5 = 2132020305;
    /**
     * The five onboarding docs fields are contiguous, 2132020306 to 2132020310, and differ only in
     * their suffix.
     */
    public static final int visa_onboarding_docs_benefitDocument = 2132020306;
    public static final int visa_onboarding_docs_limitsDocument = 2132020307;
    public static final int visa_onboarding_docs_recDocument = 2132020308;
    public static final int visa_onboarding_docs_restrictDocument = 2132020309;
    public static final int visa_onboarding_docs_tariffDocument = 2132020310;
    public static final int visa_onboarding_more_info = 2132020311;
    /**
     * The order fields continue without gaps up to visa_order_secret_answer_placeholder at
     * 2132020316; the success_page fields resume at 2132020322, a step of six.
     */
    public static final int visa_order_delivery_info = 2132020312;
    public static final int visa_order_panel_title = 2132020313;
    public static final int visa_order_payment_title = 2132020314;
    public static final int visa_order_pickup_point = 2132020315;
    public static final int visa_order_secret_answer_placeholder = 2132020316;
    public static final int visa_order_success_page_description = 2132020322;
    public static final int visa_order_success_page_invoiceNumber = 2132020323;
    public static final int visa_order_success_page_status = 2132020324;
    /**
     * visa_platinum has four titles and four descs, and its term at 2132020334 and title_1 at
     * 2132020336 each skip one value.
     */
    public static final int visa_platinum_benefits = 2132020325;
    public static final int visa_platinum_desc_1 = 2132020326;
    public static final int visa_platinum_desc_2 = 2132020327;
    public static final int visa_platinum_desc_3 = 2132020328;
    public static final int visa_platinum_desc_4 = 2132020329;
    public static final int visa_platinum_info = 2132020330;
    public static final int visa_platinum_order_title = 2132020331;
    public static final int visa_platinum_price = 2132020332;
    public static final int visa_platinum_term = 2132020334;
    public static final int visa_platinum_title_1 = 2132020336;
    public static final int visa_platinum_title_2 = 2132020337;
    public static final int visa_platinum_title_3 = 2132020338;
    public static final int visa_platinum_title_4 = 2132020339;
    /**
     * visa_virtual repeats the three-title, three-desc shape of visa_gold but has an order success
     * page description in place of a price field.
     */
    public static final int visa_virtual_desc_1 = 2132020340;
    public static final int visa_virtual_desc_2 = 2132020341;
    public static final int visa_virtual_desc_3 = 2132020342;
    public static final int visa_virtual_info = 2132020343;
    public static final int visa_virtual_order_success_page_desc = 2132020344;
    public static final int visa_virtual_term = 2132020345;
    public static final int visa_virtual_title_1 = 2132020346;
    public static final int visa_virtual_title_2 = 2132020347;
    public static final int visa_virtual_title_3 = 2132020348;
    /**
     * The mastercard fields form one contiguous block of 19 values, 2132018649 to 2132018667,
     * declared after the visa fields although numerically below them.
     */
    public static final int mastercard_platinum_desc_1 = 2132018649;
    public static final int mastercard_platinum_desc_2 = 2132018650;
    public static final int mastercard_platinum_desc_3 = 2132018651;
    public static final int mastercard_platinum_desc_4 = 2132018652;
    public static final int mastercard_platinum_info = 2132018653;
    public static final int mastercard_platinum_price = 2132018654;
    public static final int mastercard_platinum_term = 2132018655;
    public static final int mastercard_platinum_title_1 = 2132018656;
    public static final int mastercard_platinum_title_2 = 2132018657;
    public static final int mastercard_platinum_title_3 = 2132018658;
    public static final int mastercard_platinum_title_4 = 2132018659;
    /**
     * mastercard_virtual has three titles, three descs, an info and a term but no price, whereas
     * mastercard_platinum above has four of each plus a price.
     */
    public static final int mastercard_virtual_desc_1 = 2132018660;
    public static final int mastercard_virtual_desc_2 = 2132018661;
    public static final int mastercard_virtual_desc_3 = 2132018662;
    public static final int mastercard_virtual_info = 2132018663;
    public static final int mastercard_virtual_term = 2132018664;
    public static final int mastercard_virtual_title_1 = 2132018665;
    public static final int mastercard_virtual_title_2 = 2132018666;
    public static final int mastercard_virtual_title_3 = 2132018667;
    /**
     * The final run starts low again at 2132017239 and ascends without a break to vsps_switch_on
     * at 2132020360.
     */
    public static final int add = 2132017239;
    public static final int amount_title = 2132017319;
    public static final int card_debet = 2132017523;
    public static final int card_detail_restrictions = 2132017525;
    public static final int card_general_account_title = 2132017541;
    public static final int card_general_title = 2132017542;
    public static final int card_pay_or_transfer = 2132017550;
    public static final int card_select_account = 2132017555;
    public static final int card_top_up = 2132017561;
    public static final int cash_out_terminals_hide = 2132017661;
    public static final int cash_out_terminals_show = 2132017662;
    public static final int check_internet = 2132017723;
    public static final int city = 2132017732;
    public static final int copied = 2132017811;
    public static final int currency_tjs = 2132017918;
    public static final int data = 2132017924;
    public static final int delete = 2132017942;
    public static final int documents = 2132018029;
    public static final int done = 2132018039;
    public static final int fetching_method = 2132018181;
    public static final int forward = 2132018217;
    public static final int got_it = 2132018246;
    /**
     * history_pay_from_balance, history_pay_from_card and history_pay_from_wallet take 2132018286,
     * 2132018288 and 2132018289; the skipped 2132018287 is history_pay_from_bonus, declared
     * earlier.
     */
    public static final int history_pay_from_balance = 2132018286;
    public static final int history_pay_from_card = 2132018288;
    public static final int history_pay_from_wallet = 2132018289;
    public static final int history_receipt_title = 2132018302;
    public static final int iden_free = 2132018364;
    public static final int iden_success_text = 2132018385;
    public static final int payment = 2132019336;
    public static final int payment_method_currency_rate = 2132019353;
    public static final int payment_payer = 2132019356;
    public static final int phone_number = 2132019401;
    public static final int pin_enter_otp = 2132019416;
    public static final int privacy_policy = 2132019438;
    public static final int profile_name = 2132019465;
    public static final int profile_surname = 2132019470;
    public static final int public_offer = 2132019497;
    public static final int region_push_switch_text = 2132019585;
    public static final int rename = 2132019600;
    public static final int requisites_download = 2132019636;
    public static final int restrictions = 2132019676;
    public static final int salom_order_now = 2132019732;
    public static final int save = 2132019757;
    public static final int secret_question = 2132019779;
    /**
     * sms_please_wait and sms_send_again take consecutive values, 2132019858 and 2132019859.
     */
    public static final int sms_please_wait = 2132019858;
    public static final int sms_send_again = 2132019859;
    public static final int total = 2132020095;
    public static final int transfer_money = 2132020143;
    public static final int update = 2132020234;
    public static final int uzcard_history = 2132020257;
    public static final int uzcard_show_all_history = 2132020262;
    /**
     * The three visa_application fields take 2132020275 to 2132020277, just below the visa_gold
     * run that starts at 2132020280.
     */
    public static final int visa_application_detailed_openMap = 2132020275;
    public static final int visa_application_detailed_sendDocuments = 2132020276;
    public static final int visa_application_learnMore = 2132020277;
    /**
     * From vsps through vsps_switch_on, these 11 fields occupy consecutive values from 2132020350
     * to 2132020360 and end the class.
     */
    public static final int vsps = 2132020350;
    public static final int vsps_cancel_operation = 2132020351;
    public static final int vsps_confirm = 2132020352;
    public static final int vsps_desc_off = 2132020353;
    public static final int vsps_desc_on = 2132020354;
    public static final int vsps_empty_description = 2132020355;
    public static final int vsps_empty_title = 2132020356;
    public static final int vsps_last_tran_date = 2132020357;
    public static final int vsps_stop_to = 2132020358;
    /**
     * The off and on variants are separate fields with adjacent values, 2132020359 and 2132020360.
     */
    public static final int vsps_switch_off = 2132020359;
    public static final int vsps_switch_on = 2132020360;
}
