/*
 * Holds int ids of string resources for the map screens, with the values assigned at class
 * initialization. Because each field is a blank final set in the static block, none is a
 * compile-time constant. Code that uses them therefore cannot put them in switch case labels,
 * which need constant expressions, and must compare them with if statements instead.
 */
package tj.abubakr.maps;

public final class R$string {
  /**
   * Every field is static, final and left unassigned at declaration, so the static block below is
   * the only place that can give it a value.
   */
  public static final int action_search;

  public static final int alif_services;

  public static final int calendar_friday;

  public static final int calendar_monday;

  public static final int calendar_saturday;

  public static final int calendar_sunday;

  public static final int cancel;

  public static final int cash_out_terminal_have_not_money;

  public static final int cash_out_terminal_not_work;

  public static final int cash_register_name;

  public static final int cashback_deadline;

  public static final int cashback_indefinitely;

  public static final int currency_tjs;

  public static final int map_atm;

  public static final int map_atm_have_not_money;

  public static final int map_detail_cashBack_rate_size;

  public static final int map_detail_cashBack_site;

  public static final int map_detail_have_money;

  public static final int map_detail_merchant_type;

  public static final int map_detail_terminal_work;

  public static final int map_filter_atm_title;

  public static final int map_filter_terminal_cashin_title;

  public static final int map_filter_terminal_cashout_title;

  public static final int map_filter_terminal_title;

  public static final int map_merchant_pay_here;

  public static final int map_merchant_title;

  public static final int map_need_permission;

  public static final int map_points_alif_offices;

  public static final int map_schedule;

  public static final int map_show_in_map;

  public static final int map_telephone;

  public static final int map_terminal_amount;

  public static final int map_terminal_amount_value_more;

  public static final int map_terminal_available_facevalues;

  public static final int map_terminal_find;

  public static final int map_terminal_withdraw_info;

  public static final int menu_map;

  public static final int office_open;

  public static final int office_will_open;

  public static final int online_chat_close_img;

  public static final int order_cour_address;

  public static final int order_cour_landmark;

  public static final int order_cour_need_permission;

  public static final int settings;

  public static final int top_up_terminal_map;

  static {
    // The first read of any field runs this whole block, so all fields are set together. The
    // values rise in the same order as the fields are declared, and most neighbours such as the
    // four calendar entries differ by one. An added field must also be assigned here, or the class
    // fails to compile. Each value is used only as an opaque key passed to resource lookups, so
    // code should compare it with the field and never with the literal number.
    action_search = 2132017210;
    alif_services = 2132017307;
    calendar_friday = 2132017485;
    calendar_monday = 2132017486;
    calendar_saturday = 2132017487;
    calendar_sunday = 2132017488;
    cancel = 2132017507;
    cash_out_terminal_have_not_money = 2132017656;
    cash_out_terminal_not_work = 2132017660;
    cash_register_name = 2132017666;
    cashback_deadline = 2132017670;
    cashback_indefinitely = 2132017673;
    currency_tjs = 2132017918;
    map_atm = 2132018601;
    map_atm_have_not_money = 2132018603;
    map_detail_cashBack_rate_size = 2132018610;
    map_detail_cashBack_site = 2132018611;
    map_detail_have_money = 2132018612;
    map_detail_merchant_type = 2132018613;
    map_detail_terminal_work = 2132018614;
    map_filter_atm_title = 2132018615;
    map_filter_terminal_cashin_title = 2132018616;
    map_filter_terminal_cashout_title = 2132018617;
    map_filter_terminal_title = 2132018618;
    map_merchant_pay_here = 2132018619;
    map_merchant_title = 2132018620;
    map_need_permission = 2132018621;
    map_points_alif_offices = 2132018624;
    map_schedule = 2132018626;
    map_show_in_map = 2132018632;
    map_telephone = 2132018633;
    map_terminal_amount = 2132018634;
    map_terminal_amount_value_more = 2132018636;
    map_terminal_available_facevalues = 2132018637;
    map_terminal_find = 2132018638;
    map_terminal_withdraw_info = 2132018640;
    menu_map = 2132018718;
    office_open = 2132019199;
    office_will_open = 2132019200;
    online_chat_close_img = 2132019221;
    order_cour_address = 2132019239;
    order_cour_landmark = 2132019249;
    order_cour_need_permission = 2132019250;
    settings = 2132019809;
    top_up_terminal_map = 2132020085;

  }
}
