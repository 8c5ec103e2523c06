/*
 * Holds integer ids for string resources as static final int constants, with no methods and no
 * state. Each value is meant to be handed to a resource lookup such as Context.getString to get
 * the text. Because they are compile-time constants, the values are copied into every class that
 * reads them, so callers compiled against older values keep those values until they are rebuilt.
 */
package tj.alif.mobi.uzatto;

public final class R$string {
  public static final int amount_title = 2132017319;

  /**
   * The ids are not evenly spaced. For example, atto_busRoute is 2132017335 but atto_onlyHumoCards
   * is 2132017337, so no id can be derived by adding an offset to a neighbour, and each must be
   * referred to by its field.
   */
  public static final int atto_NFCPay = 2132017333;

  public static final int atto_busNumber = 2132017334;

  public static final int atto_busRoute = 2132017335;

  public static final int atto_onlyHumoCards = 2132017337;

  public static final int atto_payForTheBus = 2132017338;

  public static final int atto_payForTheSubway = 2132017339;

  public static final int atto_reg_number = 2132017342;

  public static final int atto_route_number = 2132017343;

  public static final int atto_soon = 2132017345;

  public static final int atto_soonWillRelease = 2132017346;

  public static final int atto_subway_all_stations_title = 2132017347;

  public static final int atto_subway_empty_frequent_stations = 2132017350;

  public static final int atto_subway_frequent_stations_title = 2132017351;

  public static final int atto_subway_pinned_stations_title = 2132017353;

  public static final int atto_subway_popup_sub_title = 2132017354;

  public static final int atto_subway_popup_title = 2132017355;

  public static final int atto_subway_qr_validation_off = 2132017356;

  public static final int atto_subway_qr_validation_period = 2132017357;

  public static final int atto_subway_station_title = 2132017358;

  public static final int atto_time = 2132017359;

  public static final int atto_topUptheATTO = 2132017360;

  public static final int atto_total_payment = 2132017361;

  public static final int atto_willInformYou = 2132017362;

  /**
   * Every value in the class is larger than the one declared before it, from amount_title down to
   * the last field.
   */
  public static final int busAndSubway = 2132017475;

  public static final int deposits_confirm_payment_withdrawal_account_title = 2132017975;

  public static final int forward = 2132018217;

  public static final int got_it = 2132018246;

  public static final int home_setup = 2132018349;

  public static final int nasia_back_to_home_screen = 2132018960;

  public static final int payment = 2132019336;

  public static final int payment_method = 2132019351;

  public static final int payment_payer = 2132019356;

  public static final int payment_total = 2132019362;

  public static final int profile_email_confirm = 2132019451;

  public static final int return_to_main = 2132019677;

  public static final int salom_has_no_limit = 2132019718;

  public static final int subway_search_hint = 2132019941;

  public static final int t2c_confirmation_transfer_title = 2132019965;

  public static final int understооd = 2132020226;
}
