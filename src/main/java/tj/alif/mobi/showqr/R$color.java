/*
 * Resource id constant for the white color used by this module.
 */
package tj.alif.mobi.showqr;

public final class R$color {
  public static final int white=0x7f0603b4;
}
