/*
 * Declares the one method that fills a ReceiptFragment's injected fields from a component.
 */
package tj.alif.mobi.history;

public interface ReceiptFragment_GeneratedInjector {
  void injectReceiptFragment(ReceiptFragment receiptFragment);
}
