/*
 * Maps each of 259 names to a distinct positive int, and callers use the name rather than the
 * number. The values rise strictly as the names go down in alphabetical order. Because order
 * follows spelling, related constants such as the twelve month names sit in an order other than
 * their natural one, and groups that belong together can be split by gaps. Each field is a
 * compile-time constant, so readers get the number inlined, and a change here reaches them only
 * after they are recompiled.
 */
package tj.alif.mobi.salom;

public final class R$string
{
  /**
   * Smallest value in the class. Every value lies between 2132017203 and 2132020379, far below
   * Integer.MAX_VALUE, so subtracting one constant from another cannot overflow. The full span is
   * 2132020379 - 2132017203 = 3176, yet only 259 constants are declared, so most numbers in that
   * range match no constant here.
   */
  public static final int access = 2132017203;
  public static final int all_payments = 2132017313;
  public static final int amount_title = 2132017319;
  public static final int april = 2132017327;
  public static final int april_short = 2132017328;
  public static final int august = 2132017364;
  public static final int august_short = 2132017365;
  public static final int autocredit = 2132017374;
  /**
   * This value is one above autocredit only because the two names sort next to each other.
   * credit_with_num (2132017818) has no plain counterpart beside it, so a "+1" link between a base
   * name and its _with_num form cannot be relied on.
   */
  public static final int autocredit_with_num = 2132017375;
  public static final int call = 2132017492;
  public static final int camera = 2132017505;
  public static final int cancelled = 2132017508;
  public static final int cards_holder_data = 2132017604;
  public static final int cards_korti_milli = 2132017605;
  public static final int cards_order = 2132017617;
  public static final int cards_order_delivery = 2132017621;
  public static final int cards_order_pickup = 2132017625;
  public static final int cash_loan = 2132017649;
  public static final int choose_date_range = 2132017726;
  public static final int commission = 2132017746;
  public static final int credit_with_num = 2132017818;
  public static final int credits_activate_salom_mainscreen_message = 2132017819;
  public static final int credits_all_payments_no_active_credits = 2132017820;
  public static final int credits_all_payments_no_closed_credits = 2132017821;
  public static final int credits_become_credit_as_cash = 2132017822;
  /**
   * The value skips from 2132017822 on the line above to 2132017824 here. 2132017823 belongs to no
   * constant in this class, so stepping one by one from a known constant can land on numbers with
   * no name.
   */
  public static final int credits_detail_how_calculate_daly_interest_dialog_text = 2132017824;
  public static final int credits_detail_how_calculate_daly_interest_dialog_title = 2132017825;
  public static final int credits_detail_how_calculate_penalty_dialog_text = 2132017826;
  public static final int credits_detail_how_calculate_penalty_dialog_title = 2132017827;
  public static final int credits_detail_interest_aurocredit_title = 2132017828;
  public static final int credits_detail_interest_tips_title = 2132017829;
  public static final int credits_expiration = 2132017831;
  public static final int credits_faq_btn_cash_title = 2132017832;
  public static final int credits_faq_btn_descrption = 2132017833;
  public static final int credits_faq_btn_salom_title = 2132017834;
  public static final int credits_faq_how_to_pay_credit = 2132017835;
  public static final int credits_have_no_limit = 2132017836;
  public static final int credits_having_limit_benefits_cash_credit_desc = 2132017837;
  public static final int credits_having_limit_benefits_cash_credit_title = 2132017838;
  public static final int credits_having_limit_benefits_convenient_purchase_desc = 2132017839;
  public static final int credits_having_limit_benefits_convenient_purchase_title = 2132017840;
  public static final int credits_having_limit_benefits_easy_redemption_desc = 2132017841;
  public static final int credits_having_limit_benefits_easy_redemption_title = 2132017842;
  /**
   * The values jump from 2132017842 to 2132017846, so the having_limit_benefits group is not one
   * unbroken run. Pairing a _desc with its _title by adding one works for easy_redemption
   * (2132017841, 2132017842) and for this pair (2132017846, 2132017847) only because each desc
   * name sorts just before its title.
   */
  public static final int credits_having_limit_benefits_installment_purchase_desc = 2132017846;
  public static final int credits_having_limit_benefits_installment_purchase_title = 2132017847;
  public static final int credits_having_limit_benefits_title = 2132017848;
  public static final int credits_how_calculates_interest = 2132017849;
  public static final int credits_how_penalty_calculated = 2132017850;
  public static final int credits_how_to_pay_btn = 2132017851;
  public static final int credits_installments = 2132017853;
  public static final int credits_limit_is_blocked_desc = 2132017854;
  public static final int credits_limit_is_blocked_title = 2132017855;
  public static final int credits_limit_used = 2132017856;
  public static final int credits_list_of_active_credits_subtitle = 2132017857;
  public static final int credits_mainscreen_all_instalments = 2132017858;
  public static final int credits_monthly_payment_amount = 2132017859;
  public static final int credits_no_active_credits = 2132017860;
  public static final int credits_no_limit_mainscreen_message = 2132017861;
  public static final int credits_onboarding_desc = 2132017863;
  public static final int credits_onboarding_header = 2132017864;
  public static final int credits_one_days_credits = 2132017865;
  public static final int credits_one_days_item_count = 2132017866;
  public static final int credits_one_days_item_overdue_title = 2132017867;
  public static final int credits_one_days_item_subtitle = 2132017868;
  public static final int credits_one_days_reference_info = 2132017869;
  public static final int credits_overdue_label_credit_title = 2132017871;
  public static final int credits_overdue_label_payment_amount = 2132017872;
  public static final int credits_overdue_label_penalty_amount = 2132017873;
  public static final int credits_overdue_label_title = 2132017874;
  public static final int credits_overdue_label_total_payment_amount = 2132017875;
  public static final int credits_payment_history = 2132017876;
  public static final int credits_payments_history_pending_status = 2132017878;
  public static final int credits_payments_item_title_salom = 2132017879;
  public static final int credits_payments_schedule = 2132017881;
  public static final int credits_penalty_active_penaltys = 2132017885;
  public static final int credits_penalty_days = 2132017886;
  public static final int credits_penalty_overdue_warning = 2132017887;
  public static final int credits_penaltys_have_no_penalty = 2132017888;
  public static final int credits_penaltys_paid_part_of_amount = 2132017889;
  public static final int credits_repayment_tab_active = 2132017890;
  public static final int credits_repayment_tab_closed = 2132017891;
  public static final int credits_salom_limit_title = 2132017892;
  public static final int credits_schedule_total_paid_count_text = 2132017894;
  public static final int credits_tips_cash = 2132017895;
  public static final int credits_tips_limits_title = 2132017896;
  public static final int credits_total_limit = 2132017897;
  public static final int credits_track_payments = 2132017898;
  public static final int credits_tranche_num = 2132017899;
  public static final int credits_yearly_interest = 2132017900;
  public static final int currency_tjs = 2132017918;
  public static final int currency_uzs = 2132017919;
  public static final int current_payment = 2132017920;
  public static final int data = 2132017924;
  public static final int date_of_maturity = 2132017927;
  public static final int date_of_signing = 2132017928;
  public static final int days_short = 2132017933;
  public static final int december = 2132017935;
  public static final int december_short = 2132017936;
  public static final int deposits_open_documents_title = 2132017999;
  public static final int detail_credit_info_u_have_overdue_msg = 2132018020;
  /**
   * The short form is one above the full form (2132018177, 2132018178) only because the names sort
   * together. The gaps between months differ, for example january_short 2132018434 to july
   * 2132018437, so no single offset turns one month into the next.
   */
  public static final int february = 2132018177;
  public static final int february_short = 2132018178;
  public static final int financing_num = 2132018193;
  public static final int forward = 2132018217;
  public static final int from = 2132018222;
  public static final int from_to = 2132018223;
  public static final int gallery = 2132018224;
  public static final int got_it = 2132018246;
  public static final int help = 2132018251;
  public static final int history_payment_somoni_short = 2132018296;
  public static final int history_receipt_title = 2132018302;
  /**
   * The three history_status_ values are consecutive, 2132018317 to 2132018319, in the order fail,
   * pending, success. Any index built on them follows that spelling order, not a lifecycle order.
   */
  public static final int history_status_fail = 2132018317;
  public static final int history_status_pending = 2132018318;
  public static final int history_status_success = 2132018319;
  public static final int history_transaction_id = 2132018323;
  public static final int home_credit = 2132018337;
  public static final int home_salom = 2132018348;
  public static final int iden_send_doc = 2132018378;
  public static final int iden_success_text = 2132018385;
  public static final int in_development = 2132018394;
  public static final int instalment = 2132018400;
  public static final int interest = 2132018425;
  public static final int january = 2132018433;
  public static final int january_short = 2132018434;
  /**
   * july (2132018437) comes before june (2132018439) because order follows spelling, not the
   * calendar. Sorting these constants by value therefore lists July ahead of June.
   */
  public static final int july = 2132018437;
  public static final int july_short = 2132018438;
  public static final int june = 2132018439;
  public static final int june_short = 2132018440;
  public static final int limits = 2132018464;
  public static final int limits_service_assigned_limit_for = 2132018472;
  /**
   * The five ordinal entries run consecutively from 2132018473 to 2132018477 in the order fifth,
   * first, fourth, second, third. The third item is 2132018477, not the first value plus two; that
   * sum is 2132018476, which is second. Pick each entry by name when building a list.
   */
  public static final int limits_service_info_screen_desc_fifth = 2132018473;
  public static final int limits_service_info_screen_desc_first = 2132018474;
  public static final int limits_service_info_screen_desc_fourth = 2132018475;
  public static final int limits_service_info_screen_desc_second = 2132018476;
  public static final int limits_service_info_screen_desc_third = 2132018477;
  /**
   * The documents group follows the same ordering. Its first entry is 2132018479, and its fifth is
   * one below that, at 2132018478.
   */
  public static final int limits_service_info_screen_documents_fifth = 2132018478;
  public static final int limits_service_info_screen_documents_first = 2132018479;
  public static final int limits_service_info_screen_documents_fourth = 2132018480;
  public static final int limits_service_info_screen_documents_second = 2132018481;
  public static final int limits_service_info_screen_documents_third = 2132018482;
  public static final int limits_service_info_screen_limit = 2132018483;
  /**
   * six_above (2132018484) comes before three (2132018485) by spelling, so these two are not
   * ordered by the number of months they name.
   */
  public static final int limits_service_months_six_above = 2132018484;
  public static final int limits_service_months_three = 2132018485;
  public static final int make_photo = 2132018595;
  public static final int map_schedule = 2132018626;
  public static final int march = 2132018647;
  public static final int march_short = 2132018648;
  public static final int may = 2132018690;
  public static final int may_short = 2132018691;
  /**
   * The month_ group fills 2132018780 to 2132018791 with no gaps: twelve values in alphabetical
   * order. Mapping calendar month m to 2132018780 + m - 1 gives the wrong name for every month.
   * For m = 1 it yields month_april, and for m = 2 it yields month_august.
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
   * This value sits four above the last month_ entry (2132018791). A range check bounded at
   * 2132018791 keeps this constant out of the month_ group; raising the bound to 2132018795 would
   * pull it in.
   */
  public static final int months_short = 2132018795;
  public static final int must_be_paid_before = 2132018866;
  public static final int nasia_amount = 2132018954;
  public static final int nasia_application_statuses = 2132018957;
  public static final int nasia_ok = 2132019015;
  public static final int nasia_period = 2132019026;
  public static final int next = 2132019157;
  public static final int no_commissions = 2132019159;
  public static final int november = 2132019182;
  public static final int november_short = 2132019183;
  public static final int october = 2132019196;
  public static final int october_short = 2132019197;
  public static final int order_salom_card = 2132019255;
  public static final int payment = 2132019336;
  public static final int payment_amount = 2132019338;
  public static final int payment_method_currency_rate = 2132019353;
  public static final int payment_total = 2132019362;
  public static final int payments = 2132019380;
  public static final int penalties = 2132019381;
  public static final int permission_camera = 2132019382;
  public static final int permission_camera_passport = 2132019383;
  public static final int phone_number = 2132019401;
  public static final int profile_name = 2132019465;
  public static final int profile_surname = 2132019470;
  public static final int remained = 2132019591;
  public static final int repayment_amount = 2132019601;
  public static final int repayments = 2132019602;
  public static final int request_data_missing = 2132019604;
  public static final int salom_activation_confirm = 2132019690;
  public static final int salom_active_card = 2132019693;
  public static final int salom_condition_label = 2132019695;
  public static final int salom_conditions_in_days = 2132019697;
  public static final int salom_conditions_in_month_short = 2132019698;
  /**
   * 2132019699 is skipped between in_month_short and this entry. The salom_conditions_ names
   * therefore do not form one contiguous run, even though no other name in this class sorts
   * between them.
   */
  public static final int salom_conditions_maturity_date = 2132019700;
  public static final int salom_conditions_pay_month = 2132019701;
  public static final int salom_conditions_title = 2132019702;
  public static final int salom_conditions_total_amount = 2132019703;
  public static final int salom_dates_all_disabled_description = 2132019704;
  public static final int salom_dates_all_disabled_title = 2132019705;
  public static final int salom_duration = 2132019706;
  public static final int salom_error_banner_description = 2132019709;
  public static final int salom_error_banner_title = 2132019710;
  public static final int salom_limit = 2132019725;
  public static final int salom_order_free_btn = 2132019730;
  public static final int salom_order_screen_body_text = 2132019733;
  public static final int salom_order_status_redy_text = 2132019734;
  public static final int salom_send_docs_body = 2132019743;
  public static final int salom_send_docs_subtitle = 2132019744;
  public static final int salom_send_docs_title = 2132019745;
  public static final int send = 2132019784;
  public static final int send_without_docs = 2132019790;
  public static final int september = 2132019793;
  public static final int september_short = 2132019794;
  public static final int shartho_link = 2132019829;
  public static final int success = 2132019942;
  public static final int support_need = 2132019954;
  public static final int support_online_chat = 2132019955;
  public static final int support_telegram = 2132019959;
  public static final int surplus = 2132019961;
  public static final int tips_amount_limit = 2132020014;
  public static final int tips_amount_title = 2132020015;
  public static final int tips_apply = 2132020016;
  public static final int tips_card_bottom_sheet_title = 2132020017;
  public static final int tips_card_desc = 2132020018;
  public static final int tips_card_question = 2132020019;
  public static final int tips_commission_bottom_sheet_desc = 2132020020;
  public static final int tips_confirm_title = 2132020021;
  public static final int tips_daily_limit_reached_desc = 2132020022;
  public static final int tips_daily_limit_reached_title = 2132020023;
  public static final int tips_fee_amount = 2132020024;
  public static final int tips_fee_amount_history = 2132020025;
  public static final int tips_fee_answer = 2132020026;
  public static final int tips_fee_btn = 2132020027;
  public static final int tips_fee_desc = 2132020028;
  public static final int tips_fee_dont_want = 2132020029;
  /**
   * 2132020030 is skipped after tips_fee_dont_want (2132020029). The tips_ block from 2132020014
   * to 2132020035 has one hole, so only twenty-one of its twenty-two numbers are named.
   */
  public static final int tips_fee_next_one = 2132020031;
  public static final int tips_fee_question = 2132020032;
  public static final int tips_fee_title = 2132020033;
  public static final int tips_has_alif_card_desc = 2132020034;
  public static final int tips_has_alif_card_title = 2132020035;
  /**
   * The tips_ names resume here after tips_has_alif_card_title (2132020035). The six numbers
   * 2132020036 to 2132020041 match no constant in this class.
   */
  public static final int tips_term_bottom_sheet_desc = 2132020042;
  public static final int tips_term_desc = 2132020043;
  public static final int tips_term_title = 2132020044;
  public static final int tips_total_limit_reached_desc = 2132020045;
  public static final int tips_total_limit_reached_title = 2132020046;
  public static final int today = 2132020055;
  public static final int tomorow = 2132020057;
  public static final int tranche_installments = 2132020109;
  public static final int tranche_number = 2132020112;
  public static final int tranche_paid = 2132020114;
  public static final int tranche_paid_off = 2132020115;
  public static final int tranche_total_balance = 2132020120;
  /**
   * References are matched character for character at compile time. A reference spelled with
   * different but similar-looking letters names a different, undeclared field and will not
   * compile.
   */
  public static final int understооd = 2132020226;
  public static final int update = 2132020234;
  /**
   * Java identifiers are case-sensitive. A reference written with a lower-case d would not resolve
   * to this field.
   */
  public static final int visa_application_detailed_sendDocuments = 2132020276;
  public static final int visa_order_success_page_status = 2132020324;
  public static final int way_to_get = 2132020365;
  /**
   * This is the last and largest value, 2132020379. Because every value is distinct and rising, a
   * search by value can stop once it passes the target, and any number above this one matches no
   * constant in the class.
   */
  public static final int welcome_page_skip = 2132020379;
}
