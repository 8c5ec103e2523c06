/*
 * Declares the single method through which Hilt's generated component injects this fragment's
 * dependencies.
 */
package tj.alif.mobi.ui.tranche;

public interface TrancheFragment_GeneratedInjector {
  void injectTrancheFragment(TrancheFragment trancheFragment);
}
