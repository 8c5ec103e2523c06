/*
 * Drawable ids as int constants; ic_drop_down and ic_drop_up are consecutive, 2131231687 and
 * 2131231688.
 */
package tj.alif.mobi.feature.tj.currency.currency_presentation;

public final class R$drawable {
  public static final int ic_drop_down = 2131231687;

  public static final int ic_drop_up = 2131231688;

  public static final int union = 2131232597;
}
