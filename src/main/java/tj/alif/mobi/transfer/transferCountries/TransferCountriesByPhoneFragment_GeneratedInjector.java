/*
 * Declares the single method through which Hilt injects dependencies into a
 * TransferCountriesByPhoneFragment.
 */
package tj.alif.mobi.transfer.transferCountries;

public interface TransferCountriesByPhoneFragment_GeneratedInjector {
  void injectTransferCountriesByPhoneFragment(
      TransferCountriesByPhoneFragment transferCountriesByPhoneFragment);
}
