package tj.alif.mobi.feature.miniapp;

/**
 * Variable ids of the mini-app module's data-binding layouts. The app shares one numbering, so
 * viewModel has the same number as tj.alif.mobi.BR.viewModel; _all is 0 as in every BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 35;
}
