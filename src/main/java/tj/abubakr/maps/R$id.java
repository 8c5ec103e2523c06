/*
 * Holds int ids of views in this module's layouts. FragmentMapBindingImpl and
 * ClusterViewBindingImpl put these ids into their sViewsWithIds tables to find the views.
 */
package tj.abubakr.maps;

public final class R$id {
  public static final int cluster_count;

  public static final int compose_view;

  public static final int coordinatorLayout;

  public static final int cvToolbar;

  public static final int ivBtn;

  public static final int mapKitView;

  public static final int mapSheet;

  public static final int myLocation;

  public static final int tvToolbarTitle;

  public static final int un_zooming;

  public static final int zooming;

  static {
    // Each value is set here, not at declaration, so the ids are read at run time.
    cluster_count = 2131362738;
    compose_view = 2131362773;
    coordinatorLayout = 2131362841;
    cvToolbar = 2131362899;
    ivBtn = 2131363473;
    mapKitView = 2131363610;
    mapSheet = 2131363611;
    myLocation = 2131363730;
    tvToolbarTitle = 2131364751;
    un_zooming = 2131364808;
    zooming = 2131364947;

  }
}
