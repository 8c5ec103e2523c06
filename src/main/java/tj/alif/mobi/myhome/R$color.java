/*
 * Holds the integer id of one color resource for this package.
 */
package tj.alif.mobi.myhome;

public final class R$color {
  public static final int transparent=0x7f0603a8;
}
