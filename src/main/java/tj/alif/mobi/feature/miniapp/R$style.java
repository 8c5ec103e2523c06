/*
 * Holds the integer resource ids of two style resources in this package.
 */
package tj.alif.mobi.feature.miniapp;

public final class R$style {
  public static final int BottomSheetDialogMiniApps = 2132083060;

  public static final int ThemeOverlay_MaterialComponents = 2132083618;
}
