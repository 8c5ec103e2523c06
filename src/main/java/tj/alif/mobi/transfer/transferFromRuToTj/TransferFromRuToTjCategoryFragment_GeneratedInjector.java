/*
 * Declares the single method through which Hilt injects dependencies into a
 * TransferFromRuToTjCategoryFragment.
 */
package tj.alif.mobi.transfer.transferFromRuToTj;

public interface TransferFromRuToTjCategoryFragment_GeneratedInjector {
  void injectTransferFromRuToTjCategoryFragment(
      TransferFromRuToTjCategoryFragment transferFromRuToTjCategoryFragment);
}
