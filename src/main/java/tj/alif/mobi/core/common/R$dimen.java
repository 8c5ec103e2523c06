/*
 * Holds int identifiers for two dimension resources used to size scanner corners and strokes.
 */
package tj.alif.mobi.core.common;

public final class R$dimen {
  public static final int scanner_corner_radius = 0x7f070384;

  public static final int scanner_stroke_width = 0x7f070385;
}
