/*
 * Android resource ids for the home module's drawables, one int constant per image name. The
 * numbers are assigned when resources are built and must match the packaged resources, so code
 * should use the names rather than the values.
 */
package tj.alif.mobi.home;

public final class R$drawable {
  public static final int ic_add_card = 2131231493;
  public static final int ic_arrow_down_24 = 2131231525;
  public static final int ic_arrow_up_24 = 2131231540;
  public static final int ic_bell = 2131231566;
  public static final int ic_close = 2131231642;
  public static final int ic_empty_avatar = 2131231702;
  public static final int ic_minus = 2131231889;
  public static final int ic_plus = 2131231959;
  public static final int ic_pray_time = 2131231971;
  public static final int ic_search_last = 2131232020;
  public static final int ic_tune_alt = 2131232098;
  public static final int moon = 2131232333;
  public static final int ramadan_subtract = 2131232508;
}
