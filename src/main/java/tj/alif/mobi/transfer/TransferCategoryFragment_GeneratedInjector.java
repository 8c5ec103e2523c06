/*
 * Declares the injection entry point that receives a TransferCategoryFragment instance.
 */
package tj.alif.mobi.transfer;

public interface TransferCategoryFragment_GeneratedInjector {
  void injectTransferCategoryFragment(TransferCategoryFragment transferCategoryFragment);
}
