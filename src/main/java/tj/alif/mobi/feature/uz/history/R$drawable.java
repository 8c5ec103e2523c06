/*
 * Declares int resource ids for the drawables used by the uz history module, one compile-time
 * constant per image name.
 */
package tj.alif.mobi.feature.uz.history;

/**
 * Holds only static final int fields. Java inlines constant values into the code that reads them,
 * so a changed value only reaches classes rebuilt against it.
 */
public final class R$drawable {
  /**
   * Values rise with the alphabetical order of the names, from download_icon at 0x7f08028a to
   * mobi_cashback_logo at 0x7f08064a.
   */
  public static final int download_icon = 0x7f08028a;

  public static final int history_default_qr = 0x7f0802f0;

  public static final int ic_alif_products_logo = 0x7f080318;

  public static final int ic_arrow_down = 0x7f080323;

  public static final int ic_card = 0x7f080365;

  public static final int ic_cards_transfer = 0x7f080373;

  public static final int ic_chat = 0x7f080379;

  public static final int ic_check_circle = 0x7f08037f;

  public static final int ic_clear_search = 0x7f080393;

  public static final int ic_doc_green = 0x7f0803c0;

  public static final int ic_e_wallets = 0x7f0803c9;

  public static final int ic_failed_history_detail = 0x7f0803ee;

  public static final int ic_fiscal_light_grey_20 = 0x7f0803f4;

  public static final int ic_help_circle_32 = 0x7f08040e;

  public static final int ic_history_empty_without_underlayer = 0x7f080415;

  public static final int ic_history_transfer_to_card = 0x7f080418;

  public static final int ic_income = 0x7f080443;

  public static final int ic_paid_monitoring_arc_bg = 0x7f0804c2;

  public static final int ic_paid_monitoring_bg = 0x7f0804c3;

  public static final int ic_pending_history_detail = 0x7f0804cb;

  public static final int ic_phone = 0x7f0804ce;

  public static final int ic_refresh_cw = 0x7f0804f6;

  public static final int ic_refresh_history_detail = 0x7f0804f7;

  public static final int ic_share_light_grey_20 = 0x7f08051d;

  public static final int ic_star_light_grey_20 = 0x7f080531;

  public static final int ic_telegram_last = 0x7f08054b;

  public static final int mobi_cashback_logo = 0x7f08064a;
}
