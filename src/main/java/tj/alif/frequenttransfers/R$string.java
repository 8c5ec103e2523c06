/*
 * Holds the integer resource ids for the two string resources this module references.
 */
package tj.alif.frequenttransfers;

public final class R$string {
  public static final int top_transfer_not_found=2132020065;

  public static final int top_up_own_wallet=2132020072;
}
