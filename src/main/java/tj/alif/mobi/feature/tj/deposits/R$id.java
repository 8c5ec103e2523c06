/*
 * View ids as compile-time int constants that javac copies into each class reading them, so
 * changing a value needs those classes rebuilt.
 */
package tj.alif.mobi.feature.tj.deposits;

public final class R$id {
  public static final int alifCalendarPicker = 2131362328;

  public static final int calendar_header = 2131362526;

  public static final int close = 2131362729;

  public static final int design_bottom_sheet = 2131362939;

  public static final int month = 2131363686;

  public static final int saveData = 2131364162;

  public static final int setDefault = 2131364249;
}
