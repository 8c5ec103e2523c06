/*
 * Holds a flat table of named int constants that other code uses in place of the items they name,
 * with no logic and no state beyond the values. Each field is a compile-time constant, so its
 * number is copied into every class that reads it. A change here does not reach those classes
 * until they are recompiled.
 */
package tj.alif.mobi.salom;

public final class R$drawable
{
  /**
   * Smallest value in this class. The values rise strictly as the names go down in alphabetical
   * order, but with gaps, so no constant can be reached by adding an offset to another. For
   * example, ic_arrow is 2131231520 and ic_arrow_back_white_24dp is 2131231522.
   */
  public static final int credits_cash_faq = 2131231345;
  public static final int ic_alert_in_modal = 2131231497;
  public static final int ic_arrow = 2131231520;
  public static final int ic_arrow_back_white_24dp = 2131231522;
  public static final int ic_arrow_down = 2131231523;
  public static final int ic_back = 2131231549;
  public static final int ic_call_rounded = 2131231586;
  public static final int ic_chat_green = 2131231610;
  public static final int ic_check_circle = 2131231615;
  public static final int ic_check_circle_gray = 2131231616;
  public static final int ic_check_green = 2131231617;
  public static final int ic_clock_fill_yello = 2131231639;
  public static final int ic_close = 2131231642;
  public static final int ic_close_thick = 2131231646;
  public static final int ic_credits_payments_history_btn = 2131231660;
  public static final int ic_dash = 2131231665;
  public static final int ic_doc_white = 2131231682;
  public static final int ic_drop_down = 2131231687;
  public static final int ic_drop_up = 2131231688;
  public static final int ic_error = 2131231717;
  public static final int ic_gallery = 2131231746;
  public static final int ic_history_empty_without_underlayer = 2131231765;
  public static final int ic_how_pay_credit_heart = 2131231801;
  public static final int ic_info_circle_red = 2131231818;
  public static final int ic_limits_info_up_arrow = 2131231844;
  public static final int ic_load_failed = 2131231850;
  public static final int ic_photo_camera = 2131231952;
  public static final int ic_refresh_history_detail = 2131231991;
  public static final int ic_salom_limits_info = 2131232013;
  public static final int ic_telegram_primary = 2131232076;
  public static final int ic_tips_commission = 2131232090;
  public static final int ic_tips_term = 2131232091;
  public static final int ic_unknown_visa = 2131232104;
  public static final int ic_warning_72 = 2131232147;
  public static final int ident_fagmetn_header_bg = 2131232164;
  public static final int info_outline = 2131232179;
  public static final int loading_img_24 = 2131232261;
  public static final int master_card_small_platinium = 2131232307;
  public static final int question_icon = 2131232492;
  public static final int red_salom_card = 2131232523;
  public static final int salom_onboarding_image = 2131232551;
  /**
   * Largest value here is 2131232567, which is still below the smallest value in R$string,
   * 2132017203. So an int taken from either class matches at most one constant across the two.
   */
  public static final int small_card_background_black = 2131232567;
}
