/*
 * Holds the integer resource ids of the string resources this package refers to, one static final
 * constant each. These are compile-time constants, so Java inlines each value at its use sites,
 * and code that uses them must be recompiled if a value changes.
 */
package tj.alif.mobi.feature.miniapp;

public final class R$string {
  /**
   * Names are in alphabetical order and values rise in the same order, from 2132017319 up to
   * 2132019718.
   */
  public static final int amount_title = 2132017319;

  /**
   * Six consecutive entries share the bml_ prefix, and their values ascend with their names.
   */
  public static final int bml_accept_conditions = 2132017457;

  public static final int bml_apply = 2132017459;

  public static final int bml_get_bonus_becoming_azo = 2132017460;

  public static final int bml_installment = 2132017461;

  public static final int bml_installment_daily_duration = 2132017462;

  public static final int bml_installment_months_duration = 2132017465;

  public static final int commission = 2132017746;

  public static final int error = 2132018066;

  public static final int error_with_server = 2132018082;

  public static final int forward = 2132018217;

  public static final int history_payment_somoni_short = 2132018296;

  public static final int identify_now = 2132018393;

  public static final int myid_subtitle_pass_identification = 2132018935;

  public static final int myid_title_pass_identification = 2132018937;

  public static final int nasia_installments_period = 2132018994;

  public static final int nasia_register = 2132019035;

  public static final int payment = 2132019336;

  public static final int payment_method = 2132019351;

  public static final int payment_method_currency_rate = 2132019353;

  public static final int payment_payer = 2132019356;

  public static final int payment_withdrawal_amount = 2132019364;

  /**
   * Shares its name with the drawable permission_contact but has a different id of the string
   * type, so the two constants are not interchangeable.
   */
  public static final int permission_contact = 2132019386;

  public static final int permission_contact_transfer = 2132019388;

  public static final int public_offer = 2132019497;

  public static final int remind_later = 2132019592;

  /**
   * The last six entries share the salom_ prefix.
   */
  public static final int salom_conditions_in_days = 2132019697;

  public static final int salom_conditions_in_month_short = 2132019698;

  public static final int salom_conditions_maturity_date = 2132019700;

  public static final int salom_conditions_pay_month = 2132019701;

  public static final int salom_conditions_total_amount = 2132019703;

  public static final int salom_has_no_limit = 2132019718;
}
