/*
 * View ids used by the home module's layouts, such as dialog confirm and cancel buttons, title,
 * message and permission views.
 */
package tj.alif.mobi.home;

public final class R$id {
  public static final int btn_permission = 2131362514;
  public static final int cancel = 2131362531;
  public static final int confirm = 2131362778;
  public static final int img_permission = 2131363415;
  public static final int message = 2131363664;
  public static final int skip = 2131364294;
  public static final int title = 2131364557;
  public static final int txt_permission = 2131364805;
}
