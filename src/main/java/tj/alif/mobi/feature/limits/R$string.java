/*
 * Holds the integer resource ids of four string resources in this package.
 */
package tj.alif.mobi.feature.limits;

public final class R$string {
  public static final int got_it = 2132018246;

  public static final int limits = 2132018464;

  public static final int limits_increase = 2132018467;

  public static final int limits_left = 2132018468;
}
