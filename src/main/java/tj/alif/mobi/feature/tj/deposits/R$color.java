/*
 * A single color resource id, kept under the name Former as it stands.
 */
package tj.alif.mobi.feature.tj.deposits;

public final class R$color {
  public static final int Former = 2131099658;
}
