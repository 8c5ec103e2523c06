/*
 * Holds int identifiers for two colour resources, black and white, referenced by name.
 */
package tj.alif.mobi.core.common;

public final class R$color {
  public static final int black = 0x7f06004a;

  public static final int white = 0x7f0603b4;
}
