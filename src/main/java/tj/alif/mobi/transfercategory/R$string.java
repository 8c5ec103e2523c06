/*
 * Holds the integer Android resource ids for this module's two string references.
 */
package tj.alif.mobi.transfercategory;

public final class R$string {

  public static final int history = 2132018259;

  public static final int home_transfers = 2132018350;
}
