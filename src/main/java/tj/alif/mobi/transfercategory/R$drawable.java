/*
 * Holds the integer Android resource ids for this module's two drawable references.
 */
package tj.alif.mobi.transfercategory;

public final class R$drawable {

  public static final int ic_arrow_right_basic = 2131231535;

  public static final int ic_history_clock = 2131231762;
}
