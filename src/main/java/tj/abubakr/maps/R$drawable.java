/*
 * Holds int ids for this module's drawable resources. Each field is a blank final assigned in the
 * static initializer, so its value is not a compile-time constant and is read at run time instead
 * of being copied into the classes that use it.
 */
package tj.abubakr.maps;

public final class R$drawable {
  public static final int history_default_qr;

  public static final int ic_atm;

  public static final int ic_clear_filter;

  public static final int ic_clear_search;

  public static final int ic_current_location_listener;

  public static final int ic_link;

  public static final int ic_map_arrow_down;

  public static final int ic_map_current_location;

  public static final int ic_map_warning;

  public static final int ic_merchants;

  public static final int ic_search_last;

  public static final int ic_service_point;

  public static final int ic_success_history_detail;

  public static final int ic_terminal;

  public static final int ic_terminal_cashout;

  static {
    // Every blank final must be assigned exactly once in this block, and leaving one out fails
    // compilation. Reading any field first runs this block and sets them all.
    history_default_qr = 2131231472;
    ic_atm = 2131231541;
    ic_clear_filter = 2131231633;
    ic_clear_search = 2131231635;
    ic_current_location_listener = 2131231663;
    ic_link = 2131231848;
    ic_map_arrow_down = 2131231866;
    ic_map_current_location = 2131231867;
    ic_map_warning = 2131231869;
    ic_merchants = 2131231886;
    ic_search_last = 2131232020;
    ic_service_point = 2131232027;
    ic_success_history_detail = 2131232068;
    ic_terminal = 2131232077;
    ic_terminal_cashout = 2131232079;

  }
}
