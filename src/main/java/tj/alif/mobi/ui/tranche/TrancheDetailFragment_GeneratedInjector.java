/*
 * Declares the single method Hilt's generated component implements to inject this fragment's
 * dependencies.
 */
package tj.alif.mobi.ui.tranche;

public interface TrancheDetailFragment_GeneratedInjector {
  void injectTrancheDetailFragment(TrancheDetailFragment trancheDetailFragment);
}
