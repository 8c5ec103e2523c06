/*
 * Integer ids for the views that the binding classes look up.
 */
package tj.alif.mobi.feature.uz.myid;

public final class R$id {
  public static final int close = 2131362729;

  public static final int description = 2131362936;

  public static final int icon = 2131363297;

  public static final int nextButton = 2131363768;
}
