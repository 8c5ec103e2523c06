/*
 * Holds the integer resource ids for the three drawables this module references.
 */
package tj.alif.frequenttransfers;

public final class R$drawable {
  public static final int ic_alif=2131231501;

  public static final int ic_empty_contacts=2131231707;

  public static final int ic_wallet_plus=2131232143;
}
