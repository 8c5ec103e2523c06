/*
 * Holds the integer resource ids of the drawables this module references, each assigned once in
 * the static block when the class loads. Code passes these ids to Android APIs that load the
 * drawable; the numbers themselves carry no meaning to the caller.
 */
package tj.alif.mobi.uz.payment;

public final class R$drawable {
  public static final int ic_arrow_down;

  public static final int ic_arrow_down_24;

  public static final int ic_back;

  public static final int ic_check_circle;

  public static final int ic_clear_search;

  public static final int ic_clock_fill_yello;

  public static final int ic_sad_empty;

  public static final int ic_search_black_24dp;

  public static final int ic_success_history_detail;

  public static final int icon_myid;

  public static final int rakhmat;

  static {
    // Because the fields get their values in a static initializer and not at declaration, they are
    // not compile-time constants, so other classes read them at run time and do not inline them.
    // Each blank final must be assigned exactly once here, or compilation fails.
    ic_arrow_down = 2131231523;
    ic_arrow_down_24 = 2131231525;
    ic_back = 2131231549;
    ic_check_circle = 2131231615;
    ic_clear_search = 2131231635;
    ic_clock_fill_yello = 2131231639;
    ic_sad_empty = 2131232010;
    ic_search_black_24dp = 2131232017;
    ic_success_history_detail = 2131232068;
    icon_myid = 2131232159;
    rakhmat = 2131232507;
  }
}
