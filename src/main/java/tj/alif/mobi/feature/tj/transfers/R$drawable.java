/*
 * Integer resource ids for the drawables the transfers module uses, from card brand logos to icons
 * for alerts, contacts, currency exchange and limits. Code passes them wherever Android expects a
 * drawable id.
 */
package tj.alif.mobi.feature.tj.transfers;

/**
 * These are compile-time constants, so callers inline their values.
 */
public final class R$drawable {
  public static final int card_mastercard = 2131231299;

  public static final int card_visa = 2131231300;

  public static final int ic_alert_in_modal = 2131231497;

  public static final int ic_arrow_right_basic = 2131231535;

  public static final int ic_check_new = 2131231619;

  public static final int ic_checked_circle = 2131231621;

  public static final int ic_drop_down = 2131231687;

  public static final int ic_empty_contacts = 2131231707;

  public static final int ic_exchange_currency = 2131231720;

  public static final int ic_frequent_contact = 2131231744;

  public static final int ic_frequent_star = 2131231745;

  public static final int ic_korti_milli_logo = 2131231831;

  public static final int ic_salom_limits_info = 2131232013;
}
