/*
 * Declares the one method that fills a ReceiptBottomSheet's injected fields from a component.
 */
package tj.alif.mobi.history;

public interface ReceiptBottomSheet_GeneratedInjector {
  void injectReceiptBottomSheet(ReceiptBottomSheet receiptBottomSheet);
}
