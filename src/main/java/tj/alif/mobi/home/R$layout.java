/*
 * Layout resource ids. DataBinderMapperImpl's lookup table is keyed by these two.
 */
package tj.alif.mobi.home;

public final class R$layout {
  public static final int dialog_confirm_alert = 2131558559;
  public static final int dialog_permission = 2131558566;
}
