/*
 * Holds the integer resource ids of three font resources in this package.
 */
package tj.alif.mobi.feature.miniapp;

public final class R$font {
  public static final int als_hauss_bold = 2131296256;

  public static final int als_hauss_medium = 2131296257;

  public static final int als_hauss_regular = 2131296258;
}
