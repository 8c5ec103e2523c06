/*
 * String resource ids the deposits module refers to, one public static final int per name. Each is
 * a constant expression, so javac copies the number into every class that reads it, and editing a
 * value here without recompiling those readers leaves them with the old number. The ids rise
 * strictly from amount_title to update, so no two names share a value and any of them may sit
 * together as case labels in one switch.
 */
package tj.alif.mobi.feature.tj.deposits;

public final class R$string {
  /**
   * Smallest value in the class. The next field, choose_date at 2132017725, is 406 higher, so no
   * code should assume neighbouring names differ by one.
   */
  public static final int amount_title = 2132017319;

  public static final int choose_date = 2132017725;

  public static final int choose_date_range = 2132017726;

  public static final int commission = 2132017746;

  public static final int completed = 2132017772;

  public static final int credit_payment_tranche_field_title = 2132017816;

  public static final int credits_payments_receipt_service = 2132017880;

  public static final int currency_tjs = 2132017918;

  public static final int data = 2132017924;

  /**
   * The deposits_ names run from 2132017956 here to 2132018016 at deposits_top_up_deposit_title,
   * with some steps larger than one, such as 2132017988 to 2132017990 below.
   */
  public static final int deposits_about_account_currency_name = 2132017956;

  public static final int deposits_about_account_type_name = 2132017958;

  public static final int deposits_about_contract_date_name = 2132017959;

  public static final int deposits_about_contract_end_date_name = 2132017960;

  public static final int deposits_about_title = 2132017961;

  public static final int deposits_accounts_name = 2132017962;

  public static final int deposits_balance_remains = 2132017963;

  public static final int deposits_between_accounts_appbar_title = 2132017964;

  public static final int deposits_between_accounts_topup_account = 2132017965;

  public static final int deposits_between_accounts_withdrawal_account = 2132017966;

  /**
   * The five deposits_buy_currency_ ids are consecutive, 2132017967 through 2132017971, in the
   * alphabetical order of their suffixes.
   */
  public static final int deposits_buy_currency_banner_day_limit = 2132017967;

  public static final int deposits_buy_currency_banner_month_limit = 2132017968;

  public static final int deposits_buy_currency_banner_title = 2132017969;

  public static final int deposits_buy_currency_limit_text = 2132017970;

  public static final int deposits_buy_currency_overflow_limit = 2132017971;

  public static final int deposits_change_account_name = 2132017972;

  public static final int deposits_confirm_payment_topup_account_title = 2132017973;

  public static final int deposits_confirm_payment_total_for_withdrawal = 2132017974;

  public static final int deposits_confirm_payment_withdrawal_account_title = 2132017975;

  public static final int deposits_currencies_do_not_match_description = 2132017976;

  public static final int deposits_currencies_do_not_match_title = 2132017977;

  public static final int deposits_deposit_account_name = 2132017978;

  public static final int deposits_deposits_name = 2132017979;

  public static final int deposits_dilhoh_name = 2132017980;

  public static final int deposits_frozen_status = 2132017981;

  public static final int deposits_has_no_deposits = 2132017982;

  public static final int deposits_has_no_savings_account = 2132017983;

  /**
   * The ids from deposits_history_amount_show to deposits_history_filter_withdrawal are
   * consecutive, 2132017984 to 2132017988.
   */
  public static final int deposits_history_amount_show = 2132017984;

  public static final int deposits_history_empty_description = 2132017985;

  public static final int deposits_history_empty_title = 2132017986;

  public static final int deposits_history_filter_top_up = 2132017987;

  public static final int deposits_history_filter_withdrawal = 2132017988;

  public static final int deposits_home_screen_title = 2132017990;

  public static final int deposits_how_to_pop_up_account = 2132017991;

  public static final int deposits_muhlatnok_name = 2132017993;

  public static final int deposits_need_second_account_description = 2132017994;

  public static final int deposits_need_second_account_title = 2132017995;

  public static final int deposits_open_account_button = 2132017996;

  public static final int deposits_open_accounts = 2132017997;

  public static final int deposits_open_documents_title = 2132017999;

  public static final int deposits_open_modal_description = 2132018000;

  public static final int deposits_open_modal_show_map = 2132018001;

  public static final int deposits_open_modal_title = 2132018002;

  public static final int deposits_operations_buy_currency = 2132018003;

  public static final int deposits_operations_installment = 2132018005;

  public static final int deposits_operations_name = 2132018006;

  public static final int deposits_operations_pop_up_account = 2132018007;

  public static final int deposits_operations_transactions = 2132018008;

  public static final int deposits_principal_balance_name = 2132018009;

  public static final int deposits_requisites_download_text = 2132018010;

  public static final int deposits_requisites_title = 2132018011;

  public static final int deposits_saving_account_name = 2132018012;

  /**
   * Numbering follows spelling, not the number words: _one is 2132018013, _three is 2132018014 and
   * _two is 2132018015, so stepping from _one by +1 lands on _three, not _two.
   */
  public static final int deposits_top_up_deposit_description_one = 2132018013;

  public static final int deposits_top_up_deposit_description_three = 2132018014;

  public static final int deposits_top_up_deposit_description_two = 2132018015;

  public static final int deposits_top_up_deposit_title = 2132018016;

  /**
   * dollarsWithCaps, rublWithCaps at 2132019684 and somoniWithCaps at 2132019866 are far apart, so
   * none of them can be reached from another by an offset.
   */
  public static final int dollarsWithCaps = 2132018038;

  public static final int electronic_payment = 2132018048;

  public static final int error = 2132018066;

  public static final int filter_by_price_title = 2132018191;

  public static final int forward = 2132018217;

  public static final int from = 2132018222;

  public static final int give_storage_access_text = 2132018236;

  public static final int got_it = 2132018246;

  public static final int history_filter_empty_txt = 2132018276;

  public static final int history_id_transaction = 2132018277;

  public static final int history_period = 2132018298;

  public static final int history_receipt_title = 2132018302;

  public static final int history_sender = 2132018309;

  /**
   * The three history_status_ ids are 2132018316, 2132018318 and 2132018319; cancel and pending
   * differ by two, so they do not form a contiguous run.
   */
  public static final int history_status_cancel = 2132018316;

  public static final int history_status_pending = 2132018318;

  public static final int history_status_success = 2132018319;

  public static final int home_history = 2132018341;

  public static final int limit_error = 2132018462;

  public static final int nasia_step_from_to = 2132019048;

  public static final int next = 2132019157;

  /**
   * payment_max_limit at 2132019350 and payment_min_limit at 2132019354 are four apart, with
   * payment_method and payment_method_currency_rate between them.
   */
  public static final int payment_max_limit = 2132019350;

  public static final int payment_method = 2132019351;

  public static final int payment_method_currency_rate = 2132019353;

  public static final int payment_min_limit = 2132019354;

  public static final int receiver = 2132019562;

  public static final int rublWithCaps = 2132019684;

  public static final int save = 2132019757;

  public static final int set_default = 2132019802;

  public static final int share = 2132019828;

  public static final int somoniWithCaps = 2132019866;

  public static final int status = 2132019935;

  /**
   * to is 2132020051; it is followed by update, the largest value here at 2132020234.
   */
  public static final int to = 2132020051;

  public static final int update = 2132020234;
}
