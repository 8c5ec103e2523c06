/*
 * Declares one method taking a CashOutScannerFragment, which an implementing component injects
 * into.
 */
package tj.alif.mobi.cashout.presentation;

public interface CashOutScannerFragment_GeneratedInjector {
    void injectCashOutScannerFragment(CashOutScannerFragment fragment);
}
