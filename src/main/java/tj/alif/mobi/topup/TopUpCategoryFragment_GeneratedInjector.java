/*
 * Declares the one method that injects dependencies into a given TopUpCategoryFragment.
 */
package tj.alif.mobi.topup;

public interface TopUpCategoryFragment_GeneratedInjector {
  void injectTopUpCategoryFragment(TopUpCategoryFragment topUpCategoryFragment);
}
