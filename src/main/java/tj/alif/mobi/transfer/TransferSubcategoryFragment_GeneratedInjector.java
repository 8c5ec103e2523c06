/*
 * Declares the injection entry point that receives a TransferSubcategoryFragment instance.
 */
package tj.alif.mobi.transfer;

public interface TransferSubcategoryFragment_GeneratedInjector {
  void injectTransferSubcategoryFragment(TransferSubcategoryFragment transferSubcategoryFragment);
}
