/*
 * Holds integer view ids, three of which FragmentMiniAppBindingImpl maps to its bound views.
 */
package tj.alif.mobi.feature.miniapp;

public final class R$id {
  public static final int animation_view = 2131362365;

  public static final int design_bottom_sheet = 2131362939;

  public static final int progressBarView = 2131363968;

  public static final int webview = 2131364906;
}
