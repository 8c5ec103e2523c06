/*
 * Ids of the two layouts that DataBinderMapperImpl maps to bindings.
 */
package tj.abubakr.maps;

public final class R$layout {
  public static final int cluster_view;

  public static final int fragment_map;

  static {
    cluster_view = 2131558504;
    fragment_map = 2131558623;

  }
}
