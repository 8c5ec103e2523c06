/*
 * Declares the single method through which Hilt injects dependencies into a
 * TransferSelectCurrencyBottomSheet.
 */
package tj.alif.mobi.transfer.transferFromRuToTj;

public interface TransferSelectCurrencyBottomSheet_GeneratedInjector {
  void injectTransferSelectCurrencyBottomSheet(
      TransferSelectCurrencyBottomSheet transferSelectCurrencyBottomSheet);
}
