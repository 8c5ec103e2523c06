/*
 * Integer resource ids for the two layouts the mapper recognizes.
 */
package tj.alif.mobi.feature.uz.myid;

public final class R$layout {
  public static final int bottom_sheet_dialog_my_id = 2131558461;

  public static final int my_id_alert = 2131558775;
}
