/*
 * Declares the injection entry point that receives a TransferCountriesFragment instance.
 */
package tj.alif.mobi.transfer;

public interface TransferCountriesFragment_GeneratedInjector {
  void injectTransferCountriesFragment(TransferCountriesFragment transferCountriesFragment);
}
